/*
 * Uploads local files to an OSS bucket and reports progress and outcome through two optional
 * listeners. A constructor picks the endpoint, bucket and credential strings, and initOSSClient
 * builds the client into the static oss field. beginupload then queues an asynchronous put, whose
 * callbacks forward percent progress to ProgressCallback and a URL or empty string, plus the type
 * tag, to OSSCallback. initOSSClient must run before beginupload. Because oss is static, every
 * instance shares the client built most recently, while bucketName stays per instance.
 */
package com.belsalin.phoneeducition.oss;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.utils.ToastUtils;

public class OssService {
    /**
     * Shared by every instance, so the instance that last called initOSSClient decides the
     * endpoint and credentials for all later uploads.
     */
    private static OSS oss;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String endpoint;
    private Context context;
    private ProgressCallback progressCallback;
    /**
     * An opaque tag echoed back to OSSCallback. It is read only when a completion callback fires,
     * so changing it while an upload is in flight changes what that upload reports.
     */
    private int type;
    private OSSCallback mOSSCallback;

    /**
     * Targets the brc-images bucket, with the Hangzhou endpoint string passed through
     * AppConfig.serverAddress; initOSSClient must still be called before uploading.
     */
    public OssService(Context context, int type) {
        this.context = context;
        this.endpoint = AppConfig.serverAddress("oss-cn-hangzhou.aliyuncs.com");
        this.bucketName = "brc-images";
        this.accessKeyId = "YOUR_ACCESS_KEY_ID";
        this.accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        this.type = type;
    }

    /**
     * Same as the two-argument constructor except for the Shanghai endpoint string and the
     * brc-authentication bucket.
     */
    public OssService(Context context, int type, String flag) {
        this.context = context;
        this.endpoint = AppConfig.serverAddress("oss-cn-shanghai.aliyuncs.com");
        this.bucketName = "brc-authentication";
        this.accessKeyId = "YOUR_ACCESS_KEY_ID";
        this.accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        this.type = type;
    }

    /**
     * Because the callbacks read type when they run, this also affects uploads already started on
     * this instance.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new client from this instance's endpoint and credentials and overwrites the static
     * oss, so calling it again on any instance swaps the client for all instances.
     */
    public void initOSSClient() {
        OSSPlainTextAKSKCredentialProvider credentialProvider;
        credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        //配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        // Both values are in milliseconds: 15 * 1000 gives 15000, which is fifteen seconds.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求书
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        if (endpoint.startsWith("http")) {
            // An address endpoint (the setting's server) needs its Host header named.
            conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        }

        oss = new OSSClient(context, endpoint, credentialProvider, conf);  //上下文、地域节点、密钥、超时配置
    }

    /**
     * Validates the object name and file path, then starts an asynchronous put into this
     * instance's bucket and returns at once. On a null or empty name or path it shows a toast and
     * returns, and neither listener is ever called. The context argument, not the stored field, is
     * used for the toasts.
     */
    public void beginupload(final Context context, String uploadObject, String uploadFilePath) {
        //        uploadObject 上传后的文件名称  需要带上后缀
        //        uploadFilePath  上传目标文件的path
        if (uploadObject == null || uploadObject.equals("")) {
            ToastUtils.ShowToast(context, "文件名不能为空");
            return;
        }
        // The request is built before the path check; when the path is null or empty it is dropped
        // and nothing is sent.
        PutObjectRequest put = new PutObjectRequest(bucketName, uploadObject, uploadFilePath);
        if (uploadFilePath == null || uploadFilePath.equals("")) {
            ToastUtils.ShowToast(context, "请选择图片....");
            return;
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                // Gives a percentage from 0 to 100 as a double; for example, 512 of 2048 bytes
                // gives 512.0 / 2048 * 100 = 25.0. With totalSize 0, floating-point division
                // yields NaN or Infinity rather than throwing.
                final double percent = currentSize * 1.0 / totalSize * 100;

                // The field is read on every progress event, so a listener set after beginupload
                // still receives the remaining updates.
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(percent);
                }
                //上传进度回调
            }
        });

        // Uses the static client, so initOSSClient must already have run on some instance; the
        // bucket name comes from this instance.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() { //异步上传
            @Override
            public void onSuccess(final PutObjectRequest putObjectRequest, final PutObjectResult putObjectResult) { //回调方法，返回成功或失败。
                if (mOSSCallback != null) {
                    // The listener receives the uploaded object's public URL together with the type
                    // given at construction.
                    mOSSCallback.ossCallBack(type, oss.presignPublicObjectURL(bucketName, putObjectRequest.getObjectKey()));
                }
                Log.e("OssService", "UploadFailure");
            }

            @Override
            public void onFailure(final PutObjectRequest putObjectRequest, final ClientException clientException, final ServiceException serviceException) {
                //请求异常
                if (mOSSCallback != null) {
                    // On failure the listener is still called, with an empty string in place of
                    // the URL.
                    mOSSCallback.ossCallBack(type, "");
                }
                Log.d("OssService", "UploadFailure");
                // Client and service exceptions are each checked separately, because either may be
                // null.
                if (clientException != null) {  //客户端异常，如网络异常等
                    Log.e("OssService", "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                            "  *例如，当网络不可用时，这个异常将被抛出");
                    clientException.printStackTrace();
                }
                if (serviceException != null) {//服务异常
                    Log.e("OssService", "UploadFailure：表示在OSS服务端发生错误");
                    Log.e("OssService", "RequestId" + serviceException.getRequestId());
                    Log.e("OssService", "HostId" + serviceException.getHostId());
                    Log.e("OssService", "RawMessage" + serviceException.getRawMessage());
                }
            }
        });

    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Receives upload progress as a percentage; with no listener set, progress events are simply
     * dropped.
     */
    public interface ProgressCallback {
        void onProgressCallback(double percent);
    }

    public void setOSSCallback(OSSCallback OSSCallback) {
        mOSSCallback = OSSCallback;
    }

    /**
     * Receives the type tag together with either the object URL or, on failure, an empty string,
     * so a non-empty url is how success shows.
     */
    public interface OSSCallback {
        void ossCallBack(int type, String url);
    }
}
