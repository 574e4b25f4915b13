/*
 * Static helpers that share text, links, videos and images through the Umeng social ShareAction
 * API. Each share method builds a fresh CustomShareListener for the activity, wraps its content in
 * a UM media object, sets the platform or display list, and starts the action; the listener then
 * toasts the outcome. Most methods target WEIXIN_CIRCLE directly through share(), shareToWechat
 * targets WEIXIN, and the video method opens a picker limited to WEIXIN_CIRCLE and WEIXIN through
 * open(). A static ShareCallbackAdapter slot holds one caller-registered set of extra callbacks.
 */
package com.belsalin.phoneeducition.umeng;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.lang.ref.WeakReference;

public class UMShareHelper {


    /**
     * 分享文本到朋友圈
     *
     * @param activity
     * @param content
     */
    public static void shareTo(Activity activity, String content) {
        // The listener holds the activity only weakly, so a pending share result does not keep the
        // activity alive.
        CustomShareListener mShareListener = new CustomShareListener(activity);
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.withText(content);
        // The callback is set before share() so that the result of this action reaches the
        // listener.
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * 分享链接
     *
     * @param activity
     * @param url
     * @param title
     * @param description
     * @param thumb
     */
    public static void shareTo(Activity activity, String url, String title, String description, int thumb) {
        CustomShareListener mShareListener = new CustomShareListener(activity);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // A thumb of 0 or less means no thumbnail, so callers pass 0 to omit it; a positive value
        // is used as a drawable resource id.
        if (thumb > 0) {
            UMImage umImage = new UMImage(activity, thumb);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            // Only the last assignment counts, so the thumbnail uses QUALITY compression.
            umImage.compressStyle = UMImage.CompressStyle.QUALITY;
            web.setThumb(umImage);
        }
        web.setDescription(description);//描述


        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.withMedia(web);
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * 分享视频
     *
     * @param activity
     * @param url
     * @param title
     * @param description
     * @param imgUrl
     */
    public static void shareTo(Activity activity, String url, String title, String description, String imgUrl) {
        CustomShareListener mShareListener = new CustomShareListener(activity);
        UMVideo video = new UMVideo(url);
        //设置视频的标题
        video.setTitle(title);
        //设置视频缩略图
        video.setThumb(new UMImage(activity, NetUtils.getImgUrl(imgUrl)));

        //设置视频描述
        video.setDescription(description);

        // setDisplayList with open() shows a chooser holding the two listed platforms instead of
        // sharing at once; whichever platform is picked reports to the same listener.
        ShareAction shareAction = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN);
        shareAction.withMedia(video);
        shareAction.setCallback(mShareListener).open();
    }

    /**
     * 分享网络图片
     *
     * @param activity
     * @param imgUrl
     * @param title
     */
    public static void shareTo(Activity activity, String imgUrl, String title) {
        CustomShareListener mShareListener = new CustomShareListener(activity);
        // The String constructor takes imgUrl as a network image address; the File, Bitmap and
        // byte[] overloads below differ only in the source passed to UMImage.
        UMImage image = new UMImage(activity, imgUrl);
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.withMedia(image);
        shareAction.withText(title);
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * 分享本地图片文件
     *
     * @param activity
     * @param imgFile
     * @param title
     */
    public static void shareTo(Activity activity, File imgFile, String title) {
        CustomShareListener mShareListener = new CustomShareListener(activity);
        UMImage image = new UMImage(activity, imgFile);
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.withMedia(image);
        shareAction.withText(title);
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * 分享位图
     *
     * @param activity
     * @param bitmap
     * @param title
     */
    public static void shareTo(Activity activity, Bitmap bitmap, String title) {
        CustomShareListener mShareListener = new CustomShareListener(activity);
        UMImage image = new UMImage(activity, bitmap);
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.withMedia(image);
        shareAction.withText(title);
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * 分享微信好友
     *
     * @param activity
     * @param image
     * @param title
     */
    public static void shareToWechat(Activity activity, Bitmap image, String title) {
        CustomShareListener mShareListener = new CustomShareListener(activity);
        UMImage umImage = new UMImage(activity, image);
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN);
        shareAction.withMedia(umImage);
        shareAction.withText(title);
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * 分享字节数组图片
     *
     * @param activity
     * @param byteArrays
     * @param title
     */
    public static void shareTo(Activity activity, byte[] byteArrays, String title) {
        CustomShareListener mShareListener = new CustomShareListener(activity);
        UMImage image = new UMImage(activity, byteArrays);
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.withMedia(image);
        shareAction.withText(title);
        shareAction.setCallback(mShareListener).share();
    }


    /**
     * Replaces the single static adapter, so only the most recently set one is held.
     */
    public static void setShareCallbackListener(ShareCallbackAdapter mShareCallbackListener) {
        UMShareHelper.mShareCallbackListener = mShareCallbackListener;
    }

    /**
     * Public and static, so it is shared by all callers and outlives any one activity until it is
     * replaced.
     */
    public static ShareCallbackAdapter mShareCallbackListener;

    public interface ShareCallbackListener {

        void onShareDownload();

    }

    /**
     * Gives empty bodies for the four optional callbacks, so a subclass overrides only what it
     * needs but must still implement onShareDownload.
     */
    public static abstract class ShareCallbackAdapter implements ShareCallbackListener {

        public void onShareCallback(String share_media) {
        }

        public void onDeleteClick() {
        }

        public void onReportClick() {
        }

        public void onDownloadClick() {
        }

    }

    /**
     * 自定义分享监听器
     */
    protected static class CustomShareListener implements UMShareListener {

        /**
         * get() can return null once the activity has been collected, and that null is passed to
         * ToastUtils as is.
         */
        private WeakReference<Activity> mActivity;

        CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.ShowToast(mActivity.get(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only WEIXIN_CIRCLE errors produce a toast; errors on any other platform are ignored
            // here.
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // Checks whether the platform app is installed, to tell a missing app apart from a
                // failed share.
                if (!UMShareAPI.get(mActivity.get()).isInstall(mActivity.get(), platform))
                    ToastUtils.ShowToast(mActivity.get(), "未安装");
                else
                    ToastUtils.ShowToast(mActivity.get(), "分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.ShowToast(mActivity.get(), "取消分享");
        }

        /**
         * Nothing is shown when sharing starts.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    }
}
