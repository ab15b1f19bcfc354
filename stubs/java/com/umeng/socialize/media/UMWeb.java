package com.umeng.socialize.media;

/**
 * Stand-in for the share SDK (not served): a shared Web by its url.
 */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
