package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the number-auth SDK (a sign-in service): one helper per process. It checks the
 * secret and the SIM, opens {@link LoginAuthActivity} and reports each result as TokenRet JSON.
 */
public class PhoneNumberAuthHelper {
    static PhoneNumberAuthHelper instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final Context context;
    private TokenResultListener listener;
    private String secret;
    AuthUIControlClickListener clickListener;
    AuthRegisterXmlConfig xmlConfig;
    AuthUIConfig uiConfig;
    boolean userControlsCancel;
    LoginAuthActivity page;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context;
    }

    /** Keeps one helper; the newest listener replaces the one before. */
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void checkEnvAvailable(int type) {
        String error = envError();
        report(error == null, error == null ? "600024" : error, "");
    }

    public boolean checkEnvAvailable() {
        return envError() == null;
    }

    /** The failure code: 600017 without a secret, 600007 without a ready SIM; else null. */
    private String envError() {
        if (TextUtils.isEmpty(secret)) {
            return "600017";
        }
        return telephony().getSimState() == TelephonyManager.SIM_STATE_READY ? null : "600007";
    }

    private TelephonyManager telephony() {
        return context.getSystemService(TelephonyManager.class);
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenSuccess(telephony().getSimOperatorName());
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        context.startActivity(new Intent(context, LoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        report(true, "600001", "");
    }

    /** Posts one result to the listener, as a real SDK answers later. */
    void report(boolean success, String code, String token) {
        Map<String, String> ret = new HashMap<>();
        ret.put("code", code);
        ret.put("msg", success ? "success" : "failed");
        ret.put("token", token);
        String json = new JSONObject(ret).toString();
        mainHandler.post(() -> {
            if (success) {
                listener.onTokenSuccess(json);
            } else {
                listener.onTokenFailed(json);
            }
        });
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
        }
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** From now on the return button and the back key are the app's to handle. */
    public void userControlAuthPageCancel() {
        userControlsCancel = true;
    }

    // The plain page has no loading view, registered views, tracking, themes or orientations.

    public void hideLoginLoading() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void prohibitUseUtdid() {
    }

    public void setAuthPageUseDayLight(boolean use) {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }
}
