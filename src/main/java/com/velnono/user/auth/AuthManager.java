/*
 * Wraps the one-tap phone-number login SDK in a lazily created singleton and reports outcomes to
 * Flutter through FlutterUserInvoke's "auth_result" method. initSDK must run first, because it
 * creates the helper, sets the secret key and starts an environment check whose listener can
 * trigger pre-fetching. accelerateLoginPage, finishLoginActivity and getLoginToken use the helper
 * without a null check. startLoginActivity checks the environment and then calls getLoginToken,
 * which applies a fresh CustomViewConfig to the auth page and installs the listener that sends the
 * token or error code to Flutter.
 */
package com.velnono.user.auth;

import android.util.Log;

import com.velnono.user.FlutterUserInvoke;
import com.velnono.user.HouseUserApplication;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class AuthManager {

    private final static String TAG = "AuthManager";

    //本类的静态实例
    private volatile static AuthManager instance = null;

    // 取号回调 setAuthListener设置
    private TokenResultListener mTokenResultListener;

    // 环境检查回调 initSDK中设置
    private TokenResultListener mCheckListener;

    private int mUIType;

    PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    private CustomViewConfig mUIConfig;

    private MethodChannel.Result mResult;

    private AuthManager() {
    }

    /**
     * 单例方法,获取当前类的实例
     *
     * @return instance
     */
    public static AuthManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    //初始化SDK
    public void initSDK(String secretKey) {
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String resultJson) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(resultJson);
                    // Only this result code starts pre-fetching, with a timeout of 5000; parse
                    // failures are printed and otherwise ignored.
                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String resultJson) {

            }
        };

        // The helper is created with the check listener, so the environment check started below
        // reports to it.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(HouseUserApplication.getInstance().getApplicationContext(), mCheckListener);

        //关闭日志开关
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);

        // 设置SDK密钥并检查运行环境
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretKey);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    /**
     * 闪验预取号
     *
     * @param timeout
     */
    public void accelerateLoginPage(int timeout) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {

            }

            /**
             * @param vendor 运营商
             */
            @Override
            public void onTokenFailed(String vendor, String resultJson) {

            }
        });
    }

    public void startLoginActivity() {
        if (checkEnvAvailable()) {
            getLoginToken(5000);
        }
    }

    /**
     * Returns false when initSDK has not yet created the helper, which is why startLoginActivity
     * can call this safely before getLoginToken.
     */
    public boolean checkEnvAvailable() {
        if (mPhoneNumberAuthHelper != null) {
            return mPhoneNumberAuthHelper.checkEnvAvailable();
        }
        return false;
    }

    public void finishLoginActivity() {
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    public void getLoginToken(int timeOut) {
        // A new config is built on each call, so its shared jsonObj starts as null for every login
        // attempt.
        mUIConfig = new CustomViewConfig(mPhoneNumberAuthHelper);
        mUIConfig.configAuthPage();
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String resultJson) {
                // Loading is hidden first in both callbacks, so it goes away whatever the parse
                // outcome.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(resultJson);
                    // Code 600001 does nothing here; only 600000 carries a token, which is sent to
                    // Flutter as token plus errorCode "600000".
                    if ("600001".equals(tokenRet.getCode())) {
                    } else if ("600000".equals(tokenRet.getCode())) {
                        String token = tokenRet.getToken();
                        Log.i(TAG, "获取token成功");
                        Map<String, Object> argMap = new HashMap<String, Object>();
                        argMap.put("token",token);
                        argMap.put("errorCode","600000");
                        FlutterUserInvoke.getInstance().invokeMethod("auth_result", argMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String resultJson) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(resultJson);
                    // Each failure code except 700000 is forwarded as errorCode alone, with no
                    // token, so Flutter tells success from failure by errorCode.
                    if ("700000".equals(tokenRet.getCode())) {
                        //700000登录授权页返回
                    } else {
                        Map<String, Object> argMap = new HashMap<String, Object>();
                        argMap.put("errorCode",tokenRet.getCode());
                        FlutterUserInvoke.getInstance().invokeMethod("auth_result", argMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Placed outside the try, so the page is closed after any failure even when the
                // result JSON can't be parsed.
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        };

        // Installed before the token request so the result of this request goes to the listener
        // just built.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(HouseUserApplication.getInstance().getApplicationContext(), timeOut);
    }
}
