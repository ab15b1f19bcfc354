/*
 * Drives the one-tap phone login page from Dart's side. init_auth_sdk and start_login go through
 * the channel, the started LoginAuthActivity is built by hand, and its views are tapped by their
 * text. Each outcome is checked by the single auth_result call sent to Dart, by a toast, or by
 * which app was started. The terms box starts unticked and must be tapped first.
 */
package com.velnono.user.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.velnono.user.AppTestBase;
import com.velnono.user.R;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends AppTestBase {
    /**
     * Texts shown on the page; tap finds the login button and the terms link by them.
     */
    private static final String LOGIN = "本机号码一键登录";
    private static final String TERMS = "《用户条款》";
    private LoginAuthActivity page;

    /** Gives the secret and asks for the login, as Dart does. */
    private void startLogin(String secret) {
        call("init_auth_sdk", map("secretKey", secret));
        call("start_login", null);
    }

    /** Starts the login and builds the page it started. */
    private void openPage() {
        startLogin("secret");
        // Robolectric only records the intent that start_login started, so the page is built from
        // it here.
        page = Robolectric.buildActivity(LoginAuthActivity.class,
                shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Taps the page's view showing this text (or described by it), then lets the posts run. */
    private void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first matching view is tapped. If none matches, get throws and the test fails.
        found.get(0).performClick();
        // Idling runs the posted work, such as FlutterUserInvoke's call to Dart, before the
        // asserts.
        idle();
    }

    private MethodCall onlyDartCall() {
        assertEquals(1, dartCalls.size());
        assertEquals("auth_result", dartCalls.get(0).method);
        return dartCalls.get(0);
    }

    @Test
    public void startLoginOpensThePageWithTheAppsLayout() {
        openPage();
        // With a non-empty secret, the environment reports usable, unlike in StartTest.
        assertEquals(true, call("check_env_available", null));
        assertNotNull(page.findViewById(R.id.weixin_login));
    }

    @Test
    public void loginWithTheBoxTickedSendsAToken() {
        openPage();
        tap(TERMS);
        tap(LOGIN);
        MethodCall result = onlyDartCall();
        // 600000 is the code sent with a token on a successful login.
        assertEquals("600000", result.argument("errorCode"));
        assertFalse(result.<String>argument("token").isEmpty());
    }

    @Test
    public void loginWithTheBoxUntickedOnlyToasts() {
        openPage();
        tap(LOGIN);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // An unticked box stops the login before anything reaches Dart.
        assertTrue(dartCalls.isEmpty());
    }

    @Test
    public void theReturnButtonCancels() {
        openPage();
        tap("返回");
        MethodCall result = onlyDartCall();
        // Cancelling sends an empty token with 700000 and closes the page.
        assertEquals("", result.argument("token"));
        assertEquals("700000", result.argument("errorCode"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theSwitchTextSendsItsCodeAndClosesThePage() {
        openPage();
        tap("其他登录方式");
        assertEquals("700001", onlyDartCall().argument("errorCode"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptySecretOpensNothing() {
        // An empty secret leaves the environment unusable, and start_login opens no page.
        startLogin("");
        assertEquals(false, call("check_env_available", null));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatWithTheBoxTickedAsksWeChatAndClosesThePage() {
        installApp("com.tencent.mm");
        openPage();
        tap(TERMS);
        page.findViewById(R.id.weixin_login).performClick();
        // The login request shows up as a started activity in WeChat's package, and the page
        // finishes.
        assertEquals("com.tencent.mm", shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void qqWithTheBoxTickedAsksQQAndClosesThePage() {
        installApp("com.tencent.mobileqq");
        openPage();
        tap(TERMS);
        page.findViewById(R.id.qq_login).performClick();
        // QQ's login is started for a result, from MainActivity, in QQ's package.
        assertEquals("com.tencent.mobileqq", shadowOf(activity).getNextStartedActivityForResult().intent.getPackage());
        assertTrue(page.isFinishing());
    }

    @Test
    public void weChatWithTheBoxUntickedOnlyToasts() {
        openPage();
        page.findViewById(R.id.weixin_login).performClick();
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        // The toast asks the user to agree to the terms, and no activity is started.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
