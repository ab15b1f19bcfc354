package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the share SDK (not served): tells whether a platform's app is installed and turns
 * that app's answer to the pending share into the share's callback.
 */
public class UMShareAPI {
    static final int REQUEST_SHARE = 7001;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The pending share, set by ShareAction.share(); a new share replaces it. */
    SHARE_MEDIA platform;
    UMShareListener listener;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Answers the pending share only, if it has a callback. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareListener answered = listener;
        if (requestCode != REQUEST_SHARE || answered == null) {
            return;
        }
        listener = null;
        if (resultCode == Activity.RESULT_OK) {
            answered.onResult(platform);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            answered.onCancel(platform);
        } else {
            answered.onError(platform, new Exception("result " + resultCode));
        }
    }

    public void release() {
        platform = null;
        listener = null;
    }
}
