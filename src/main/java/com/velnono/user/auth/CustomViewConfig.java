/*
 * Configures the SDK's one-tap login page for one PhoneNumberAuthHelper. configAuthPage installs a
 * UI click listener, adds an XML layout with WeChat and QQ login buttons, applies the page's look
 * through AuthUIConfig, and sets back-button and checkbox behaviour. The click listener and the
 * two buttons share jsonObj: each click event with a non-empty payload replaces it, and the
 * buttons proceed only when its isChecked is true. A third-party login therefore works only after
 * some click event has reported the agreement checkbox as ticked. clearConfig drops that shared
 * state and the listener.
 */
package com.velnono.user.auth;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velnono.user.ClickUtil;
import com.velnono.user.FlutterUserInvoke;
import com.velnono.user.HouseUserApplication;
import com.velnono.user.R;
import com.velnono.user.qq.QQHelper;
import com.velnono.user.wxapi.WechatHelper;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomViewConfig {
    private final String TAG = "CustomViewConfig";
    /**
     * Holds the last parsed click payload; it is null until the first event with a non-empty
     * payload and stays unchanged when a later payload is empty.
     */
    JSONObject jsonObj = null;
    PhoneNumberAuthHelper mAuthHelper;

    public CustomViewConfig(PhoneNumberAuthHelper mAuthHelper) {
        this.mAuthHelper = mAuthHelper;
    }

    /**
     * Resets the shared payload so both custom buttons fall back to the toast, and removes the
     * click listener so nothing refills it.
     */
    public void clearConfig() {
        jsonObj = null;
        mAuthHelper.setUIClickListener(null);
    }

    public void configAuthPage() {
        mAuthHelper.setUIClickListener((code, context, jsonString) -> {
            try {
                // An empty payload leaves jsonObj as it was; for example, an event without a
                // payload after a 700003 checkbox tick keeps isChecked true for the buttons.
                if (!TextUtils.isEmpty(jsonString)) {
                    jsonObj = new JSONObject(jsonString);
                }
            } catch (JSONException e) {
                // A malformed payload becomes an empty object, whose optBoolean("isChecked") is
                // false, so the buttons then refuse to log in.
                jsonObj = new JSONObject();
            }
            // Most branches only log. Only 700000, 700010 and 700011 close the page, and only
            // 700010 notifies Flutter.
            switch (code) {
                case "700001":
                    Log.e(TAG, "点击了授权页默认切换其他登录方式");
                    break;
                case "700003":
                    Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                    break;
                case "700004":
                    Log.e(TAG, "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                    break;
                case "700002":
                    boolean isChecked = jsonObj.optBoolean("isChecked");
                    if (isChecked) {
                        // 自己处理登录逻辑
                    }
                    break;
                case "700000":
                    Log.e(TAG, "点击了授权页默认返回按钮");
                    mAuthHelper.quitLoginPage();
                    break;
                case "700010":
                    Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                    mAuthHelper.quitLoginPage();

                    // Uses the same map shape as AuthManager's results, with an empty token and
                    // errorCode "700000". AuthManager's failure listener does not forward 700000,
                    // so this branch is what tells Flutter the page was left by its top-left back
                    // button.
                    Map<String, Object> argMap = new HashMap<String, Object>();
                    argMap.put("token","");
                    argMap.put("errorCode","700000");
                    FlutterUserInvoke.getInstance().invokeMethod("auth_result", argMap);
                    break;
                case "700011":
                    Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                    mAuthHelper.quitLoginPage();
                    break;
                default:
                    break;
            }
        });

        // Both registrations are removed before adding, so each call to configAuthPage, made once
        // per getLoginToken, leaves only the layout added here.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.auth_third_login_layout, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Both button handlers follow the same order. They require a ticked
                        // checkbox in jsonObj, drop the click when ClickUtil.isFastClick() reports
                        // true, start the third-party login, then close the one-tap page. Without
                        // a ticked checkbox they only show a short toast asking the user to accept
                        // the terms.
                        findViewById(R.id.weixin_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (jsonObj!=null && jsonObj.optBoolean("isChecked")){
                                    if (ClickUtil.isFastClick()){
                                        return;
                                    }
                                    // 自己处理登录逻辑
                                    WechatHelper.getInstance().authorizeByWechat();
                                    mAuthHelper.quitLoginPage();
                                }else {
                                    Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(),"请同意服务条款",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Mirrors the WeChat handler but starts QQHelper's login instead.
                        findViewById(R.id.qq_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (jsonObj!=null && jsonObj.optBoolean("isChecked")){
                                    if (ClickUtil.isFastClick()){
                                        return;
                                    }
                                    // 自己处理登录逻辑
                                    QQHelper.getInstance().login();
                                    mAuthHelper.quitLoginPage();
                                }else {
                                    Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(),"请同意服务条款",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }).build());

        int screenOritation;
        // Only API level 26 exactly gets the BEHIND orientation; every other level, older or
        // newer, is pinned to sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //Android 8.0上跟随下层Activity的方向
            screenOritation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOritation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // Vertical offsets stack the page top to bottom: logo at 64 with height 70 (ending at
        // 134), number field at 168, slogan at 204, login button at 248 with height 44 (ending at
        // 292), agreement text at 309, and the switch link at 364. setPrivacyState(false) starts
        // the checkbox unticked, so the custom buttons need a click event reporting isChecked
        // before they work.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户条款》", "https://h5.app-site.example/#/userReg/agreement") //设置开发者隐私条款1名称和URL(名称，URL)
                .setAppPrivacyTwo("《隐私政策》", "https://h5.app-site.example/#/user/agreement")//设置开发者隐私条款2名称和URL(名称, URL)
                .setPrivacyConectTexts(new String[]{"、", "和"}) //设置隐私协议条款的连接词，按顺序排列
                .setAppPrivacyColor(Color.parseColor("#80808C"), Color.parseColor("#177EEA")) //设置隐私条款名称颜色(基础文字颜色，协议文字颜色)
                .setPrivacyOffsetY(309) //设置隐私条款y偏移
                .setPrivacyBefore("登录或者注册代表您同意") //设置协议文案前缀
                .setUncheckedImgPath("login_privacy_normal") //设置复选框未选中时图片
                .setCheckedImgPath("login_privacy_selected") //设置复选框选中时图片
                .setPrivacyMargin(32) //设置隐私条款左右间距
                .setProtocolGravity(Gravity.START) //设置协议内容居左对齐

                //授权页设置
                .setLogBtnToastHidden(false) //显示登录按钮提示
                .setNavHidden(false) //显示导航栏
                .setNavColor(Color.WHITE) //设置导航栏颜色
                .setNavReturnHidden(false) //显示返回按钮
                .setNavReturnImgPath("login_btn_close") //返回按钮图片
                .setNavReturnImgWidth(20) //返回按钮图片宽度
                .setNavReturnImgHeight(20) //返回按钮图片高度
                .setNavReturnScaleType(ImageView.ScaleType.FIT_CENTER)
                .setStatusBarHidden(false) //显示状态栏
                .setStatusBarColor(Color.TRANSPARENT) //状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                .setLogoHidden(false) //显示logo
                .setSloganHidden(false) //显示标语
                .setSwitchAccHidden(false) //显示切换按钮
                .setSwitchAccText("其他登录方式") //设置切换按钮文案
                .setSwitchAccTextColor(Color.parseColor("#80808C")) //设置切换按钮文案颜色
                .setSwitchAccTextSizeDp(14)  //设置切换按钮文案字体大小
                .setSwitchOffsetY(364) //设置切换按钮y偏移
                .setPrivacyState(false) //设置协议条款checkbox选中状态
                .setCheckboxHidden(false) //显示选择框
                .setLightColor(true) //设置状态栏浅色模式
                .setWebViewStatusBarColor(Color.TRANSPARENT) //设置webview状态栏颜色
                .setWebNavColor(Color.TRANSPARENT) //设置webview导航栏颜色
                .setWebNavTextColor(Color.parseColor("#30323F")) //设置webview导航栏文字颜色
                .setSloganTextColor(Color.parseColor("#80808C")) //标语颜色
                .setSloganTextSizeDp(12) //标语大小
                .setSloganOffsetY(204) //标语y偏移量
                .setNumFieldOffsetY(168) //号码栏y轴偏移量
                .setNumberColor(Color.parseColor("#30323F")) //号码颜色
                .setNumberSizeDp(20) //号码字体大小
                .setLogBtnHeight(44) //登录按钮高度
                .setLogBtnMarginLeftAndRight(32) //登录按钮左右边距
                .setLogBtnOffsetY(248) //登录按钮y轴偏移量
                .setLogBtnTextSizeDp(16) //登录按钮字体大小
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnBackgroundPath("login_btn_bg") //登录按钮背景

                .setWebNavTextSizeDp(20) //设置webview导航栏标题字体大小
                .setNumberSizeDp(20) //号码大小
                .setNumberColor(Color.parseColor("#000000"))
                .setAuthPageActIn("in_activity", "out_activity") //授权页执行动画
                .setAuthPageActOut("in_activity", "out_activity") //退出页动画

                .setVendorPrivacyPrefix("《")//隐私条款标记符
                .setVendorPrivacySuffix("》")//隐私条款标记符

                .setLogoImgPath("login_logo") //设置logo图片
                .setLogoHeight(70) //logo高度
                .setLogoWidth(70) //logo宽度
                .setLogoOffsetY(64)   //logo y轴偏移量
                .setScreenOrientation(screenOritation) //设置授权页面方向
                .create());

        mAuthHelper.userControlAuthPageCancel();//用户控制左上角返回按钮
        mAuthHelper.prohibitUseUtdid();//用户禁用utdid

        //闪验黑夜模式控制
        mAuthHelper.setAuthPageUseDayLight(false);

        //控制返回按钮是否生效
        mAuthHelper.closeAuthPageReturnBack(true);

        //横屏时保持授权页全屏
        mAuthHelper.keepAuthPageLandscapeFullSreen(true);

        //扩大协议栏选择框的勾选范围
        mAuthHelper.expandAuthPageCheckedScope(true);
    }

    /**
     * Builds a 20dp square close icon aligned to the parent's left with a 12dp left margin, sized
     * through AppUtils.dp2px using the current activity. At density 3.0, for example, it is 60px
     * square with a 36px margin.
     */
    private ImageView initBackBtn() {
        ImageView mImageView = new ImageView(HouseUserApplication.getInstance().getCurrentActivity());
        mImageView.setImageResource(R.drawable.login_btn_close);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                AppUtils.dp2px(HouseUserApplication.getInstance().getCurrentActivity(), 20), AppUtils.dp2px(HouseUserApplication.getInstance().getCurrentActivity(), 20));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.setMargins(AppUtils.dp2px(HouseUserApplication.getInstance().getCurrentActivity(), 12), 0, 0, 0);
        mImageView.setLayoutParams(layoutParams);

        return mImageView;
    }
}
