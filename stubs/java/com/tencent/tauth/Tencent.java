package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the QQ SDK (not served). SKELETON: signatures only.
 */
public class Tencent {
    public static void setIsPermissionGranted(boolean granted) { }
    public static Tencent createInstance(String appId, Context context, String authorities) { return null; }
    public boolean isQQInstalled(Context context) { return false; }
    public boolean isSessionValid() { return false; }
    public void logout(Context context) { }
    public int loginServerSide(Activity activity, String scope, IUiListener listener) { return 0; }
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) { return false; }
}
