/*
 * Collects a person's real name, ID card number and phone number for settling in, and shows an
 * avatar the user can pick, crop and preview. initView shows the cached user's avatar and creates
 * mJoinSettleBean. A valid "next" tap copies the three fields and the user id into that bean and
 * hands it to JoinUploadCertificatActivity. Picking an avatar goes from selectImage, through a
 * permission request when needed, to PictureSelector; its result comes back through
 * onActivityResult into mediaImg. When the upload screen posts event 10002 after a successful
 * submission, eventBus closes this screen too.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.JoinSettleInBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.utils.CacheUtils;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 手机端教育----入驻-个人
 */
public class JoinSettleInPersonalActivity extends BaseActivity {

    public final static int IMAGE_PICKER = 1001;
    /**
     * Requested together, so grantResults in onRequestPermissionsResult follows this same order.
     */
    private String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST = 1002;
    private static final int REQUEST_CAMERA_CODE = 1003;
    private static final int REQUEST_CODE_CHOOSE = 23;

    @BindView(R.id.act_join_personal_name)
    EditText mPersonalNameEd;
    @BindView(R.id.act_join_personal_identity_car)
    EditText mIdentityCarEd;
    @BindView(R.id.act_join_personal_phone)
    EditText mPhomeEd;

    @BindView(R.id.join_personal_avatar)
    ImageView mUserAvatar;
    private JoinSettleInBean mJoinSettleBean;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_join_settle_personal);
    }

    @Override
    protected void initView() {
        // A fresh bean on each initView; it stays empty until a "next" tap passes validation.
        mJoinSettleBean = new JoinSettleInBean();
        // The cache is read twice and the result cast to UserBean; the avatar load is skipped when
        // no user is cached or the cached user has no userinfo.
        if (CacheUtils.get("userInfo") != null) {
            UserBean bean = (UserBean) CacheUtils.get("userInfo");
            if (bean.getUserinfo() != null) {
                // Loads the cached tiny avatar URL as a circle, with the default avatar shown
                // while loading and when the load fails.
                Glide.with(mContext).
                        load(bean.getUserinfo().getTinyurl()).
                        apply(new RequestOptions()
                                .error(R.drawable.default_avatar_img)
                                .placeholder(R.drawable.default_avatar_img)
                                .circleCrop()).
                        into(mUserAvatar);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only validates input and forwards the bean.
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Type 10002 is posted by JoinUploadCertificatActivity once the
     * server accepts the submission, so this screen closes behind it. Every other event type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils event) {
        switch (event.getType()) {
            // 入驻资料提交成功
            case 10002:
                onBackPressed();
                break;
        }
    }


    @OnClick({R.id.act_join_personal_left_back,
            R.id.act_join_personal_next,
            R.id.join_personal_avatar,
            R.id.act_join_personal_agreement})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.act_join_personal_agreement:
                WebActivity.invoke(JoinSettleInPersonalActivity.this, 5);
                break;
            case R.id.act_join_personal_left_back:
                onBackPressed();
                break;
            case R.id.join_personal_avatar:
                selectImage();
                break;
            case R.id.act_join_personal_next:
                // All three fields must be non-empty; nothing else is checked, so a single space
                // counts. When several are empty, the prompts are tried in the order phone, name,
                // ID card: with both name and phone empty, only the phone toast shows.
                if (mPersonalNameEd.length() > 0 && mIdentityCarEd.length() > 0 && mPhomeEd.length() > 0) {
                    mJoinSettleBean.setRealname(mPersonalNameEd.getText().toString());
                    mJoinSettleBean.setPhone(mPhomeEd.getText().toString());
                    mJoinSettleBean.setId_card(mIdentityCarEd.getText().toString());
                    // The user id comes from BaseApp, not from the cached UserBean read in
                    // initView.
                    mJoinSettleBean.setUid(BaseApp.getUserId_2());
                    // The bean travels as a Parcelable extra under "JoinSettleInBean", the key
                    // JoinUploadCertificatActivity reads back in initView.
                    JoinUploadCertificatActivity.invoke(JoinSettleInPersonalActivity.this, mJoinSettleBean);
                } else if (mPhomeEd.length() == 0) {
                    ToastUtils.ShowToast(JoinSettleInPersonalActivity.this, "请输入手机号");
                } else if (mPersonalNameEd.length() == 0) {
                    ToastUtils.ShowToast(JoinSettleInPersonalActivity.this, "输入真实姓名");
                } else {
                    ToastUtils.ShowToast(JoinSettleInPersonalActivity.this, "输入身份证号");
                }
                break;
        }
    }

    public void selectImage() {
        // Only the write-storage permission decides here. When it is missing, all three entries of
        // mPermissions are requested, and the picker then opens from onRequestPermissionsResult.
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            setSelectImage();
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
        }
    }

    public void setSelectImage() {
        // Single-image gallery with a camera option, a square crop and compression; images under
        // 100 KB skip compression. The result arrives in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)//设置单选模式
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .withAspectRatio(1, 1)//设置比例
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
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        /**结果回调onActivityResult code */
    }

    /**
     * Chooses which file to show: a crop with no compression gives the cut path, any compressed
     * image gives the compress path, and anything else gives the original. So an image that was
     * both cropped and compressed shows the compressed file.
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
            // Size in KB by integer division, so a 1500-byte file logs as 1k.
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }

        Log.i("原图地址::", media.getPath());

        // 裁剪
        if (media.isCut()) {
            Log.i("裁剪地址::", media.getCutPath());
        }

        // circleCrop after centerCrop gives a round avatar; a white placeholder shows until the
        // file decodes.
        RequestOptions mOptions = new RequestOptions()
                // 设置图片拉伸方式
                .centerCrop()
                .circleCrop()
                // 设置加载中图片
                .placeholder(R.color.white)
                // 设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(path).apply(mOptions).into(imageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves the avatar unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST
                && resultCode == RESULT_OK) {
            List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read; maxSelectNum(1) keeps the picker to one image.
            LocalMedia localMedia = dataList.get(0);
            String path = localMedia.getPath();
            mediaImg(localMedia, mUserAvatar);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // grantResults follows the order of mPermissions, so index 0 is CAMERA and the other
            // two results are not read. On denial the same request is made again while the
            // system still shows the permission dialog.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setSelectImage();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, mPermissions[0])) {
                ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
            }
        }
    }

}
