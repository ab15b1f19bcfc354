package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the number-auth SDK (a sign-in service): gets each result as TokenRet JSON.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
