/*
 * Shown after a successful sign-up. It requests the user's application record for the "act_id"
 * activity and loads the record's QR code image into mImgQrc. It keeps that bitmap so a long press
 * can save it, once the write-storage permission has been checked or requested. Saving writes a
 * JPEG beside the public Pictures directory and asks the media scanner to index it. Backing out
 * posts an EventBus event of type 10002, which also closes LectureActionActivity. Choosing to view
 * the activity details skips that event and reopens the lecture page in view-only mode instead.
 */
package com.belsalin.phoneeducition.activity.lectureactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.WalletActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.LectureActivityView;
import com.belsalin.phoneeducition.presenter.LectureActivityPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * 报名成功界面
 */
public class SignUpSuccessActivity extends BaseActivity<LectureActivityPresenter> implements LectureActivityView {

    @BindView(R.id.lecture_activity_sign_qrc_img)
    ImageView mImgQrc;

    private String mAactId;
    /**
     * Stays true until the details button is pressed; onBackPressed posts the closing event only
     * while it is true.
     */
    private boolean isBack = true;

    /**
     * Both permissions are requested together, and onRequestPermissionsResult receives the results
     * in this order.
     */
    private String[] mPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST = 1002;

    /**
     * The last QR bitmap delivered by Glide; only getApplyActivityInfo's load callback sets it,
     * and saving reads it.
     */
    private Bitmap mBitmap;

    @Override
    protected LectureActivityPresenter createPresenter() {
        return new LectureActivityPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_sign_up_success);
    }

    @Override
    protected void initView() {
        mAactId = getIntent().getStringExtra("act_id");
        // The reply arrives in getApplyActivityInfo; refreshToken repeats this same request when
        // it gets code 1.
        mPresenter.getApplyActivityInfo(BaseApp.getUserId_2(), mAactId);

        mImgQrc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                checkPermission();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.lecture_activity_sign_view, R.id.lecture_act_info, R.id.lecture_act_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.lecture_act_back:
                onBackPressed();
                break;
            case R.id.lecture_act_info:
                // isBack is cleared before onBackPressed, so no 10002 event is posted.
                // LectureActionActivity is started instead with type 1, which hides its submit
                // button.
                isBack = false;
                LectureActionActivity.invoke(this, mAactId, 1);
                onBackPressed();
                break;
            case R.id.lecture_activity_sign_view:
                BaseActivity.invoke(this, WalletActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isBack) {
            EventBus.getDefault().post(new EventUtils(10002));
        }
        super.onBackPressed();
    }

    @Override
    public void getApplyActivityInfo(LectureActivityBean bean, String code) {
        if (code.equals("200")) {
            // The image address is built from the user_apply record's cdkey through
            // NetUtils.getImgUrl; a null bean or record leaves the view unchanged.
            if (bean != null && bean.getUser_apply() != null)
                Glide.with(this).asBitmap().load(NetUtils.getImgUrl(bean.getUser_apply().getCdkey())).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is kept in mBitmap so a later long press saves this same
                        // image.
                        mBitmap = resource;
                        mImgQrc.setImageBitmap(mBitmap);
                    }
                });
        }
    }

    @Override
    public void applyActivity(BaseModel model) {

    }

    @Override
    public void refreshToken(int code) {
        if (code == 1) {
            mPresenter.getApplyActivityInfo(BaseApp.getUserId_2(), mAactId);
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
    protected boolean isUseEventBus() {
        return false;
    }

    public static void invoke(Context context, String actId) {
        Intent intent = new Intent(context, SignUpSuccessActivity.class);
        intent.putExtra("act_id", actId);
        context.startActivity(intent);
    }

    public void checkPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked here. If it is granted, the image is saved at
        // once; otherwise the answer is handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImage(mBitmap);
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
        }
    }

    private void saveImage(Bitmap bitmap) {
        // With a time of 12345 ms the file name is JPEG_12345_act_brc_QRcode.jpg, so saves made in
        // different milliseconds get different names.
        String time = System.currentTimeMillis() + "";
        String picName = "JPEG_" + time + "_act_brc_QRcode.jpg";
        // The "_bright" suffix is added to the Pictures path itself, so files go into a sibling
        // directory such as .../Pictures_bright, not a subfolder.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"_bright";
        File file = new File(path);
        // If the directory neither exists nor can be created, nothing is saved and no message is
        // shown.
        boolean isSuccess = file.exists() || file.mkdirs();
        if (isSuccess) {
            File f = new File(file, picName);
            String str = f.getAbsolutePath();
            // try-with-resources closes the stream on every exit, including the early returns.
            try (OutputStream outputStream = new FileOutputStream(f)) {
                // 100 is the highest JPEG quality; a failed compress returns before the media scan
                // and the toast.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Reached only after the file has been written and its stream closed, so the scanner
            // sees the complete file.
            galleryAddPic(str);
            ToastUtils.ShowToast(mContext, "保存图片成功");
        }
    }

    //通知系统扫描文件，使其出现在相册中
    private void galleryAddPic(String paths) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(paths);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // An empty grantResults, as happens when the request is canceled, counts as denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(mBitmap);
            } else {
                // On denial nothing is saved and the user is told why.
                ToastUtils.ShowToast(mContext, "没有存储权限，无法保存图片");
            }
        }
    }
}
