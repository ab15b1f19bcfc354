package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/**
 * Stand-in for the share SDK (not served). SKELETON: signatures only.
 */
public class ShareAction {
    public ShareAction(Activity activity) { }
    public ShareAction setPlatform(SHARE_MEDIA platform) { return this; }
    public ShareAction withText(String text) { return this; }
    public ShareAction withMedia(BaseMediaObject media) { return this; }
    public ShareAction setCallback(UMShareListener listener) { return this; }
    public void share() { }
    public void close() { }
}
