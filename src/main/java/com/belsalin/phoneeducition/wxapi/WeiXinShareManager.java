/*
 * Builds WeChat share requests and sends them through the API object kept in BaseApp.mWxApi. The
 * getShareContent factories wrap a webpage URL, a video URL or a bitmap in a ShareContent.
 * shareByWebchat then turns a ShareContent into a WXMediaMessage with a thumbnail (the given
 * bitmap, else the app icon) and sends it as a SendMessageToWX request to a chat or to the
 * timeline. sharePoster first renders a laid-out view into a bitmap through getViewBitmap. The
 * single instance keeps only the application context, which it uses for toasts and to load the
 * icon.
 */
package com.belsalin.phoneeducition.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：把网页、视频或图片发给微信好友（会话）或朋友圈，走 BaseApp.mWxApi。
 */
public class WeiXinShareManager {
    /** 微信好友 */
    public static final int WEIXIN_SHARE_TYPE_TALK = 0;
    /** 朋友圈 */
    public static final int WEIXIN_SHARE_TYPE_FRIENDS = 1;

    /**
     * Longest side of the thumbnail in pixels: a bigger picture is scaled down until its longer
     * side is 150, and a smaller one keeps its size.
     */
    private static final int THUMB_SIZE = 150;

    private static WeiXinShareManager instance;

    private final Context context;

    private WeiXinShareManager(Context context) {
        // The application context rather than the caller's, because the instance is kept in a
        // static field for the life of the process.
        this.context = context.getApplicationContext();
    }

    /**
     * The context of the first call makes the instance, and later calls ignore their argument;
     * synchronized so that two threads cannot each create one.
     */
    public static synchronized WeiXinShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeiXinShareManager(context);
        }
        return instance;
    }

    /**
     * One thing to share: the media object plus the card's title, text and thumbnail.
     */
    public static class ShareContent {
        /**
         * Prefix of the request's transaction id: "webpage", "video" or "img".
         */
        private final String type;
        private final WXMediaMessage.IMediaObject mediaObject;
        private final String title;
        private final String content;
        private final Bitmap thumb;

        ShareContent(String type, WXMediaMessage.IMediaObject mediaObject, String title,
                     String content, Bitmap thumb) {
            this.type = type;
            this.mediaObject = mediaObject;
            this.title = title;
            this.content = content;
            this.thumb = thumb;
        }
    }

    public ShareContent getShareContentWebpage(String title, String content, String url, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        return new ShareContent("webpage", webpage, title, content, thumb);
    }

    public ShareContent getShareContentVideo(String videoUrl, String title, String content, Bitmap thumb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        return new ShareContent("video", video, title, content, thumb);
    }

    public ShareContent getShareContentPicture(Bitmap picture) {
        // The one bitmap serves as the image and as the source of the thumbnail, which thumbData
        // scales down; title and text stay null.
        return new ShareContent("img", new WXImageObject(picture), null, null, picture);
    }

    /**
     * shareType: WEIXIN_SHARE_TYPE_TALK (好友) or WEIXIN_SHARE_TYPE_FRIENDS (朋友圈). Returns
     * whether the request was handed to WeChat.
     */
    public boolean shareByWebchat(ShareContent shareContent, int shareType) {
        IWXAPI api = BaseApp.mWxApi;
        // With no API object or no WeChat app installed, the user gets a toast and the method
        // returns false before any message is built.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.ShowToast(context, "您还没有安装微信");
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(shareContent.mediaObject);
        msg.title = shareContent.title;
        msg.description = shareContent.content;
        // Falls back to the app icon; if the application has no icon resource either, the message
        // goes out with no thumbData.
        Bitmap thumb = shareContent.thumb != null ? shareContent.thumb : appIcon();
        if (thumb != null) {
            msg.thumbData = thumbData(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type followed by the millisecond clock, so requests of different kinds made in the
        // same millisecond still get different ids.
        req.transaction = shareContent.type + System.currentTimeMillis();
        req.message = msg;
        // Any shareType other than WEIXIN_SHARE_TYPE_FRIENDS, including an unknown value, sends to
        // a chat session.
        req.scene = shareType == WEIXIN_SHARE_TYPE_FRIENDS
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // True only means the SDK accepted the request. The answer later reaches
        // WXEntryActivity.onResp, which posts an event only for a login.
        return api.sendReq(req);
    }

    /**
     * Shares a poster view as a picture. Returns false, telling the user, while the poster isn't
     * drawn yet, or when WeChat didn't take the request.
     */
    public boolean sharePoster(View poster, int shareType) {
        Bitmap picture = getViewBitmap(poster);
        if (picture == null) {
            ToastUtils.ShowToast(context, "海报生成中，请稍候");
            return false;
        }
        return shareByWebchat(getShareContentPicture(picture), shareType);
    }

    /**
     * Draws a laid-out view (a poster) into a bitmap; null while it has no size yet.
     */
    public static Bitmap getViewBitmap(View view) {
        // A view that has not been laid out yet has a zero size, and createBitmap rejects a zero
        // width or height, so null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Bitmap appIcon() {
        int icon = context.getApplicationInfo().icon;
        return icon == 0 ? null : BitmapFactory.decodeResource(context.getResources(), icon);
    }

    /**
     * WeChat refuses thumbnails over 32 KB, so the picture is scaled down and sent as JPEG.
     */
    private static byte[] thumbData(Bitmap bitmap) {
        // Example: a 1080x1920 poster gives scale 150/1920 = 0.078125, which makes it 84x150. A
        // 100x80 picture gives min(1, 1.5) = 1 and keeps its size. Math.max(1, ...) keeps a very
        // thin side at one pixel or more, so 3000x5 becomes 150x1 rather than 150x0.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // createScaledBitmap can hand back the source bitmap itself when nothing needs scaling.
        // Only a separate copy is recycled, so the caller's bitmap stays usable.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return out.toByteArray();
    }
}
