// Stand-in for Umeng share (com.umeng.socialize), not served by the registry:
// a video link to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }
}
