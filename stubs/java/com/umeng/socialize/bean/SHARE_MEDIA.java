// Stand-in for Umeng share (com.umeng.socialize), not served by the registry:
// the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
