/*
 * Built lazily with double-checked locking on a volatile field, so every thread shares one
 * instance and the one channel that FlutterUserPlugin sets when it attaches. Native callbacks such
 * as WXEntryActivity's pass only a method name and arguments, never the channel itself.
 */
package com.velnono.user;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

/**
 * Holds the plugin's channel and calls Dart through it, always on the main thread.
 */
public class FlutterUserInvoke {
    private static volatile FlutterUserInvoke instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MethodChannel channel;

    public static FlutterUserInvoke getInstance() {
        if (instance == null) {
            synchronized (FlutterUserInvoke.class) {
                if (instance == null) {
                    instance = new FlutterUserInvoke();
                }
            }
        }
        return instance;
    }

    public void setChannel(MethodChannel channel) {
        this.channel = channel;
    }

    public void invokeMethod(String method, Object arguments) {
        // The channel field is read when the post runs, not when it is queued, so setChannel must
        // have run by then.
        mainHandler.post(() -> channel.invokeMethod(method, arguments));
    }
}
