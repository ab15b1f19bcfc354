/*
 * Keeps a static reference to itself, set in onCreate, so code outside any activity can reach the
 * context and the tracked activities. A lifecycle callback follows which activity resumed last.
 * MainActivity is recorded separately, through setMainActivity.
 */
package com.velnono.user;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.amap.api.services.core.ServiceSettings;

/**
 * The application singleton: knows MainActivity and the activity that is resumed now.
 */
public class HouseUserApplication extends Application {
    private static HouseUserApplication instance;
    private MainActivity mainActivity;
    private Activity currentActivity;

    public static HouseUserApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null, and WechatHelper's constructor depends
        // on it.
        instance = this;
        // 高德搜索须先同意隐私政策
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Pausing does not clear this, so a paused activity stays current until another
                // resumes or it is destroyed.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the current activity's destruction clears it. Destroying an activity in the
                // background leaves the current one set.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * StartTest expects the MainActivity that was set up to be stored here.
     */
    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
