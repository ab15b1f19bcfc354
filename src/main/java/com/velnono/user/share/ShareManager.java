/*
 * Shares text, images, web pages, mini programs or videos through UMeng's ShareAction, driven by a
 * params map. share checks the channel and action keys, confirms the target app is installed,
 * makes a new ShareAction from the current activity and dispatches on mediaType to one share
 * method. Each share method checks its own keys and maps the channel to a SHARE_MEDIA platform.
 * The shared listener shows a toast and closes whatever ShareAction the field holds when it fires.
 * The first getInstance call also builds the QQHelper singleton, so the Tencent SDK instance
 * exists before any share.
 */
package com.velnono.user.share;

import android.text.TextUtils;
import android.widget.Toast;

import com.velnono.user.HouseUserApplication;
import com.velnono.user.qq.QQHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.HashMap;

/**
 * Singleton wrapping UMShareAPI and the ShareAction of the latest share, which most shares use.
 */
public class ShareManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ShareManager instance;
    UMShareAPI umShareAPI;
    /**
     * Replaced on every share that passes the install check; the listener closes the action held
     * here when it fires.
     */
    ShareAction shareAction;

    /**
     * Only shareText and shareUmmin attach this listener; image, web and video shares run without
     * it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            // The action is closed on success, failure and cancel alike.
            shareAction.close();
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
            shareAction.close();
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
            shareAction.close();
        }
    };

    private ShareManager() {
        umShareAPI = UMShareAPI.get(HouseUserApplication.getInstance().getApplicationContext());
        // Called only for its side effect of building the QQHelper singleton.
        QQHelper.getInstance();
        // Bound to the activity that is current when the singleton is first built; each share
        // replaces it with a fresh action from the activity that is current then.
        this.shareAction = new ShareAction(HouseUserApplication.getInstance().getCurrentActivity());
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * channel and mediaType are expected to be names of ShareChannelType and ShareMediaType
     * constants, and action a HashMap. For example, {channel: "QQ", mediaType: "WEB", action:
     * {url: ...}} reaches shareWeb. A missing channel or action key, or an empty action, returns
     * with no message.
     */
    public void share(HashMap<String, Object> params) {
        if (!params.containsKey("channel") || !params.containsKey("action")) {
            return;
        }
        String channel = (String) params.get("channel");
        String mediaType = (String) params.get("mediaType");
        // Unchecked cast: an action value that is not a HashMap throws ClassCastException here.
        HashMap<String, Object> action = (HashMap<String, Object>) params.get("action");
        if (action == null || action.isEmpty()) {
            return;
        }

        // Runs before the new ShareAction is made, so a missing app leaves the previous action in
        // place.
        if (!isInstallApp(channel)) {
            return;
        }
        // No text or media of an earlier share is carried over, and a recreated activity is used.
        shareAction = new ShareAction(HouseUserApplication.getInstance().getCurrentActivity());

        // A null mediaType, or one matching no constant, ends here with nothing shared and no
        // message.
        if (TextUtils.equals(mediaType, ShareMediaType.TEXT.name())) {
            shareText(channel, action);
        } else if (TextUtils.equals(mediaType, ShareMediaType.IMAGE.name())) {
            shareImage(channel, action);
        } else if (TextUtils.equals(mediaType, ShareMediaType.WEB.name())) {
            shareWeb(channel, action);
        } else if (TextUtils.equals(mediaType, ShareMediaType.UMMIN.name())) {
            shareUmmin(channel, action);
        } else if (TextUtils.equals(mediaType, ShareMediaType.VIDEO.name())) {
            shareVideo(channel, action);
        }
    }

    //判断是否安装对应平台的客户端
    private boolean isInstallApp(String channel) {
        // WEIXIN_CIRCLE is checked against SHARE_MEDIA.WEIXIN and QZONE against SHARE_MEDIA.QQ. An
        // unrecognised channel returns false without a toast, which stops share silently.
        if (TextUtils.equals(channel, ShareChannelType.WEIXIN.name())) {
            boolean res = umShareAPI.isInstall(HouseUserApplication.getInstance().getCurrentActivity(),
                    SHARE_MEDIA.WEIXIN);
            if (!res) {
                Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            }
            return res;
        } else if (TextUtils.equals(channel, ShareChannelType.WEIXIN_CIRCLE.name())) {
            boolean res = umShareAPI.isInstall(HouseUserApplication.getInstance().getCurrentActivity(), SHARE_MEDIA.WEIXIN);
            if (!res) {
                Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            }
            return res;
        } else if (TextUtils.equals(channel, ShareChannelType.QQ.name())) {
            boolean res = umShareAPI.isInstall(HouseUserApplication.getInstance().getCurrentActivity(), SHARE_MEDIA.QQ);
            if (!res) {
                Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
            }
            return res;
        } else if (TextUtils.equals(channel, ShareChannelType.QZONE.name())) {
            boolean res = umShareAPI.isInstall(HouseUserApplication.getInstance().getCurrentActivity(), SHARE_MEDIA.QQ);
            if (!res) {
                Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
            }
            return res;
        } else if (TextUtils.equals(channel, ShareChannelType.SINA.name())) {
            boolean res = umShareAPI.isInstall(HouseUserApplication.getInstance().getCurrentActivity(), SHARE_MEDIA.SINA);
            if (!res) {
                Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "请先安装新浪微博客户端", Toast.LENGTH_SHORT).show();
            }
            return res;
        } else {
            return false;
        }
    }

    /**
     * Unknown channels fall back to WEIXIN, but share never gets here with one, because
     * isInstallApp has already returned false for it.
     */
    private SHARE_MEDIA getPlatform(String channel) {
        if (TextUtils.equals(channel, ShareChannelType.WEIXIN.name())) {
            return SHARE_MEDIA.WEIXIN;
        } else if (TextUtils.equals(channel, ShareChannelType.WEIXIN_CIRCLE.name())) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (TextUtils.equals(channel, ShareChannelType.QQ.name())) {
            return SHARE_MEDIA.QQ;
        } else if (TextUtils.equals(channel, ShareChannelType.QZONE.name())) {
            return SHARE_MEDIA.QZONE;
        } else if (TextUtils.equals(channel, ShareChannelType.SINA.name())) {
            return SHARE_MEDIA.SINA;
        } else {
            return SHARE_MEDIA.WEIXIN;
        }
    }

    private void shareText(String channel, HashMap<String, Object> action) {
        // A missing text key returns silently; a text that is present but null or empty shows a
        // toast.
        if (!action.containsKey("text")) {
            return;
        }
        String text = (String) action.get("text");
        if (text == null || text.length() == 0) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "文本内容不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        shareAction.setPlatform(getPlatform(channel))
                .withText(text)
                .setCallback(shareListener)
                .share();
    }

    private void shareImage(String channel, HashMap<String, Object> action) {
        String imageUrl = (String) action.get("imageUrl");
        String filePath = (String) action.get("filePath");
        if ((imageUrl == null || imageUrl.length() == 0) && (filePath == null || filePath.length() == 0)) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "图片地址不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UMImage umImage = null;
        // imageUrl wins when both are given. filePath is used only when imageUrl is null or empty;
        // for example, imageUrl "" with a local filePath shares that file.
        if (imageUrl != null && imageUrl.length() > 0) {
            umImage = new UMImage(HouseUserApplication.getInstance().getApplicationContext(), imageUrl);
        } else if (filePath != null && filePath.length() > 0) {
            File file = new File(filePath);
            umImage = new UMImage(HouseUserApplication.getInstance().getApplicationContext(), file);
        }
        shareAction.setPlatform(getPlatform(channel))
                .withMedia(umImage)
                .share();
    }

    private void shareWeb(String channel, HashMap<String, Object> action) {
        String title = (String) action.get("title");
        String thumb = (String) action.get("thumb");
        String description = (String) action.get("description");
        String url = (String) action.get("url");
        if (url == null || url.length() == 0) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "链接地址不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only url is required. A null title or description is passed to UMWeb as is, and the
        // thumbnail is set only for a non-empty thumb.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        if (thumb != null && thumb.length() > 0) {
            umWeb.setThumb(new UMImage(HouseUserApplication.getInstance().getApplicationContext(), thumb));
        }
        umWeb.setDescription(description);
        shareAction.setPlatform(getPlatform(channel))
                .withMedia(umWeb)
                .share();
    }

    private void shareUmmin(String channel, HashMap<String, Object> action) {
        String url = (String) action.get("url");
        String imageThumbUrl = (String) action.get("imageThumbUrl");
        String title = (String) action.get("title");
        String description = (String) action.get("description");
        String path = (String) action.get("path");
        String userName = (String) action.get("userName");
        // Only WEIXIN and QQ are handled here; any other channel, including WEIXIN_CIRCLE, returns
        // without sharing or a message.
        if (TextUtils.equals(channel, ShareChannelType.WEIXIN.name())) {
            UMMin umMin = new UMMin(url);
            umMin.setThumb(new UMImage(HouseUserApplication.getInstance().getApplicationContext(), imageThumbUrl));
            umMin.setTitle(title);
            umMin.setDescription(description);
            umMin.setPath(path);
            umMin.setUserName(userName);
            // Builds its own ShareAction instead of using the field, with path and userName taken
            // from action.
            new ShareAction(HouseUserApplication.getInstance().getCurrentActivity())
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else if (TextUtils.equals(channel, ShareChannelType.QQ.name())) {
            UMQQMini umqqMini = new UMQQMini(url);
            umqqMini.setThumb(new UMImage(HouseUserApplication.getInstance().getApplicationContext(), imageThumbUrl));
            umqqMini.setTitle(title);
            umqqMini.setDescription(description);
            // The QQ mini program ID and page path are fixed here, so action's path and userName
            // have no effect for QQ.
            umqqMini.setMiniAppId("YOUR_QQ_MINI_APP_ID");
            umqqMini.setPath("pages/index/index");
            shareAction.withMedia(umqqMini)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private void shareVideo(String channel, HashMap<String, Object> action) {
        String title = (String) action.get("title");
        String thumb = (String) action.get("thumb");
        String description = (String) action.get("description");
        String videoUrl = (String) action.get("videoUrl");
        if (videoUrl == null || videoUrl.length() == 0) {
            Toast.makeText(HouseUserApplication.getInstance().getApplicationContext(), "链接地址不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UMVideo umVideo = new UMVideo(videoUrl);
        umVideo.setTitle(title);
        // The thumbnail is set from thumb unconditionally; only videoUrl is checked before
        // building.
        umVideo.setThumb(new UMImage(HouseUserApplication.getInstance().getApplicationContext(), thumb));
        umVideo.setDescription(description);
        shareAction.setPlatform(getPlatform(channel))
                .withMedia(umVideo)
                .share();
    }
}
