// Stand-in for Agora RTC full-sdk 3.4 (io.agora.rtc): the served SDK cannot load its native library
// under Robolectric, so its called members are written here:
// the channel profile constant the app uses.
package io.agora.rtc;

public final class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    private Constants() {
    }
}
