// Stand-in for Agora RTC full-sdk 3.4 (io.agora.rtc): the served SDK cannot load its native library
// under Robolectric, so its called members are written here. There is no media and no Agora
// server here: joining a channel reports onJoinChannelSuccess to the handler (uid 0 or a user
// account gets a uid assigned), no remote user ever appears, renderer views are plain SurfaceViews
// that stay blank, and the video, beauty and volume settings are accepted and return 0.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public abstract class RtcEngine {
    private static RtcEngine instance;
    private static int nextUid = 1;

    private final IRtcEngineEventHandler handler;
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    private static final class Local extends RtcEngine {
        Local(IRtcEngineEventHandler handler) {
            super(handler);
        }
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("RTC needs an app id");
        instance = new Local(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int stopLastmileProbeTest() {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        int joinedUid;
        synchronized (RtcEngine.class) {
            joinedUid = uid != 0 ? uid : nextUid++;
        }
        if (handler != null) handler.onJoinChannelSuccess(channelName, joinedUid, 0);
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (userAccount == null || userAccount.isEmpty()) return -2;
        return joinChannel(token, channelName, null, 0);
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }
}
