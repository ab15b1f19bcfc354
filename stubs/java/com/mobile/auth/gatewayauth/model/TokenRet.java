package com.mobile.auth.gatewayauth.model;

/**
 * Stand-in for the number-auth SDK (a sign-in service): one result, as the listeners get it in JSON.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        return null; // TODO
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
