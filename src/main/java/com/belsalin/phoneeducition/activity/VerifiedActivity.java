/*
 * Collects a real name and ID number plus uploaded front and back ID-card photos for identity
 * verification, then hands them on to FaceRecognitionActivity. Tapping a card image sets
 * mImageType and goes through selectImage, the permission check and setSelectImage. The
 * single-image picker returns through onActivityResult. mediaImg then picks the final file, shows
 * it and calls pushImageOSS. The upload callback writes the image URL into mVerifiedBean and asks
 * the presenter to recognise that side, and verifiedSuccess copies a recognised name and number
 * into the text fields. mImageType is shared state: it must be set before the picker opens,
 * because it is read again when the result and the upload answer arrive.
 */
package com.belsalin.phoneeducition.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.VerifiedBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.VerifiedView;
import com.belsalin.phoneeducition.oss.OssService;
import com.belsalin.phoneeducition.presenter.VerifiedPresenter;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifiedActivity extends BaseActivity<VerifiedPresenter> implements VerifiedView {

    @BindView(R.id.act_verified_front_id_card)
    ImageView mFrontIdCard;

    @BindView(R.id.act_verified_back_id_card)
    ImageView mBackIdCard;

    @BindView(R.id.act_verified_name)
    EditText mEditTexName;

    @BindView(R.id.act_verified_id_card)
    EditText mEditTextIdCard;

    /**
     * Accumulates both image URLs, the name and the ID number, and is passed whole to
     * FaceRecognitionActivity by the next button.
     */
    private VerifiedBean mVerifiedBean;

    private static final int PERMISSION_REQUEST = 1002;//权限回调
    /**
     * All three permissions are requested together whenever selectImage finds storage write access
     * missing.
     */
    private String[] mPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CAMERA_CODE = 1003;
    private static final int REQUEST_CODE_CHOOSE = 23;
    private OssService mOssService;

    private String mCardFrontPath;
    private String mCardBackPath;
    public static final int IMAGE_PICKER = 1001;

    /**
     * 1 means the front side and 2 the back side. Only one pick can be pending at a time, since a
     * later tap overwrites the value before the earlier result is read.
     */
    private int mImageType = 1;

    private int mOSSImageSize;

    @Override
    protected VerifiedPresenter createPresenter() {
        return new VerifiedPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_verified);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);

        mVerifiedBean = new VerifiedBean();

        // Built once per screen and reused for every upload; pushImageOSS sets its type and
        // callback again before each upload starts.
        mOssService = new OssService(this, 1, "Shanghai");
        mOssService.initOSSClient();

    }

    /**
     * The event-bus flag is on for this screen, which the eventBus subscriber below depends on.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils event) {
        // Only type 10002 has an effect, closing the screen as the back button would; other types
        // are ignored.
        switch (event.getType()) {
            case 10002:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.act_verified_back, R.id.act_verified_front_id_card,
            R.id.act_verified_back_id_card, R.id.act_verified_next})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.act_verified_back:
                onBackPressed();
                break;
            case R.id.act_verified_front_id_card: //身份证正面
                mImageType = 1;
                selectImage();
                break;
            case R.id.act_verified_back_id_card: //身份证反面
                mImageType = 2;
                selectImage();
                break;
            case R.id.act_verified_next: //下一步
                // Only non-empty text is required here; the fields may be typed by hand or filled
                // by verifiedSuccess after recognition.
                if (mEditTexName.length() > 0 && mEditTextIdCard.length() > 0) {
                    mVerifiedBean.setRealname(mEditTexName.getText().toString());
                    mVerifiedBean.setId_card(mEditTextIdCard.getText().toString());
                    FaceRecognitionActivity.invoke(this, mVerifiedBean);
                } else {
                    ToastUtils.ShowToast(this, "请上传身份证正反面");
                }

                break;
        }
    }

    public void selectImage() {
        // Only the storage write permission decides the path. If it is granted the picker opens at
        // once; otherwise the request result resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setSelectImage();
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
        }
    }

    public void setSelectImage() {
        // Opens a one-image gallery with the camera entry. The crop frame is fixed to a
        // width-to-height ratio of 856:540, with rotation and free-style cropping off. The result
        // is compressed into SDCardUtil.getPictureDir() and delivered to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1).minSelectNum(1).imageSpanCount(3).loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE).previewImage(true).isCamera(true).isZoomAnim(true)
                .sizeMultiplier(0.5f).enableCrop(true).compress(true).withAspectRatio(856, 540).hideBottomControls(true)
                .compressSavePath(SDCardUtil.getPictureDir()).freeStyleCropEnabled(false).circleDimmedLayer(false)
                .showCropFrame(true).showCropGrid(false).previewEggs(true)
                .minimumCompressSize(100).synOrAsy(true).rotateEnabled(false)
                .scaleEnabled(true).isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    private void mediaImg(LocalMedia medias, ImageView imageView) {
        String imgPath = null;
        // Any compressed result wins because compression runs after cropping. A cut but
        // uncompressed image uses the cut path, and an untouched one uses the original path.
        if (medias.isCut() && !medias.isCompressed()) {
            //裁剪过
            imgPath = medias.getCutPath();
        } else if (medias.isCompressed() || (medias.isCut() && medias.isCompressed())) {
            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            imgPath = medias.getCompressPath();
        } else {
            //原图
            imgPath = medias.getPath();
        }

        // The dialog stays up until the upload callback hides it, on success or on failure.
        showLoadingDialog();
        // mImageType routes the local path into the matching side's field and upload type; any
        // other value leaves the dialog showing with no upload.
        switch (mImageType) {
            case 1:
                mCardFrontPath = imgPath;
                pushImageOSS(1, imgPath);
                break;
            case 2:
                mCardBackPath = imgPath;
                pushImageOSS(2, imgPath);
                break;
            default:
                break;
        }

        long duration = medias.getDuration();

        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The local file is shown at once with a white placeholder, independent of whether the
        // upload later succeeds.
        Glide.with(VerifiedActivity.this).load(imgPath).apply(options).into(imageView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> picLists = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            LocalMedia localMedia = picLists.get(0);
            String path = localMedia.getPath();
            // The same mImageType set at the tap decides which ImageView shows the picked file.
            switch (mImageType) {
                case 1:
                    mediaImg(localMedia, mFrontIdCard);
                    break;
                case 2:
                    mediaImg(localMedia, mBackIdCard);
                    break;


                default:
                    break;
            }
        }
    }

    public void pushImageOSS(int type, String imagePath) {

        // The object key is "identity/", then a 14-digit local timestamp, 32 uppercase hex
        // characters and the file suffix, for example "identity/<yyyyMMddHHmmss><32 hex>.jpg".
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = sdf.format(cal.getTime());
        final String objectKey = "identity/" + format + generateUUID() + "." + getFileSuffix(imagePath);


        // The type set here comes back as the callback's type argument and selects the front or
        // back branch.
        mOssService.setType(type);
        mOssService.setOSSCallback(new OssService.OSSCallback() {
            @Override
            public void ossCallBack(int type, String url) {
                // An empty or null url counts as a failed upload.
                if (!TextUtils.isEmpty(url)) {
                    switch (type) {
                        case 1:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The stored and recognised URL is rebuilt from the fixed
                                    // image host and objectKey; the url argument itself is only
                                    // tested for emptiness.
                                    mVerifiedBean.setIdentity_front("https://image-store.example/" + objectKey);
                                    mPresenter.getIdentity("face", "https://image-store.example/" + objectKey);
                                }
                            });

                            break;
                        case 2:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVerifiedBean.setIdentity_reverse("https://image-store.example/" + objectKey);
                                    mPresenter.getIdentity("back", "https://image-store.example/" + objectKey);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                } else {
                    // The callback runs on an OSS thread; a toast needs the UI thread.
                    runOnUiThread(() -> ToastUtils.ShowToast(VerifiedActivity.this, "图片上传失败，请重试"));
                }
                // Runs for both outcomes, ending the dialog opened in mediaImg.
                hideLoadingDialog();
            }
        });
        // Started once the listener is set: a quick answer would otherwise find none.
        mOssService.beginupload(this, objectKey, imagePath);
    }

    /**
     * A random UUID with its hyphens removed and letters uppercased yields 32 hex characters.
     */
    public static String generateUUID() {
        String uuid = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
        return uuid;
    }

    /**
     * Takes the text after the last dot. "a.b.png" gives "png", "photo." gives an empty string,
     * and a name with no dot gives null.
     */
    public static String getFileSuffix(String fileName) {
        int point = fileName.lastIndexOf(".");
        int length = fileName.length();
        if (point == -1 || point == length) {
            return null;
        } else {
            return fileName.substring(point + 1, length);
        }
    }

    /**
     * The bean travels under the key "JoinSettleInBean"; initView here creates a fresh bean rather
     * than reading that extra.
     */
    public static void invoke(Context context, VerifiedBean verifiedBean) {
        Intent intent = new Intent(context, VerifiedActivity.class);
        intent.putExtra("JoinSettleInBean", verifiedBean);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result is checked, which is CAMERA, the first entry of mPermissions.
            // On denial a toast explains that the permission is needed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setSelectImage();
            } else {
                ToastUtils.ShowToast(this, "需要相机权限才能选择图片");
            }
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

    @Override
    public void identityInfor(VerifiedBean verifiedBean, String type) {

    }

    @Override
    public void verifiedSuccess(VerifiedBean verifiedBean, String type) {
        // Fields are filled only for code "200" when the recognised identity carries a name; a
        // back-side response leaves them untouched.
        if (type.equals("200") && verifiedBean.getIdentity() != null
                && !TextUtils.isEmpty(verifiedBean.getIdentity().getName())) {
            mEditTexName.setText(verifiedBean.getIdentity().getName());
            // The ID number is copied without its own emptiness check, relying on the name test
            // above.
            mEditTextIdCard.setText(verifiedBean.getIdentity().getIDNumber());
        }
    }

    @Override
    public void faceVerified(VerifiedBean verifiedBean, String type) {

    }

    @Override
    public void refreshToken(int time) {

    }
}
