/*
 * Form screen for an organization join request with one image slot, mCardFront. selectImage checks
 * write-storage permission. If it is granted, setSelectImage opens the gallery; if not, the three
 * permissions in mPermissions are requested. PictureSelector returns through onActivityResult with
 * CHOOSE_REQUEST, and mediaImg loads the chosen file into mCardFront with Glide. A denied request
 * comes back through onRequestPermissionsResult, which may ask again.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.utils.GlideEngine;
import com.belsalin.phoneeducition.utils.SDCardUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class JoinSettleInMechanismActivity extends BaseActivity {

    @BindView(R.id.join_mechanism_avatar)
    ImageView mCardFront;


    public static final int IMAGE_PICKER = 1001;

    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Order matters. selectImage tests only WRITE_EXTERNAL_STORAGE to decide whether to ask, while
     * onRequestPermissionsResult checks index 0, CAMERA, for the rationale.
     */
    private String[] mPermissions = {
            //相机
            Manifest.permission.CAMERA,
            //读取image
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //写入数据
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The permission callback matches on this code. 1003 is kept apart from 1001, 1002 and 23.
     */
    private static final int PERMISSION_REQUEST = 1002;
    private static final int REQUEST_CAMERA_CODE = 1003;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_join_settle_mechanism);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.act_join_mechanism_next, R.id.act_join_mechanism_left_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.act_join_mechanism_left_back:
                onBackPressed();
                break;
            case R.id.act_join_mechanism_next:
                break;
            default:
                break;
        }
    }

    /**
     * 选择头像
     */
    public void selectImage() {
        // With write access granted, the picker opens at once. Otherwise all three permissions are
        // requested together, and the picker is not opened on this call.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setSelectImage();
        } else {
            //申请权限，可以申请多个权限
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
        }
    }

    /**
     * 选择图片
     */
    public void setSelectImage() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE PictureConfig .SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 压缩可以屏蔽掉
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(3, 4)// 设置裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .compressSavePath(SDCardUtil.getPictureDir())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    private void mediaImg(LocalMedia media, ImageView img) {
        // Picks the file to show. Trace: isCut true and isCompressed false gives getCutPath().
        // isCut false and isCompressed false gives getPath(). isCompressed true gives
        // getCompressPath() whatever isCut is.
        String photoPath = media.isCut() && !media.isCompressed() ? media.getCutPath() : (!media.isCompressed() && (!media.isCut() || !media.isCompressed()) ? media.getPath() : media.getCompressPath());
        if (media.isCompressed()) {
            // Logs the compressed size in whole kilobytes by integer division; for example, 153600
            // bytes logs 150k.
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }
        Log.i("原图地址::", media.getPath());
        if (media.isCut()) {
            Log.i("裁剪地址::", media.getCutPath());
        }
        // centerCrop fills the ImageView and trims the overflow. The white placeholder shows while
        // loading. DiskCacheStrategy.ALL caches both the source and the transformed image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                //设置缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(this)
                .load(photoPath)
                .apply(options)
                .into(img);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_REQUEST is handled here; other request codes end after the super call.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://生成裁剪图片
                if (resultCode == RESULT_OK) {
                    // The picker is set to single selection with maxSelectNum 1, so the first
                    // entry is the picked image. That entry has crop and compression state, which
                    // mediaImg reads.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = result.get(0);
                    localMedia.getPath();
                    mediaImg(localMedia, mCardFront);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing in this callback opens the picker after a grant. The gallery opens only when
        // selectImage runs again with write access in place.
        if (requestCode == PERMISSION_REQUEST) {
            //requestCode 与申请时匹配，这里只检查第一项结果，未授予则重新申请（永久拒绝后不再申请）
            if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, mPermissions[0])) {
                ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
            }
        }
    }
}
