/*
 * Drives WeChat's login answer through WXEntryActivity to Dart. It also checks that WeChat's
 * refresh broadcast makes the SDK register the app once more.
 */
package com.velnono.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnono.user.wxapi.WXEntryActivity;
import com.velnono.user.wxapi.WechatHelper;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WechatTest extends AppTestBase {
    @Test
    public void wechatsAuthAnswerReachesDartAsWechatLogin() {
        installApp("com.tencent.mm");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Bundle bundle = new Bundle();
        // The response is packed into a bundle the way WeChat sends it.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(activity, args);
        // Robolectric records the activity that MMessageActV2 started instead of opening it, so
        // the intent is taken from there.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        // Building the activity runs onCreate and so onResp, which posts the Dart call. Idling
        // then runs that post.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        idle();

        assertEquals("wechat_login", dartCalls.get(0).method);
        assertEquals("wx-code-1", ((Map<?, ?>) dartCalls.get(0).arguments).get("code"));
    }

    @Test
    public void theRefreshBroadcastRegistersTheAppAgain() {
        installApp("com.tencent.mm");
        // Creating the helper registers the app once, before the count is taken.
        WechatHelper.getInstance();
        long before = registrations();
        activity.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        idle();
        // Exactly one more registration broadcast must follow the refresh.
        assertEquals(before + 1, registrations());
    }

    /** registerApp tells WeChat by a broadcast of its own. */
    private static long registrations() {
        return shadowOf(HouseUserApplication.getInstance()).getBroadcastIntents().stream()
                .filter(i -> "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction()))
                .count();
    }
}
