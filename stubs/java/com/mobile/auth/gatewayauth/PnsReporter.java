package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the number-auth SDK (a sign-in service): its log switch, stored only.
 */
public class PnsReporter {
    boolean loggerEnable = true;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
