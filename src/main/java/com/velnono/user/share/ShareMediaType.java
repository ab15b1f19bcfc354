package com.velnono.user.share;

/**
 * Names are matched against "mediaType" in ShareManager.share, so renaming one changes the
 * accepted value.
 */
public enum ShareMediaType {
    //文本
    TEXT,

    //图片
    IMAGE,

    //网页
    WEB,

    //小程序
    UMMIN,

    //视频
    VIDEO,
}
