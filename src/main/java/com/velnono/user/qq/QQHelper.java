/*
 * Lazily creates one Tencent SDK instance for the application context, together with a shared
 * CustomQQUiListener, and starts QQ login through them on the main activity.
 */
package com.velnono.user.qq;

import android.widget.Toast;

import com.velnono.user.HouseUserApplication;
import com.tencent.tauth.Tencent;

public class QQHelper {
    private static QQHelper instance;
    private Tencent tencent;
    private CustomQQUiListener customQQUiListener;

    private QQHelper() {
        // Set before createInstance so the SDK is told permission was granted before it is built.
        Tencent.setIsPermissionGranted(true);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", HouseUserApplication.getInstance()
                .getApplicationContext(), "com.tencent.login.fileprovider");
        customQQUiListener = new CustomQQUiListener();
    }

    public static QQHelper getInstance() {
        if (instance == null) {
            synchronized (QQHelper.class) {
                if (instance == null) {
                    instance = new QQHelper();
                }
            }
        }
        return instance;
    }

    public CustomQQUiListener getCustomQQUiListener() {
        return customQQUiListener;
    }

    public Tencent getTencent() {
        return tencent;
    }

    public void login() {
        // If QQ is not installed, only a toast is shown and no callback reaches Flutter.
        if (!tencent.isQQInstalled(HouseUserApplication.getInstance().getApplicationContext())) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "未安装QQ客户端",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // A valid existing session is logged out first, so the login produces a new token response
        // for the listener.
        if (tencent.isSessionValid()) {
            tencent.logout(HouseUserApplication.getInstance().getMainActivity());
        }
        tencent.loginServerSide(HouseUserApplication.getInstance().getMainActivity(), "all",
                customQQUiListener);
    }
}
