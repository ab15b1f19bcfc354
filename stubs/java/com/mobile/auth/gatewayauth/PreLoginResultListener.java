package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the number-auth SDK (a sign-in service): the answer to accelerateLoginPage.
 */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String resultJson);
}
