/*
 * Every setter here only records its arguments in a map, and create copies that map so later
 * builder calls leave a built config unchanged; the real SDK lays out its auth page from these
 * settings, while here only the few read by LoginAuthActivity have any effect.
 */
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the number-auth SDK (a sign-in service): the auth page's settings, each stored
 * under its setter's name; the plain page reads the few it shows.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    Object get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return set("appPrivacyOne", new Object[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return set("appPrivacyTwo", new Object[]{name, url}); }
        public Builder setPrivacyConectTexts(String[] texts) { return set("privacyConectTexts", texts); }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return set("appPrivacyColor", new Object[]{baseColor, protocolColor}); }
        public Builder setPrivacyOffsetY(int offset) { return set("privacyOffsetY", offset); }
        public Builder setPrivacyBefore(String text) { return set("privacyBefore", text); }
        public Builder setUncheckedImgPath(String path) { return set("uncheckedImgPath", path); }
        public Builder setCheckedImgPath(String path) { return set("checkedImgPath", path); }
        public Builder setPrivacyMargin(int margin) { return set("privacyMargin", margin); }
        public Builder setProtocolGravity(int gravity) { return set("protocolGravity", gravity); }
        public Builder setLogBtnToastHidden(boolean hidden) { return set("logBtnToastHidden", hidden); }
        public Builder setNavHidden(boolean hidden) { return set("navHidden", hidden); }
        public Builder setNavColor(int color) { return set("navColor", color); }
        public Builder setNavReturnHidden(boolean hidden) { return set("navReturnHidden", hidden); }
        public Builder setNavReturnImgPath(String path) { return set("navReturnImgPath", path); }
        public Builder setNavReturnImgWidth(int width) { return set("navReturnImgWidth", width); }
        public Builder setNavReturnImgHeight(int height) { return set("navReturnImgHeight", height); }
        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) { return set("navReturnScaleType", scaleType); }
        public Builder setStatusBarHidden(boolean hidden) { return set("statusBarHidden", hidden); }
        public Builder setStatusBarColor(int color) { return set("statusBarColor", color); }
        public Builder setStatusBarUIFlag(int flag) { return set("statusBarUIFlag", flag); }
        public Builder setLogoHidden(boolean hidden) { return set("logoHidden", hidden); }
        public Builder setSloganHidden(boolean hidden) { return set("sloganHidden", hidden); }
        public Builder setSwitchAccHidden(boolean hidden) { return set("switchAccHidden", hidden); }
        public Builder setSwitchAccText(String text) { return set("switchAccText", text); }
        public Builder setSwitchAccTextColor(int color) { return set("switchAccTextColor", color); }
        public Builder setSwitchAccTextSizeDp(int size) { return set("switchAccTextSizeDp", size); }
        public Builder setSwitchOffsetY(int offset) { return set("switchOffsetY", offset); }
        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }
        public Builder setCheckboxHidden(boolean hidden) { return set("checkboxHidden", hidden); }
        public Builder setLightColor(boolean light) { return set("lightColor", light); }
        public Builder setWebViewStatusBarColor(int color) { return set("webViewStatusBarColor", color); }
        public Builder setWebNavColor(int color) { return set("webNavColor", color); }
        public Builder setWebNavTextColor(int color) { return set("webNavTextColor", color); }
        public Builder setSloganTextColor(int color) { return set("sloganTextColor", color); }
        public Builder setSloganTextSizeDp(int size) { return set("sloganTextSizeDp", size); }
        public Builder setSloganOffsetY(int offset) { return set("sloganOffsetY", offset); }
        public Builder setNumFieldOffsetY(int offset) { return set("numFieldOffsetY", offset); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setNumberSizeDp(int size) { return set("numberSizeDp", size); }
        public Builder setLogBtnHeight(int height) { return set("logBtnHeight", height); }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return set("logBtnMarginLeftAndRight", margin); }
        public Builder setLogBtnOffsetY(int offset) { return set("logBtnOffsetY", offset); }
        public Builder setLogBtnTextSizeDp(int size) { return set("logBtnTextSizeDp", size); }
        public Builder setLogBtnText(String text) { return set("logBtnText", text); }
        public Builder setLogBtnBackgroundPath(String path) { return set("logBtnBackgroundPath", path); }
        public Builder setWebNavTextSizeDp(int size) { return set("webNavTextSizeDp", size); }
        public Builder setAuthPageActIn(String in, String out) { return set("authPageActIn", new Object[]{in, out}); }
        public Builder setAuthPageActOut(String in, String out) { return set("authPageActOut", new Object[]{in, out}); }
        public Builder setVendorPrivacyPrefix(String prefix) { return set("vendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return set("vendorPrivacySuffix", suffix); }
        public Builder setLogoImgPath(String path) { return set("logoImgPath", path); }
        public Builder setLogoHeight(int height) { return set("logoHeight", height); }
        public Builder setLogoWidth(int width) { return set("logoWidth", width); }
        public Builder setLogoOffsetY(int offset) { return set("logoOffsetY", offset); }
        public Builder setScreenOrientation(int orientation) { return set("screenOrientation", orientation); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
