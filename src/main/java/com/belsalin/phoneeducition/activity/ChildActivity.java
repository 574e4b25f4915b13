/*
 * Edits the child profile kept in the cached "userInfo" UserBean: avatar, name, gender, birthday
 * and intro text. initView fills the form from the cache. Gender and date pickers and a
 * gallery/camera selector for the avatar update the fields, plus the state in sexPosition and
 * ivAvatarPath. Saving either uploads a newly picked avatar to OSS first and then sends the
 * profile through the presenter, or sends it straight away with the existing image URL.
 * modifyChildMsg writes the saved values back into the cache and closes the screen on "200"; on
 * "40011" it goes through the presenter's refreshToken, and status 1 resends the same form.
 */
package com.belsalin.phoneeducition.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.iv.ChildView;
import com.belsalin.phoneeducition.oss.OssService;
import com.belsalin.phoneeducition.presenter.ChildPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.GlideEngine;
import com.belsalin.phoneeducition.utils.SDCardUtil;
import com.belsalin.phoneeducition.utils.TimeUtils;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ChildActivity extends BaseActivity<ChildPresenter> implements ChildView {

    @BindView(R.id.act_sett_child_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.act_sett_child_inputName)
    EditText inputName;
    @BindView(R.id.act_sett_child_address)
    TextView tvAddress;
    @BindView(R.id.act_sett_child_age)
    TextView tvAge;
    @BindView(R.id.act_sett_child_sex)
    TextView tvSex;

    /**
     * Values 1 and 2 match the picker's first and second options and the gender strings "1" and
     * "2". It stays 0 when the cached gender is "0" or anything else, and is sent as a string on
     * save.
     */
    private int sexPosition;
    private UserBean userBean;
    /**
     * The image URL sent on save; it starts as the cached tinyurl and is replaced by the OSS
     * object URL after an upload succeeds.
     */
    private String headImgUrl;
    private static final int PERMISSION_REQUEST = 1002;
    private String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Local path of the picked image, set in mediaImg; when it is non-empty, saving uploads it
     * before sending the profile.
     */
    private String ivAvatarPath;

    @Override
    protected ChildPresenter createPresenter() {
        return new ChildPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_child);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);

        // Without a cached "userInfo" the form stays empty and userBean stays null, so
        // modifyChildMsg later skips the cache update.
        if (CacheUtils.get("userInfo") != null) {
            userBean = (UserBean) CacheUtils.get("userInfo");
            if (userBean.getChild_info() != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar);
                Glide.with(this).load(userBean.getChild_info().getTinyurl()).apply(options).into(ivAvatar);
                headImgUrl = userBean.getChild_info().getTinyurl();

                inputName.setText(userBean.getChild_info().getName());
                // Gender "0" shows the unknown label but leaves sexPosition at 0; an unlisted
                // value sets no label at all.
                if (TextUtils.equals("0", userBean.getChild_info().getGender())) {
                    tvSex.setText("未知");
                } else if (TextUtils.equals("1", userBean.getChild_info().getGender())) {
                    tvSex.setText("男");
                    sexPosition = 1;
                } else if (TextUtils.equals("2", userBean.getChild_info().getGender())) {
                    tvSex.setText("女");
                    sexPosition = 2;
                }
                tvAddress.setText(userBean.getChild_info().getIntro());
                // A birthday of "0" counts as unset and leaves the age field empty, which setAge
                // then treats as having no preset date.
                if (!TextUtils.equals(userBean.getChild_info().getBirthday(), "0"))
                    tvAge.setText(TimeUtils.timeslashData(userBean.getChild_info().getBirthday()));
            }
        }
    }

    @OnClick({R.id.act_sett_child_back, R.id.act_sett_child_avatar, R.id.act_sett_child_sex, R.id.act_sett_child_save, R.id.act_sett_child_age, R.id.act_sett_child_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_sett_child_back:
                finish();
                break;
            case R.id.act_sett_child_age:
                setAge();
                break;
            case R.id.act_sett_child_sex:
                setSex();
                break;
            case R.id.act_sett_child_avatar:
                selectImage();
                break;
            case R.id.act_sett_child_save:
                // A freshly picked image goes up to OSS first, and pushImageOSS calls
                // modifyChildMsg from its callback with the new URL. Otherwise the current
                // headImgUrl is sent unchanged.
                if (!TextUtils.isEmpty(ivAvatarPath)) {
                    pushImageOSS(0, ivAvatarPath);
                } else {
                    // The birthday is sent as the text shown in tvAge, that is the formatted date,
                    // not a timestamp.
                    mPresenter.modifyChildMsg(inputName.getText().toString(), sexPosition + "",
                            tvAge.getText().toString(), headImgUrl);
                }
                break;
        }
    }

    @Override
    public void refreshToken(int status) {
        if (status == 1) {
            // Resends whatever the form currently holds, including a headImgUrl already updated by
            // an earlier upload, so the upload is not repeated.
            mPresenter.modifyChildMsg(inputName.getText().toString(), sexPosition + "",
                    tvAge.getText().toString(), headImgUrl);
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
    public void modifyChildMsg(String status) {
        if (TextUtils.equals("40011", status)) {
            mPresenter.refreshToken(1);
            return;
        }
        // Statuses other than "40011" and "200" leave the screen open and write nothing to the
        // cache.
        if (TextUtils.equals("200", status)) {
            if (userBean != null && userBean.getChild_info() != null) {
                userBean.getChild_info().setTinyurl(headImgUrl);
                userBean.getChild_info().setName(inputName.getText().toString());
                userBean.getChild_info().setGender(sexPosition + "");
                // The displayed yyyy-MM-dd date is parsed to milliseconds and divided by 1000 so
                // the cache stores seconds; for example, 1000000000000 ms becomes "1000000000".
                userBean.getChild_info().setBirthday(TimeUtils.getStringToDate(tvAge.getText().toString(),
                        "yyyy-MM-dd") / 1000L + "");
                CacheUtils.put("userInfo", userBean);
            }
            finish();
        }
    }

    private void setSex() {
        // The keyboard is hidden first so the bottom picker is not covered while the name field
        // has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        List<String> sexs = new ArrayList<>();
        sexs.add("男");
        sexs.add("女");

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is a 0-based index into sexs, so "男" at index 0 gives sexPosition 1 and
                // "女" gives 2, matching the gender codes read in initView.
                sexPosition = options1 + 1;
                tvSex.setText(sexs.get(options1));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择性别")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#F03D41"))
                .setCancelColor(Color.parseColor("#F03D41"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(sexPosition - 1, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        pvCustomOptions.setPicker(sexs, null, null);
        pvCustomOptions.show();
    }

    private void setAge() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // selectedDate defaults to today, and the range runs from 1 January 1980 (month index 0)
        // to today, so no future birthday can be picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1980, 0, 1);

        if (!TextUtils.isEmpty(tvAge.getText().toString())) {
            // An existing date in tvAge is parsed so the picker opens on it.
            selectedDate.setTime(TimeUtils.date2TimeStamp(tvAge.getText().toString()));
        }

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written back in the format from TimeUtils.dateFormat, which
                // modifyChildMsg later parses with the "yyyy-MM-dd" pattern.
                tvAge.setText(TimeUtils.dateFormat(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#F03D41"))
                .setCancelColor(Color.parseColor("#F03D41"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTextXOffset(20, 0, -20, 0, 0, 0)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        TimePickerView pickerView = builder.build();
        pickerView.show();
    }

    /**
     * 相册选择图片
     */
    public void selectImage() {
        // Only WRITE_EXTERNAL_STORAGE decides whether the selector opens directly; otherwise all
        // three permissions in mPermissions are requested, and onRequestPermissionsResult
        // continues from there.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setSelectImage();
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST);
        }
    }

    public void setSelectImage() {
        // Single-image selection with a square crop and compression; the result comes back in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .compressSavePath(SDCardUtil.getPictureDir())
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void mediaImg(LocalMedia localMedia, ImageView imageView) {
        String path;
        // Takes the crop output when the image was only cropped, the compressed file whenever
        // compression ran, and otherwise the original path.
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            path = localMedia.getCutPath();
        } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
            path = localMedia.getCompressPath();
        } else {
            path = localMedia.getPath();
        }
        // Storing the path here is what makes the next save upload a new avatar.
        ivAvatarPath = path;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The avatar view shows the local file right away, before any upload.
        Glide.with(this).load(path).apply(options).into(imageView);
    }

    public void pushImageOSS(int position, String path) {
        showLoading();
        Calendar calendar = Calendar.getInstance();
        // The key is "tinyurl/", then a 14-digit yyyyMMddHHmmss time, then a 32-character
        // uppercase UUID, then "." and the extension; a path ending in ".jpg" gives a key ending
        // in ".jpg".
        String objectKey = "tinyurl/" + new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime())
                + generateUUID() + "." + getFileSuffix(path);
        // position is handed to OssService and comes back as number in the callback; this screen
        // does not use it.
        OssService ossService = new OssService(this, position);
        ossService.initOSSClient();
        ossService.setOSSCallback(new OssService.OSSCallback() {
            @Override
            public void ossCallBack(int number, String path) {
                // The OSS SDK answers on its own thread; the answer is handled on the main thread.
                runOnUiThread(() -> {
                    hideLoading();
                    // A non-empty path in the callback counts as success; the saved URL is built
                    // from the server address and objectKey, not from the returned path.
                    if (!TextUtils.isEmpty(path)) {
                        headImgUrl = AppConfig.serverAddress("https://app-images.example/") + objectKey;
                        mPresenter.modifyChildMsg(inputName.getText().toString(), sexPosition + "",
                                tvAge.getText().toString(), headImgUrl);
                    } else {
                        ToastUtils.ShowToast(ChildActivity.this, "图片上传失败，请重试");
                    }
                });
            }
        });
        // Started once the listener is set, so a quick answer isn't lost.
        ossService.beginupload(this, objectKey, path);
    }

    public static String generateUUID() {
        // Removing the hyphens from a random UUID leaves 32 hex digits, which are then
        // upper-cased.
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    public static String getFileSuffix(String fileName) {
        // Uses the last dot, so "a.b.jpg" gives "jpg"; a name without a dot returns null.
        int splitIndex = fileName.lastIndexOf(".");
        int total = fileName.length();
        if (splitIndex != -1 && total != -1) {
            return fileName.substring(splitIndex + 1, total);
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful selector result is handled; cancelling leaves the current avatar and
        // ivAvatarPath unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            // With maxSelectNum(1), the first entry is the chosen image.
            LocalMedia localMedia = mList.get(0);
            localMedia.getPath();
            mediaImg(localMedia, ivAvatar);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result is checked, which is CAMERA in mPermissions. A denial shows a
            // message; tapping the avatar again asks once more.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setSelectImage();
            } else {
                ToastUtils.ShowToast(ChildActivity.this, "未获得所需权限");
            }
        }
    }
}
