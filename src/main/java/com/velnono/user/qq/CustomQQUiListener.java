/*
 * Receives the QQ login result and forwards the access token and openid to Flutter as the qq_login
 * method. Errors, cancels and warnings go only to the SDK's default handling.
 */
package com.velnono.user.qq;

import com.velnono.user.FlutterUserInvoke;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomQQUiListener extends DefaultUiListener {
    @Override
    public void onComplete(Object response) {
        super.onComplete(response);
        if (response == null) {
            return;
        }
        try {
            if (response instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) response;
                // An empty object or a response that is not a JSONObject sends nothing to Flutter.
                if (jsonObject.length() <= 0) {
                    return;
                }
                String accessToken = jsonObject.getString("access_token");
                // The value is discarded, but getString throws JSONException if expires_in is
                // missing, so such a response is only logged and nothing is sent.
                jsonObject.getString("expires_in");
                String openId = jsonObject.getString("openid");
                Map<String, Object> params = new HashMap<>();
                params.put("access_token", accessToken);
                params.put("openid", openId);
                FlutterUserInvoke.getInstance().invokeMethod("qq_login", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        super.onError(uiError);
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onWarning(int i) {
        super.onWarning(i);
    }
}
