/*
 * Checks QQHelper's login. Without QQ it only shows a toast. QQ's answer, delivered as an activity
 * result, reaches Dart as qq_login only when it holds an openid.
 */
package com.velnono.user.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnono.user.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class QQTest extends AppTestBase {
    @Test
    public void withoutQQLoginOnlyToasts() {
        QQHelper.getInstance().login();
        assertEquals("未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void qqsAnswerReachesDartOnlyWithAnOpenid() {
        installApp("com.tencent.mobileqq");

        login("{\"access_token\":\"t1\",\"expires_in\":\"7776000\",\"openid\":\"o1\"}");
        assertEquals(1, dartCalls.size());
        assertEquals("qq_login", dartCalls.get(0).method);
        // Only access_token and openid are passed on; expires_in is dropped.
        assertEquals(map("access_token", "t1", "openid", "o1"), dartCalls.get(0).arguments);

        login("{\"access_token\":\"t2\",\"expires_in\":\"7776000\"}");
        // The answer without an openid adds no call.
        assertEquals(1, dartCalls.size());
    }

    private void login(String answer) {
        QQHelper.getInstance().login();
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Delivering the result as QQ would, then idling, lets the posted Dart call run.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("response", answer));
        idle();
    }
}
