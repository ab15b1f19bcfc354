/*
 * Creates the WeChat API on first use from the application context and registers the app id. It
 * then offers the API to WXEntryActivity and to the login flow. authorizeByWechat sends a login
 * request only when WeChat is installed.
 */
package com.velnono.user.wxapi;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnono.user.HouseUserApplication;

/**
 * Process-wide holder of the WeChat API, registered once with the app id.
 */
public class WechatHelper {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WechatHelper instance;
    private IWXAPI api;

    private WechatHelper() {
        // Needs HouseUserApplication.onCreate to have run, since the context comes from its
        // instance.
        api = WXAPIFactory.createWXAPI(HouseUserApplication.getInstance().getApplicationContext(), APP_ID, false);
        api.registerApp(APP_ID);
    }

    public static WechatHelper getInstance() {
        if (instance == null) {
            synchronized (WechatHelper.class) {
                if (instance == null) {
                    instance = new WechatHelper();
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void authorizeByWechat() {
        // Without WeChat, the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "未安装微信客户端",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The answer arrives in WXEntryActivity.
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }
}
