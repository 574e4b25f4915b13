/*
 * Shows and saves the parent's profile: avatar, name, phone, email, address and introduction.
 * initData fills the views from the cached "userInfo" UserBean, and an event of type 10019 repeats
 * that. Saving either first uploads a newly picked avatar to OSS and then sends the profile with
 * the resulting URL, or sends it at once with the current headImgUrl; the presenter reports back
 * through modifyParentMsg. A result code of "40011" starts a token refresh whose refreshToken(1)
 * callback resends the same save, while "200" copies the views into the cached bean, posts event
 * 10004 and closes. Picking an avatar checks storage permission, opens the picture selector and
 * receives the chosen file in onActivityResult.
 */
package com.belsalin.phoneeducition.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.ParentView;
import com.belsalin.phoneeducition.oss.OssService;
import com.belsalin.phoneeducition.presenter.ParentPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.GlideEngine;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.SDCardUtil;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentActivity extends BaseActivity<ParentPresenter> implements ParentView {
    @BindView(R.id.act_sett_parent_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.act_sett_parent_inputName)
    EditText inputName;
    @BindView(R.id.act_sett_parent_inputPhone)
    TextView tvPhone;
    @BindView(R.id.act_sett_parent_inputEmail)
    EditText inputEmail;
    @BindView(R.id.act_sett_parent_address)
    TextView inputAddress;
    @BindView(R.id.act_sett_parent_inputIntroduce)
    EditText inputIntroduce;
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int PERMISSION_REQUEST = 1002;//动态权限
    /**
     * All three permissions are asked for as one batch whenever the storage write permission is
     * missing.
     */
    private String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set only from the cache in initData; after a successful save it is changed in place and
     * written back.
     */
    private UserBean userBean;
    /**
     * Avatar address that goes to the server: it starts as the cached tinyurl and is replaced by
     * the uploaded object's URL.
     */
    private String headImgUrl;
    /**
     * Local file of a newly chosen avatar; a non-empty value makes save upload the file before
     * sending the profile.
     */
    private String ivAvatarPath;


    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_parent);
    }

    @Override
    protected ParentPresenter createPresenter() {
        return new ParentPresenter(this);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        initData();
    }

    private void initData() {
        // Without a cached "userInfo" the views keep their layout defaults and userBean stays
        // unset.
        if (CacheUtils.get("userInfo") != null) {
            userBean = (UserBean) CacheUtils.get("userInfo");
            if (userBean.getUserinfo() != null) {
                Glide.with(this)
                        .load(NetUtils.getImgUrl(userBean.getUserinfo().getTinyurl()))
                        .centerCrop()
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.avatar)
                                .error(R.drawable.avatar))
                        .into(ivAvatar);
                
                // Keeping the cached tinyurl means a save without a new picture resends the
                // current avatar.
                headImgUrl = userBean.getUserinfo().getTinyurl();

                inputName.setText(userBean.getUserinfo().getRealname());
                tvPhone.setText(userBean.getUserinfo().getPhone());
                inputEmail.setText(userBean.getUserinfo().getEmail());
                inputAddress.setText(userBean.getUserinfo().getAddress());
                // An empty introduction leaves the field untouched, so its layout text or hint
                // stays visible.
                if (!TextUtils.isEmpty(userBean.getUserinfo().getIntro())) {
                    inputIntroduce.setText(userBean.getUserinfo().getIntro());
                }
            }
        }
    }

    /**
     * 刷新个人资料
     *
     * @param utils
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        // Only event type 10019 reloads the views; all other types are ignored.
        if (utils.getType() == 10019) {
            initData();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true, unlike the other activities here, because this screen has an @Subscribe
        // handler.
        return true;
    }

    @OnClick({R.id.act_sett_parent_back, R.id.act_sett_parent_save, R.id.act_sett_parent_avatar, R.id.act_sett_parent_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_sett_parent_back:
                onBackPressed();
                break;
            case R.id.act_sett_parent_avatar:
                selectImage();
                break;
            case R.id.act_sett_parent_save:
                // A picked image must be uploaded first; the profile is then sent from the upload
                // callback with the new URL.
                if (!TextUtils.isEmpty(ivAvatarPath)) {
                    pushImageOSS(0, ivAvatarPath);
                } else {
                    // No new picture: the profile is sent straight away with the avatar address
                    // already held.
                    mPresenter.modifyParentMsg(headImgUrl, inputName.getText().toString(), inputIntroduce.getText().toString(),
                            inputAddress.getText().toString(), inputEmail.getText().toString());
                }
                break;
            case R.id.act_sett_parent_address:
                // The address field is not typed into here; tapping it opens AddressActivity.
                invoke(mContext, AddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshToken(int position) {
        // Position 1 stands for the pending profile save, which is resent with the current view
        // contents; other positions do nothing here.
        if (position == 1) {
            mPresenter.modifyParentMsg(headImgUrl, inputName.getText().toString(), inputIntroduce.getText().toString(),
                    inputAddress.getText().toString(), inputEmail.getText().toString());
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
    public void modifyParentMsg(String code) {
        // Code "40011" asks the presenter for a token refresh tagged 1, and refreshToken then
        // resends the save; the return skips the success handling.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }

        // Only "200" is handled as success; any other code leaves the cache and the screen as they
        // are.
        if (TextUtils.equals("200", code)) {
            userBean.getUserinfo().setTinyurl(headImgUrl);
            userBean.getUserinfo().setRealname(inputName.getText().toString());
            userBean.getUserinfo().setEmail(inputEmail.getText().toString());
            userBean.getUserinfo().setAddress(inputAddress.getText().toString());
            userBean.getUserinfo().setIntro(inputIntroduce.getText().toString());
            // Writing the bean back keeps the cache in step with the server, and event 10004 is
            // posted after that so its receivers read the new values.
            CacheUtils.put("userInfo", userBean);
            EventBus.getDefault().post(new EventUtils(10004));
            onBackPressed();
        }
    }

    public void selectImage() {
        // Only the storage write permission decides whether the picker opens now or the
        // permissions are asked for first.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            setSelectImage();
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
        }
    }

    /**
     * 设置选择图片
     */
    public void setSelectImage() {
        // Opens the gallery for exactly one image, with a camera option, a 1:1 crop and
        // compression into the SD card picture directory; the choice comes back in
        // onActivityResult as CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)//是否裁剪
                .compress(true)//是否压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .compressSavePath(SDCardUtil.getPictureDir())
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                .isDragFrame(false)//是否显示拖动框
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    //选中图片回显
    private void mediaImg(LocalMedia result, ImageView ivShow) {
        String path = "";
        // Picks the last file produced: cut only gives the cut path; compressed, with or without a
        // cut, gives the compressed path; otherwise the original path. For example isCut true and
        // isCompressed true falls to the second branch.
        if (result.isCut() && !result.isCompressed()) {
            // 裁剪过
            path = result.getCutPath();
        } else if (result.isCompressed() || (result.isCut() && result.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = result.getCompressPath();
        } else {
            // 原图
            path = result.getPath();
        }
        // Stored so that the next save uploads this file instead of resending headImgUrl.
        ivAvatarPath = path;
        long size = result.getDuration();

        // The preview is cropped to a circle and shows white until the file loads.
        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(ParentActivity.this)
                .load(path)
                .apply(mOptions)
                .into(ivShow);
    }

    /**
     * OSS图片上传
     *
     * @param ossType
     * @param pathImg
     */
    public void pushImageOSS(int ossType, String pathImg) {
        // The loading dialog stays up until the OSS callback hides it, on success or failure.
        showLoading();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = simpleDate.format(calendar.getTime());
        // Key layout: "tinyurl/" + a 14-digit yyyyMMddHHmmss stamp + a 32-character uppercase UUID
        // + "." + the file suffix, so a path ending in ".jpg" gives a key ending in ".jpg".
        String objectKey = "tinyurl/" + dateString + ParentActivity.generateUUID() + "." + ParentActivity.getFileSuffix(pathImg);
        // ossType is passed through to OssService; the save button always uses 0.
        OssService ossService = new OssService(this, ossType);
        ossService.initOSSClient();
        ossService.setOSSCallback(new OssService.OSSCallback() {
            @Override
            public void ossCallBack(int ossType, String response) {
                // The OSS SDK answers on its own thread; the answer is handled on the main thread.
                runOnUiThread(() -> {
                    hideLoading();
                    // An empty response counts as failure; ivAvatarPath is kept, so pressing save
                    // again retries the upload.
                    if (!TextUtils.isEmpty(response)) {
                        // The stored URL is built from the public prefix (or the server setting)
                        // and objectKey, not read from the response.
                        headImgUrl = AppConfig.serverAddress("https://oss-bucket.example/") + objectKey;
                        mPresenter.modifyParentMsg(headImgUrl, inputName.getText().toString(), inputIntroduce.getText().toString(),
                                inputAddress.getText().toString(), inputEmail.getText().toString());
                    } else {
                        ToastUtils.ShowToast(ParentActivity.this, "图片上传失败，请重试");
                    }
                });
            }
        });
        // Started once the listener is set, so a quick answer isn't lost.
        ossService.beginupload(this, objectKey, pathImg);
    }

    /**
     * 生成UUID
     *
     * @return
     */
    public static String generateUUID() {
        // A random UUID has 36 characters, and dropping its 4 hyphens leaves 32 uppercase hex
        // characters.
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    /**
     * 获取文件后缀
     *
     * @param fileName
     * @return
     */
    public static String getFileSuffix(String fileName) {
        // 获取“.”在文件名中的索引
        int dot = fileName.lastIndexOf(".");
        // Takes everything after the last dot: "a.b.jpg" gives "jpg", "photo." gives an empty
        // string, and a name without a dot gives null.
        int end = fileName.length();
        if ((dot > -1) && (end > -1)) {
            return fileName.substring(dot + 1, end);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled or failed pick leaves ivAvatarPath and the avatar view unchanged.
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    String imgPath = selectList.get(0).getPath();
                    // Only the first item is used, which is the single image the picker allows.
                    mediaImg(selectList.get(0), ivAvatar);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取应用权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // Only the first result is checked, which is CAMERA, the first entry in
                // mPermissions; on denial the same request is made again unless it was denied for good.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted on the first entry: the picker opens right away.
                    setSelectImage();
                } else {
                    //当用户未同意系统需要获得的权限的时候，那么我们这里可以弹窗去提醒用户多次去申请
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ParentActivity.this, Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(ParentActivity.this, mPermissions, PERMISSION_REQUEST);
                    }
                }
                break;
            default:
                break;
        }
    }
}
