package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK (not served): logs in through the QQ app, started for a result with the
 * extras "app_id" and "scope"; the app answers with JSON text in the extra "response", and a
 * completed login keeps a session for its expires_in seconds.
 */
public class Tencent {
    static final int REQUEST_LOGIN = 7002;
    private static final String QQ = "com.tencent.mobileqq";
    /** The instance whose login waits for the QQ app's answer; a new login replaces it. */
    private static Tencent pending;
    private final String appId;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return SystemClock.elapsedRealtime() < expiresAt;
    }

    public void logout(Context context) {
        expiresAt = 0;
    }

    /** The answer goes to the listener given to onActivityResultData. */
    public int loginServerSide(Activity activity, String scope, IUiListener listener) {
        pending = this;
        activity.startActivityForResult(new Intent().setPackage(QQ).putExtra("app_id", appId)
                .putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    /** Answers the pending login only; returns whether the result was one. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        Tencent tencent = pending;
        if (requestCode != REQUEST_LOGIN || tencent == null) {
            return false;
        }
        pending = null;
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject response = new JSONObject(data.getStringExtra("response"));
            tencent.expiresAt = SystemClock.elapsedRealtime() + response.optLong("expires_in") * 1000;
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
        return true;
    }
}
