package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the number-auth SDK (a sign-in service). SKELETON: signatures only.
 */
public class PhoneNumberAuthHelper {
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) { return null; }
    public PnsReporter getReporter() { return null; }
    public void setAuthSDKInfo(String secret) { }
    public void checkEnvAvailable(int type) { }
    public boolean checkEnvAvailable() { return false; }
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) { }
    public void setAuthListener(TokenResultListener listener) { }
    public void getLoginToken(Context context, int timeout) { }
    public void quitLoginPage() { }
    public void hideLoginLoading() { }
    public void setUIClickListener(AuthUIControlClickListener listener) { }
    public void removeAuthRegisterXmlConfig() { }
    public void removeAuthRegisterViewConfig() { }
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { }
    public void setAuthUIConfig(AuthUIConfig config) { }
    public void userControlAuthPageCancel() { }
    public void prohibitUseUtdid() { }
    public void setAuthPageUseDayLight(boolean use) { }
    public void closeAuthPageReturnBack(boolean close) { }
    public void keepAuthPageLandscapeFullSreen(boolean keep) { }
    public void expandAuthPageCheckedScope(boolean expand) { }
}
