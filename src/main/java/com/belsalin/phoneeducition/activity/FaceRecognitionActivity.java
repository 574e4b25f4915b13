/*
 * Takes a front-camera photo for identity verification, uploads it and submits it together with
 * the VerifiedBean from the intent. initView opens the camera and stacks a CameraPreview and an
 * OverCameraView in the preview frame. The start and capture buttons either take a photo, asking
 * for permission first, or restart the live preview if a photo is already shown. takePhoto mirrors
 * the JPEG, saves it to mFactPath, shows it and uploads it through OssService. A successful upload
 * stores the address in mVerifiedBean and calls faceVerified; a "200" from that calls
 * authIdentity, whose "200" closes the screen and posts two EventBus events. Other codes return to
 * the live preview.
 */
package com.belsalin.phoneeducition.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.VerifiedBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.VerifiedView;
import com.belsalin.phoneeducition.oss.OssService;
import com.belsalin.phoneeducition.presenter.VerifiedPresenter;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.belsalin.phoneeducition.views.AutoFitTextureView;
import com.belsalin.phoneeducition.views.camera.CameraPreview;
import com.belsalin.phoneeducition.views.camera.OverCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class FaceRecognitionActivity extends BaseActivity<VerifiedPresenter> implements VerifiedView {

    @BindView(R.id.camera_preview_layout)
    FrameLayout mPreviewLayout;
    @BindView(R.id.act_face_surfaceview)
    AutoFitTextureView textureView;
    @BindView(R.id.act_face_capture)
    TextView mTvCapture;
    @BindView(R.id.act_face_img)
    ImageView mImgFaceBg;

    private final static int PERMISSION_REQUEST = 1002;

    /**
     * All three are requested together when the camera is not granted, but only the camera
     * permission is checked before a capture.
     */
    private String[] mPermissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Camera mCamera;
    private OverCameraView mOverCameraView;
    private VerifiedBean mVerifiedBean;

    /**
     * One fixed file, so each capture replaces the last one.
     */
    String mFactPath = Environment.getExternalStorageDirectory() + "/DCIM/brc_myPicture.jpg";
    /**
     * Set when a capture starts and cleared by a retake or a failed check. It decides whether a
     * tap captures a photo or restarts the preview.
     */
    boolean isCapture = false;

    @Override
    protected VerifiedPresenter createPresenter() {
        return new VerifiedPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_face_recognition);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);

        // Read under the key that invoke writes. Later steps set the face image on this object and
        // send it to authIdentity.
        mVerifiedBean = getIntent().getParcelableExtra("VerifiedBean");

        mCamera = Camera.open(1);//1,前置  0,后置
        CameraPreview mCameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);


        // The FrameLayout draws the later child on top, so the overlay covers the preview.
        mPreviewLayout.addView(mCameraPreview);
        mPreviewLayout.addView(mOverCameraView);

    }

    @OnClick({R.id.act_face_back, R.id.act_face_start, R.id.act_face_capture})
    public void OnClickView(View view) {

        switch (view.getId()) {
            case R.id.act_face_back:
                onBackPressed();
                break;
            case R.id.act_face_start:
                // Both buttons share this logic: capture when no photo is shown, otherwise go back
                // to the live view.
                if (!isCapture) {
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        takePhoto();
                    } else {
                        ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
                    }
                } else {
                    isCapture = false;
                    mCamera.startPreview();
                    mTvCapture.setText("拍照");
                    mImgFaceBg.setVisibility(View.GONE);
                    textureView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.act_face_capture:

                if (!isCapture) {
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        takePhoto();
                    } else {
                        ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
                    }
                } else {
                    isCapture = false;
                    mCamera.startPreview();
                    mTvCapture.setText("拍照");
                    mImgFaceBg.setVisibility(View.GONE);
                    textureView.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    public static void invoke(Context context, VerifiedBean bean) {
        Intent intent = new Intent(context, FaceRecognitionActivity.class);
        intent.putExtra("VerifiedBean", bean);
        context.startActivity(intent);
    }

    private void takePhoto() {
        // Set before the capture starts, so a tap while it runs goes to the retake branch instead
        // of calling takePicture a second time.
        isCapture = true;
        mCamera.takePicture(null, null, null, (data, camera) -> {
            File file = new File(mFactPath);
            if (file.exists()) {
                file.delete();
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                // With a scale of -1 on x, the pixel at x = 0 moves to x = width - 1, and the copy
                // keeps the source size.
                matrix.postScale(-1, 1); // 镜像水平翻转
                Bitmap mirrorBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // try-with-resources closes the stream even if writing fails. Quality 100 is the
                // highest JPEG setting.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    mirrorBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isCapture = true;
                        mTvCapture.setText("重新拍摄");
                        mImgFaceBg.setVisibility(View.VISIBLE);
                        textureView.setVisibility(View.GONE);
                        mImgFaceBg.setImageURI(Uri.parse(mFactPath));
                        showLoadingDialog();
                        pushImageOSS(3, mFactPath);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    mTvCapture.setText("重新拍摄");
                    ToastUtils.ShowToast(FaceRecognitionActivity.this, "图片保存失败，请重试");
                });
            }
            // Runs after both paths. The preview stays frozen until a retake or a failed check
            // restarts it.
            mCamera.stopPreview();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void pushImageOSS(int type, String path) {
        Calendar instance = Calendar.getInstance();
        String pattern = "yyyyMMddHHmmss";
        // The key is "thumb/", 14 timestamp digits, 32 characters from generateUUID, a dot and the
        // file suffix, for example a name ending in ".jpg" for mFactPath.
        String dateString = new SimpleDateFormat(pattern).format(instance.getTime());
        String uuid = generateUUID();
        // The callback below captures this same key to build the address it stores.
        String objectKey = "thumb"+ "/" +dateString+uuid+"."+getFileSuffix(path);

        OssService ossService = new OssService(this, type, "shanghai");
        ossService.initOSSClient();

        ossService.setOSSCallback(new OssService.OSSCallback() {
            @Override
            public void ossCallBack(int i, String picPath) {
                Log.e("xxx", "xxxxx path = " + picPath);

                // An empty or null picPath counts as a failed upload.
                if (!TextUtils.isEmpty(picPath)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            // The address is built from objectKey, not from picPath. It is stored
                            // in the bean, so refreshToken(2) can resend it.
                            mVerifiedBean.setFaceImg("https://face-upload.example/" + objectKey);

                            mPresenter.faceVerified("https://face-upload.example/" + objectKey);
                        }
                    });
                } else {
                    hideLoadingDialog();
                    // The callback runs on an OSS thread; a toast needs the UI thread.
                    runOnUiThread(() -> ToastUtils.ShowToast(FaceRecognitionActivity.this, "图片上传失败，请重试"));
                }
            }
        });
        // Started once the listener is set: a quick answer would otherwise find none.
        ossService.beginupload(this, objectKey, path);
    }

    /**
     * A 36-character UUID loses its 4 hyphens, leaving 32 upper-case hex characters.
     */
    public static String generateUUID() {
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString();

        String result = uuidString.replaceAll("-", "").toUpperCase();

        return result;
    }


    /**
     * Returns the text after the last dot, so "/DCIM/brc_myPicture.jpg" gives "jpg". A name with
     * no dot gives null, and the string concatenation in pushImageOSS then writes "null" after the
     * dot.
     */
    public static String getFileSuffix(String fileName) {
        int lastDotIndex = fileName.lastIndexOf(".");
        int length = fileName.length();

        if (lastDotIndex != -1 && length != -1) {
            return fileName.substring(lastDotIndex + 1, length);
        } else {
            return null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result, the camera, is checked. A refusal shows a toast; the next tap
            // requests the permissions again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtils.ShowToast(FaceRecognitionActivity.this, "需要相机权限才能拍照");
            }
        }
    }

    @Override
    public void identityInfor(VerifiedBean bean, String msg) {
        // On "200", the screen closes and posts events 10002 and 10014. Any other message returns
        // to the live preview so a new photo can be taken.
        if (msg.equals("200")) {
            onBackPressed();
            EventBus.getDefault().post(new EventUtils(10002));
            EventBus.getDefault().post(new EventUtils(10014));
        } else {
            isCapture = false;
            mCamera.startPreview();
            mImgFaceBg.setVisibility(View.GONE);
            textureView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void faceVerified(VerifiedBean verifiedBean, String code) {
        // Success chains to authIdentity with the bean, which now holds the face image.
        if (code.equals("200")) {
            mPresenter.authIdentity(mVerifiedBean);
        } else {
            isCapture = false;
            mCamera.startPreview();
            mImgFaceBg.setVisibility(View.GONE);
            textureView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void verifiedSuccess(VerifiedBean verifiedBean, String code) {

    }


    @Override
    public void refreshToken(int type) {
        // 2 resends the face check with the stored image, 3 resends authIdentity, and any other
        // type does nothing.
        if (type == 2) {
            mPresenter.faceVerified(mVerifiedBean.getFaceImg());
        } else if (type == 3) {
            mPresenter.authIdentity(mVerifiedBean);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
