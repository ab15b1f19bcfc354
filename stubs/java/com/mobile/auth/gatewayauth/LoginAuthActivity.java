/*
 * The masked number comes from the SIM's line number, and a login hands out a random UUID as the
 * token; the real SDK gets both the masked number and the token from the carrier's network.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.UUID;

/**
 * Stand-in for the number-auth SDK (a sign-in service): a plain auth page built in code from the
 * helper's settings, with the app's registered layout at the bottom.
 */
public class LoginAuthActivity extends Activity {
    private final PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.instance;
    private CheckBox box;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.page = this;
        AuthUIConfig config = helper.uiConfig;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        ImageView back = new ImageView(this);
        back.setImageResource(getResources().getIdentifier((String) config.get("navReturnImgPath"), "drawable", getPackageName()));
        back.setContentDescription("返回");
        back.setOnClickListener(v -> cancel("700010"));
        root.addView(back);

        String number = getSystemService(TelephonyManager.class).getLine1Number();
        if (!TextUtils.isEmpty(number)) {
            add(root, new TextView(this), number.replaceAll("(\\d{3})\\d+(\\d{4})", "$1****$2"), null);
        }
        add(root, new Button(this), config.get("logBtnText"), v -> login());
        box = add(root, new CheckBox(this), "" + config.get("privacyBefore")
                + ((Object[]) config.get("appPrivacyOne"))[0] + ((Object[]) config.get("appPrivacyTwo"))[0],
                v -> click("700003"));
        box.setChecked((Boolean) config.get("privacyState"));
        add(root, new TextView(this), config.get("switchAccText"), v -> {
            click("700001");
            helper.report(false, "700001", "");
        });

        View custom = LayoutInflater.from(this).inflate(helper.xmlConfig.layoutId, root, false);
        root.addView(custom);
        helper.xmlConfig.delegate.setRootView(custom);
        setContentView(root);
    }

    private <T extends TextView> T add(LinearLayout root, T view, Object text, View.OnClickListener onClick) {
        view.setText((String) text);
        view.setOnClickListener(onClick);
        root.addView(view);
        return view;
    }

    /** Tells the app of a tap, with the box's state as the payload. */
    private void click(String code) {
        helper.clickListener.onClick(code, this, "{\"isChecked\":" + box.isChecked() + "}");
    }

    private void login() {
        click("700002");
        if (box.isChecked()) {
            helper.report(true, "600000", UUID.randomUUID().toString());
        } else {
            Toast.makeText(this, "请先勾选同意服务条款", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        cancel("700011");
    }

    private void cancel(String code) {
        if (helper.userControlsCancel) {
            click(code);
        } else {
            click("700000");
            helper.report(false, "700000", "");
            finish();
        }
    }
}
