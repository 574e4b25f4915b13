// Stand-in for Agora RTC full-sdk 3.4 (io.agora.rtc): the served SDK cannot load its native library
// under Robolectric, so its called members are written here:
// a user's numeric uid and account name.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;
}
