// Stand-in for Agora RTC full-sdk 3.4 (io.agora.rtc): the served SDK cannot load its native library
// under Robolectric, so its called members are written here:
// the engine events the app overrides, each doing nothing unless overridden.
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }
}
