package com.velnono.user.share;

/**
 * Constant names are matched against the "channel" string from Flutter, so renaming one changes
 * the accepted value.
 */
public enum ShareChannelType {
    //微信好友
    WEIXIN,

    //微信朋友圈
    WEIXIN_CIRCLE,

    //QQ好友
    QQ,

    //qq空间
    QZONE,

    //新浪微博
    SINA,
}
