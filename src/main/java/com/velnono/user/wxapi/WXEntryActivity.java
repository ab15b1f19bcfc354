/*
 * Opened by WeChat with a response, it passes the intent to the WeChat API, which calls back
 * onResp on this activity. It then closes at once, without showing anything.
 */
package com.velnono.user.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velnono.user.FlutterUserInvoke;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's callback activity: hands a granted login's code to Dart as "wechat_login".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the handler routes the parsed response to onResp.
        WechatHelper.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other response, including a denied or cancelled login, is dropped, and Dart hears
        // nothing.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", ((SendAuth.Resp) baseResp).code);
            FlutterUserInvoke.getInstance().invokeMethod("wechat_login", params);
        }
    }
}
