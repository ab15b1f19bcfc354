package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131165336;
        public static final int umeng_socialize_btn_bg = 2131165337;
        public static final int umeng_socialize_copy = 2131165338;
        public static final int umeng_socialize_copyurl = 2131165339;
        public static final int umeng_socialize_delete = 2131165340;
        public static final int umeng_socialize_edit_bg = 2131165341;
        public static final int umeng_socialize_menu_default = 2131165343;
        public static final int umeng_socialize_more = 2131165344;
        public static final int umeng_socialize_share_music = 2131165347;
        public static final int umeng_socialize_share_video = 2131165348;
        public static final int umeng_socialize_share_web = 2131165349;

        private drawable() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131624020;
        public static final int umeng_socialize_sharetolinkin = 2131624021;
        public static final int umeng_socialize_sharetorenren = 2131624022;
        public static final int umeng_socialize_sharetosina = 2131624023;
        public static final int umeng_socialize_sharetotencent = 2131624024;
        public static final int umeng_socialize_sharetotwitter = 2131624025;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131689747;
        public static final int umeng_socialize_popup_dialog = 2131689844;

        private style() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131427382;
        public static final int umeng_socialize_oauth_dialog = 2131427391;
        public static final int umeng_socialize_share = 2131427392;

        private layout() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131230889;
        public static final int root = 2131230898;
        public static final int socialize_image_view = 2131230923;
        public static final int socialize_text_view = 2131230924;
        public static final int umeng_back = 2131230975;
        public static final int umeng_del = 2131230976;
        public static final int umeng_image_edge = 2131230977;
        public static final int umeng_share_btn = 2131230978;
        public static final int umeng_share_icon = 2131230979;
        public static final int umeng_socialize_follow = 2131230980;
        public static final int umeng_socialize_follow_check = 2131230981;
        public static final int umeng_socialize_share_bottom_area = 2131230982;
        public static final int umeng_socialize_share_edittext = 2131230983;
        public static final int umeng_socialize_share_titlebar = 2131230984;
        public static final int umeng_socialize_share_word_num = 2131230985;
        public static final int umeng_socialize_titlebar = 2131230986;
        public static final int umeng_title = 2131230987;
        public static final int umeng_web_title = 2131230988;
        public static final int webView = 2131230999;

        private id() {
        }
    }
}
