package com.umeng.socialize.media;

/**
 * Stand-in for the share SDK (not served): a shared Video by its url.
 */
public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
