/*
 * Tells whether a tap came within 1000 ms of the previous one. Every call restarts that window,
 * and the first call never counts.
 */
package com.velnono.user;

import android.os.SystemClock;

/**
 * Guards buttons against a double tap.
 */
public class ClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }
}
