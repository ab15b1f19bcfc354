/*
 * Every platform is reached the same way, through one Intent to that platform's package, whereas
 * the real SDK shares through each platform's own API.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;

/**
 * Stand-in for the share SDK (not served): hands text or a medium to the platform's app with an
 * ACTION_SEND Intent for result: EXTRA_TEXT, "url", "title", "description", "thumb" (its url),
 * "file" (an image's File), "path" (a mini program's page), "userName" (a WeChat mini program's
 * account).
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getPackageName())
                .putExtra(Intent.EXTRA_TEXT, text);
        if (media != null) {
            UMImage thumb = media.getThumbImage();
            intent.putExtra("url", media.toUrl())
                    .putExtra("title", media.getTitle())
                    .putExtra("description", media.getDescription())
                    .putExtra("thumb", thumb == null ? null : thumb.toUrl());
            if (media instanceof UMImage) {
                intent.putExtra("file", ((UMImage) media).asFileImage());
            } else if (media instanceof UMMin) {
                intent.putExtra("path", ((UMMin) media).getPath())
                        .putExtra("userName", ((UMMin) media).getUserName());
            } else if (media instanceof UMQQMini) {
                intent.putExtra("path", ((UMQQMini) media).getPath());
            }
        }
        UMShareAPI api = UMShareAPI.get(activity);
        api.platform = platform;
        api.listener = listener;
        activity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
    }

    public void close() {
        platform = null;
        text = null;
        media = null;
        listener = null;
    }
}
