/*
 * Static helpers that convert between dp and pixels using the context's display density, and that
 * read the screen's pixel width and height from the window manager.
 */
package com.velnono.user.auth;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * <p>Title: AppUtils</p>
 * <p>Description: app工具类</p>
 *
 */
public class AppUtils {


    /**
     * Multiplies by the density and adds 0.5 before truncating, which rounds non-negative values
     * to the nearest pixel; for example, 15dp at density 1.5 gives 22.5 + 0.5 = 23. If reading the
     * density throws, as with a null context, the dp value is returned unscaled.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dp2px with the same rounding; for example, 45px at density 1.5 gives 30 +
     * 0.5, which truncates to 30.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    //获取手机屏幕宽度 像素
    public static int getPhoneWidthPixels(Context context) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a window manager the metrics are never filled, and the width stays at its
        // default of 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    //获取手机屏幕高度 像素
    public static int getPhoneHeightPixels(Context context) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Same fallback as the width: with no window manager the height is returned as 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

}
