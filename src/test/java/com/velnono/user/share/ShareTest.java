/*
 * Sends share calls through the channel and checks what reaches WeChat: the started intent's
 * package and extras, the toast for its answer, and the cases in which nothing is started. Each
 * share starts from the activity that is current at that moment, so a newly set-up MainActivity
 * takes over.
 */
package com.velnono.user.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnono.user.AppTestBase;
import com.velnono.user.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTestBase {
    @Test
    public void aTextShareGoesToWechatAndItsAnswerIsShown() {
        installApp("com.tencent.mm");
        share("TEXT", "text", "hello");
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", sent.getPackage());
        // The text travels as EXTRA_TEXT of an intent started for a result in WeChat's package.
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
        // RESULT_OK is shown as success, and RESULT_CANCELED below as a cancelled share.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        share("TEXT", "text", "hello");
        sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebShareHandsTheUrl() {
        installApp("com.tencent.mm");
        share("WEB", "url", "https://velnono.com/a");
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("https://velnono.com/a", sent.getStringExtra("url"));
    }

    @Test
    public void eachShareStartsAfreshFromTheCurrentActivity() {
        installApp("com.tencent.mm");
        share("WEB", "url", "https://velnono.com/a");
        // Setting up a new MainActivity makes it the resumed, current activity, so the next share
        // starts from it.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        share("TEXT", "text", "hello");
        // The url of the earlier web share must not carry over into the text share.
        assertFalse(shadowOf(recreated).getNextStartedActivityForResult().intent.hasExtra("url"));
    }

    @Test
    public void aMiniProgramShareHandsItsPageAndAccount() {
        installApp("com.tencent.mm");
        // A mini-program share passes its page path and account name as intent extras.
        call("share", map("channel", "WEIXIN", "mediaType", "UMMIN", "action", map("url", "https://velnono.com",
                "imageThumbUrl", "https://velnono.com/t.png", "path", "pages/home/index", "userName", "gh_velnono")));
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("pages/home/index", sent.getStringExtra("path"));
        assertEquals("gh_velnono", sent.getStringExtra("userName"));
    }

    @Test
    public void sharesThatCannotGoStartNothing() {
        // Without a channel, or with an empty action, nothing is started and no toast is shown.
        call("share", map("mediaType", "TEXT", "action", map("text", "hello")));
        call("share", map("channel", "WEIXIN", "mediaType", "TEXT", "action", map()));
        assertEquals(0, ShadowToast.shownToastCount());
        share("TEXT", "text", "hello");
        // Without WeChat installed, the share only shows a toast.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        installApp("com.tencent.mm");
        share("TEXT", "text", "");
        // Empty text is refused with a toast, even with WeChat installed.
        assertEquals("文本内容不可为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private void share(String mediaType, String key, String value) {
        // Every share here goes to WEIXIN with a one-entry action map.
        call("share", map("channel", "WEIXIN", "mediaType", mediaType, "action", map(key, value)));
    }

}
