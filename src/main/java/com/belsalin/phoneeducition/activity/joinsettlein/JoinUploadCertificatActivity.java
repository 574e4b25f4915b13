/*
 * Takes the bean filled on the personal screen and has the user pick three images: ID card front,
 * ID card back and a certificate. mImageType records which slot a pick is for; onActivityResult
 * and mediaImg use it to store the local path and preview it. "next" uploads all three at once
 * through OssService. Each callback writes its URL into the bean and counts a success, and the
 * third success submits the bean through the presenter. On a "200" answer the screen posts event
 * 10002, opens JoinSettleInApprovedActivity and finishes.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.JoinSettleInBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.JoinSettleInView;
import com.belsalin.phoneeducition.oss.OssService;
import com.belsalin.phoneeducition.presenter.JoinSettleInPresenter;
import com.belsalin.phoneeducition.utils.GlideEngine;
import com.belsalin.phoneeducition.utils.SDCardUtil;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 手机端教育 --- 机构证件认证
 */
public class JoinUploadCertificatActivity extends BaseActivity<JoinSettleInPresenter>
        implements JoinSettleInView {

    public final static int IMAGE_PICKER = 1001;
    /**
     * All three must be granted for the picker to open (see allGranted).
     */
    private String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST = 1002;
    private static final int REQUEST_CAMERA_CODE = 1003;
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Local file paths of the picked images, set in mediaImg; "next" requires all three.
     */
    private String mCardFrontPath;
    private String mCardBackPath;
    private JoinSettleInPresenter mPresenter;
    private JoinSettleInBean mJoinSettleBean;
    /**
     * Successful uploads counted in the current round. It reaches 3 only when all three URLs are
     * in the bean, and it goes back to 0 at each new pick and at the start of each upload round.
     */
    private int mOSSImageSize;
    private String mCertificatePath;
    /**
     * The slot the next pick fills: 1 front, 2 back, 3 certificate. It must be set before
     * selectImage, because it is read only later, when the picker result arrives.
     */
    private int mImageType = 1;

    @BindView(R.id.act_identity_card_front)
    ImageView mCardFront;

    @BindView(R.id.act_identity_card_back)
    ImageView mCardBack;

    @BindView(R.id.act_certificate)
    ImageView mCertificate;

    @Override
    protected JoinSettleInPresenter createPresenter() {
        return new JoinSettleInPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_join_certification_infor);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // This instance handles both the submission and the resubmission in refreshToken.
        mPresenter = createPresenter();
        // Upload callbacks write URLs into this bean, so it must arrive through invoke before
        // "next" is tapped.
        mJoinSettleBean = getIntent().getParcelableExtra("JoinSettleInBean");

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick({R.id.act_join_certification_back,
            R.id.act_join_mechanism_next,
            R.id.act_identity_card_front,
            R.id.act_identity_card_back,
            R.id.act_certificate})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.act_join_certification_back:
                onBackPressed();
                break;
            case R.id.act_join_mechanism_next:
                if (!TextUtils.isEmpty(mCardFrontPath) && !TextUtils.isEmpty(mCardBackPath) && !TextUtils.isEmpty(mCertificatePath)) {
                    // After a round with three successful uploads, "next" submits at once without
                    // uploading again. Picking a new image after that resets the count.
                    if (mOSSImageSize == 3) {
                        mPresenter.joinSettleIn(mJoinSettleBean);
                    } else {
                        // The count is reset and the three uploads start back to back; they run at
                        // the same time and may finish in any order. For example, if front and
                        // back succeed and the certificate fails, the count stays at 2 and a toast
                        // shows; the next tap sees 2, resets to 0 and uploads all three again.
                        mOSSImageSize = 0;
                        showLoading();
                        pushImageOSS(1, mCardFrontPath);
                        pushImageOSS(2, mCardBackPath);
                        pushImageOSS(3, mCertificatePath);
                    }
                } else {
                    ToastUtils.ShowToast(JoinUploadCertificatActivity.this, "请选择身份证和证书");
                }
                break;
            case R.id.act_identity_card_front:
                // The slot is recorded before any permission prompt, so a picker opened later from
                // onRequestPermissionsResult still fills the right slot.
                mImageType = 1;
                selectImage();
                break;
            case R.id.act_identity_card_back:
                mImageType = 2;
                selectImage();
                break;
            case R.id.act_certificate:
                mImageType = 3;
                selectImage();
                break;
        }
    }


    public void selectImage() {
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            setSelectImage();
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
        }
    }

    public void setSelectImage() {
        // Same picker setup as the avatar, but with a 3:4 crop and a draggable crop frame to suit
        // cards and certificates.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)//设置单选模式
                .previewImage(true)// 是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .withAspectRatio(3, 4)//设置比例
                .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
                .compressSavePath(SDCardUtil.getPictureDir())
                .freeStyleCropEnabled(true)//裁剪框是否可以拖拽
                .circleDimmedLayer(false)
                .showCropFrame(true)//是否显示截图框边框
                .showCropGrid(false)//是否显示截图框网格
                .previewEggs(true)//在点击选择图片才会出现图片裁剪动画
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        /**结果回调onActivityResult code */
    }

    /**
     * Chooses the file the same way as the avatar screen: cropped only gives the cut path, any
     * compressed image gives the compress path, and anything else gives the original. The chosen
     * path is both stored for upload and previewed.
     */
    private void mediaImg(LocalMedia media, ImageView imageView) {
        String path = "";
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        // 压缩
        if (media.isCompressed()) {
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }

        Log.i("原图地址::", media.getPath());

        // 裁剪
        if (media.isCut()) {
            Log.i("裁剪地址::", media.getCutPath());
        }

        // An mImageType outside 1 to 3 stores no path.
        switch (mImageType) {
            case 1://身份证正面
                mCardFrontPath = path;
                break;
            case 2:
                mCardBackPath = path;
                break;
            case 3:
                mCertificatePath = path;
                break;
        }

        long duration = media.getDuration();

        // Rectangular center crop here, with no circle, so the whole document stays readable.
        RequestOptions mOptions = new RequestOptions()
                // 设置图片拉伸方式
                .centerCrop()
                // 设置加载中图片
                .placeholder(R.color.white)
                // 设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(path).apply(mOptions).into(imageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST
                && resultCode == RESULT_OK) {
            List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = dataList.get(0);
            // A new pick starts a fresh round, so the next "next" uploads all three again and
            // overwrites the URLs already in the bean.
            mOSSImageSize = 0;
            String path = localMedia.getPath();
            switch (mImageType) {
                case 1://身份证正面
                    mediaImg(localMedia, mCardFront);
                    break;
                case 2:
                    mediaImg(localMedia, mCardBack);
                    break;
                case 3:
                    mediaImg(localMedia, mCertificate);
                    break;
            }

        }
    }

    /**
     * @param type 图片种类
     */
    public void pushImageOSS(int type, String imagePath) {

        // Object key folder: type 2 goes under "license/", while types 1 and 3 go under "idcard/".
        String filePath = "idcard/";
        if (type == 2) {
            filePath = "license/";
        }

        Calendar calendar = Calendar.getInstance();

        // The key is folder plus a 14-digit yyyyMMddHHmmss timestamp, a 32-character UUID, a dot
        // and the source suffix, for example idcard/ + 14 digits + 32 hex characters + .jpg. The
        // UUID keeps the three keys distinct even within the same second.
        String path = filePath + new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime()) + generateUUID() + "." + getFileSuffix(imagePath);

        // A new service per upload, given the type that comes back as fileType in the callback.
        OssService ossService = new OssService(this, type);
        ossService.initOSSClient();
        ossService.setOSSCallback(new OssService.OSSCallback() {
            @Override
            public void ossCallBack(int fileType, String uploadUrl) {
                // OSS reports on its own threads, the three uploads at once: the count, the
                // submission and the toast run on the UI thread.
                runOnUiThread(() -> {
                    Log.e("xxx", "xxxxx path = " + uploadUrl);
                    // An empty URL counts as a failure: the count does not move and the loading
                    // dialog closes. The other uploads may still report afterwards.
                    if (!TextUtils.isEmpty(uploadUrl)) {
                        mOSSImageSize++;
                        Log.e("xxx", "xxxxx mOSSImageSize = " + mOSSImageSize);
                        switch (fileType) {
                            case 1:
                                // Each call's callback captures that call's own key, so the stored
                                // address is built from this upload's key, not from uploadUrl.
                                mJoinSettleBean.setIdentity_front("https://media-bucket.oss.example/" + path);
                                break;
                            case 2:
                                mJoinSettleBean.setIdentity_reverse("https://media-bucket.oss.example/" + path);
                                break;
                            case 3:
                                mJoinSettleBean.setTeacher_card("https://media-bucket.oss.example/" + path);
                                break;
                        }
                        // Submits exactly when the third success of this round arrives; the count
                        // is checked on the UI thread, where all three callbacks run.
                        if (mOSSImageSize == 3) {
                            hideLoading();
                            mPresenter.joinSettleIn(mJoinSettleBean);
                        }
                    } else {
                        hideLoading();
                        ToastUtils.ShowToast(JoinUploadCertificatActivity.this, "图片上传失败，请重试");
                    }
                });
            }

        });
        // Started once the listener is set: a quick answer would otherwise find none.
        ossService.beginupload(JoinUploadCertificatActivity.this, path, imagePath);
    }

    //生成去掉横线的大写UUID
    public static String generateUUID() {
        // A 36-character UUID string loses its four dashes and becomes 32 uppercase hex
        // characters.
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        String uuidStr = str.replaceAll("-", "");
        return uuidStr.toUpperCase();
    }

    public static String getFileSuffix(String filePath) {
        // Text after the last dot, so "a.compressed.jpg" gives "jpg"; a path with no dot returns
        // null.
        int lastIndexOfDot = filePath.lastIndexOf(".");
        int lengthOfPath = filePath.length();
        if (lastIndexOfDot != -1 && lengthOfPath != -1) {
            return filePath.substring(lastIndexOfDot + 1, lengthOfPath);
        }

        return null;
    }

    /**
     * Puts the bean under "JoinSettleInBean", the key initView reads, and starts this screen from
     * the given context.
     */
    public static void invoke(Context invoke, JoinSettleInBean bean) {
        Intent mIntent = new Intent(invoke, JoinUploadCertificatActivity.class);
        mIntent.putExtra("JoinSettleInBean", bean);
        invoke.startActivity(mIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // Every entry of mPermissions must be granted. On denial a toast is shown; the next
            // tap asks again.
            if (allGranted(grantResults)) {
                setSelectImage();
            } else {
                ToastUtils.ShowToast(JoinUploadCertificatActivity.this, "请授予相机和存储权限");
            }
        }
    }

    /**
     * An empty result array, as from an interrupted request, counts as a denial.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void joinSettleInSuccess(BaseModel model) {
        // Only code "200" acts; any other code leaves the screen open. On success the toast shows
        // the server message, event 10002 closes the personal screen, and the approved screen
        // opens with 1 before this one finishes.
        if (model.code.equals("200")) {
            ToastUtils.ShowToast(JoinUploadCertificatActivity.this, model.message);
            //已入驻
            EventBus.getDefault().post(new EventUtils(10002));
            JoinSettleInApprovedActivity.invoke(JoinUploadCertificatActivity.this, 1);
            finish();
        }
    }

    @Override
    public void refreshToken(int code) {
        // Resubmits the same bean whatever the code is; its URLs are already set, so nothing is
        // uploaded again.
        mPresenter.joinSettleIn(mJoinSettleBean);
    }

    @Override
    public void showLoading() {
        // The dialog covers an upload round: it opens when the round starts and closes at the
        // third success or at any failed upload.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


}
