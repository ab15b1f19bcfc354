package com.velnono.user.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnono.user.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTestBase {
    @Test
    public void aTextShareGoesToWechatAndItsAnswerIsShown() {
        installApp("com.tencent.mm");
        share("TEXT", "text", "hello");
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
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
    public void sharesThatCannotGoStartNothing() {
        call("share", map("mediaType", "TEXT", "action", map("text", "hello")));
        call("share", map("channel", "WEIXIN", "mediaType", "TEXT", "action", map()));
        assertEquals(0, ShadowToast.shownToastCount());
        share("TEXT", "text", "hello");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        installApp("com.tencent.mm");
        share("TEXT", "text", "");
        assertEquals("文本内容不可为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private void share(String mediaType, String key, String value) {
        call("share", map("channel", "WEIXIN", "mediaType", mediaType, "action", map(key, value)));
    }

}
