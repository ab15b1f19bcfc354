package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the share SDK (not served). SKELETON: signatures only.
 */
public class UMShareAPI {
    public static UMShareAPI get(Context context) { return new UMShareAPI(); }
    public boolean isInstall(Activity activity, SHARE_MEDIA media) { return false; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    public void release() { }
}
