package com.soldera.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_in_anim = 2130772004;
        public static final int dialog_out_anim = 2130772005;

        private anim() {
        }
    }

    public static final class attr {
        public static final int paint_color = 2130969638;
        public static final int pwv_asterisk = 2130969686;
        public static final int pwv_borderColor = 2130969687;
        public static final int pwv_borderStyle = 2130969688;
        public static final int pwv_haveInputBorderColor = 2130969689;
        public static final int pwv_maxLength = 2130969690;
        public static final int pwv_pwdColor = 2130969691;
        public static final int pwv_pwdStyle = 2130969692;
        public static final int pwv_radius = 2130969693;
        public static final int pwv_spacing = 2130969694;
        public static final int pwv_strokeWidth = 2130969695;
        public static final int titleBar_backDrawable = 2130970140;
        public static final int titleBar_background = 2130970141;
        public static final int titleBar_contentHeight = 2130970142;
        public static final int titleBar_isTitleCenter = 2130970143;
        public static final int titleBar_leftPadding = 2130970144;
        public static final int titleBar_rightPadding = 2130970145;
        public static final int titleBar_title = 2130970146;
        public static final int titleBar_titleStyle = 2130970147;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_202327 = 2131099795;
        public static final int color_E51212 = 2131099814;
        public static final int color_F38C22 = 2131099816;
        public static final int color_F53F3F = 2131099819;
        public static final int color_cc000000 = 2131099824;
        public static final int color_white = 2131099827;
        public static final int common_title_bar_color = 2131099841;
        public static final int common_title_bar_text_color = 2131099842;
        public static final int transparent = 2131100784;
        public static final int white = 2131100880;

        private color() {
        }
    }

    public static final class dimen {
        public static final int common_title_bar_font_size = 2131165318;
        public static final int common_title_bar_height = 2131165319;
        public static final int common_title_bar_left_padding = 2131165320;
        public static final int common_title_bar_right_padding = 2131165321;
        public static final int home_bottom_tab_bar_height = 2131165494;
        public static final int min_font_size_10 = 2131165925;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int cm_icon_arrow_down = 2131231071;
        public static final int cm_icon_back_black = 2131231072;
        public static final int cm_icon_back_white = 2131231073;
        public static final int cm_icon_card_empty = 2131231074;
        public static final int cm_icon_close = 2131231075;
        public static final int cm_icon_close_circle = 2131231076;
        public static final int cm_icon_close_circle_black = 2131231077;
        public static final int cm_icon_doc = 2131231079;
        public static final int cm_icon_empty_ftt = 2131231080;
        public static final int cm_icon_jt = 2131231082;
        public static final int cm_icon_net_error_ftt = 2131231083;
        public static final int cm_icon_pdf = 2131231084;
        public static final int cm_icon_pic = 2131231085;
        public static final int cm_icon_player_pause = 2131231086;
        public static final int cm_icon_player_start = 2131231087;
        public static final int cm_icon_share_circle = 2131231088;
        public static final int cm_icon_share_save = 2131231089;
        public static final int cm_icon_share_wx = 2131231090;
        public static final int cm_icon_title_share_wx = 2131231091;
        public static final int cm_icon_xls = 2131231092;
        public static final int common_loading_gif = 2131231107;
        public static final int common_title_bar_bg = 2131231109;
        public static final int selector_switch_thumb = 2131231831;
        public static final int selector_switch_track = 2131231832;
        public static final int thumb_switch_normal = 2131231877;
        public static final int thumb_switch_press = 2131231878;
        public static final int track_switch_normal = 2131231890;
        public static final int track_switch_selected = 2131231891;
        public static final int cm_logo = 2131231093;
        public static final int placeholder_icon_img = 2131231732;
        public static final int common_ftt_loading = 2131231105;
        public static final int login_password_bg = 2131231631;
        public static final int cm_ic_default_head = 2131231070;
        public static final int cm_icon_full_screen = 2131231081;
        public static final int cm_icon_close_screen = 2131231078;
        public static final int dot_select = 2131231234;
        public static final int dot_select_not = 2131231235;
        public static final int dot_select_wel_yes = 2131231237;
        public static final int dot_select_wel_no = 2131231236;

        private drawable() {
        }
    }

    public static final class id {
        public static final int asterisk = 2131361921;
        public static final int btn_fullscreen;
        public static final int centerBtn;
        public static final int centerRed;
        public static final int circle;
        public static final int exo_bottom_bar;
        public static final int exo_center_controls;
        public static final int exo_duration;
        public static final int exo_play_pause;
        public static final int exo_position;
        public static final int iv;
        public static final int ivLoading;
        public static final int iv_title_back;
        public static final int layout_title_content;
        public static final int layout_title_right;
        public static final int line;
        public static final int main = 2131363075;
        public static final int plaintext = 2131363355;
        public static final int playerView;
        public static final int progress_bar;
        public static final int recyclerView;
        public static final int save;
        public static final int share_wx;
        public static final int share_wx_circle;
        public static final int statusBarHolder;
        public static final int title;
        public static final int titleBar;
        public static final int topBar;
        public static final int topLine;
        public static final int tvBottom;
        public static final int tvBottomBtn;
        public static final int tvBottomCenter;
        public static final int tvBottomLeft;
        public static final int tvBottomRight;
        public static final int tvCancel;
        public static final int tvContent;
        public static final int tvHint;
        public static final int tvName;
        public static final int tvTitle;
        public static final int tvTopBtn;
        public static final int tv_title;
        public static final int webView;
        public static final int wx;
        public static final int box = 2131361989;
        public static final int back = 2131361934;
        public static final int close = 2131362171;

        private id() {
        }

        static {
            save = 2131363575;
            share_wx = 2131363649;
            share_wx_circle = 2131363650;
            wx = 2131364467;
            statusBarHolder = 2131363731;
            titleBar = 2131363862;
            layout_title_content = 2131362957;
            layout_title_right = 2131362958;
            iv_title_back = 2131362918;
            title = 2131363859;
            tv_title = 2131364304;
            recyclerView = 2131363467;
            topLine = 2131363887;
            tvCancel = 2131364136;
            webView = 2131364449;
            progress_bar = 2131363395;
            iv = 2131362866;
            btn_fullscreen = 2131362032;
            ivLoading = 2131362878;
            tvHint = 2131364151;
            playerView = 2131363359;
            centerBtn = 2131362086;
            centerRed = 2131362089;
            circle = 2131362126;
            tvBottomCenter = 2131364132;
            tvBottom = 2131364130;
            tvBottomBtn = 2131364131;
            topBar = 2131363881;
            tvBottomRight = 2131364134;
            tvBottomLeft = 2131364133;
            tvTopBtn = 2131364166;
            tvName = 2131364154;
            tvContent = 2131364142;
            line = 2131362972;
            exo_bottom_bar = 2131362420;
            exo_center_controls = 2131362422;
            exo_duration = 2131362428;
            exo_play_pause = 2131362446;
            exo_position = 2131362448;
            tvTitle = 2131364161;
        }
    }

    public static final class layout {
        public static final int activity_web = 2131558488;
        public static final int common_title_bar = 2131558565;
        public static final int dialog_common_hint = 2131558775;
        public static final int dialog_exit_input_hint = 2131558779;
        public static final int dialog_item_select = 2131558785;
        public static final int dialog_item_select_child_layout = 2131558786;
        public static final int dialog_loading_layout = 2131558788;
        public static final int dialog_permission_tip = 2131558793;
        public static final int dialog_share_layout = 2131558799;
        public static final int exo_playback_control_view = 2131558807;
        public static final int layout_content_empty = 2131558928;
        public static final int layout_content_empty_card = 2131558929;
        public static final int layout_content_net_error = 2131558931;
        public static final int layout_player_view = 2131558935;
        public static final int layout_share_bottom = 2131558937;

        private layout() {
        }
    }

    public static final class string {
        public static final int agree = 2131952011;
        public static final int common_permission_background_location_fail_hint = 2131952173;
        public static final int common_permission_background_sensors_fail_hint = 2131952174;
        public static final int common_permission_comma = 2131952180;
        public static final int common_permission_denied = 2131952182;
        public static final int common_permission_description = 2131952183;
        public static final int common_permission_fail_assign_hint = 2131952188;
        public static final int common_permission_fail_hint = 2131952189;
        public static final int common_permission_goto_setting_page = 2131952191;
        public static final int common_permission_granted = 2131952192;
        public static final int common_permission_manual_assign_fail_hint = 2131952198;
        public static final int common_permission_manual_fail_hint = 2131952199;
        public static final int common_permission_media_location_hint_fail = 2131952200;
        public static final int common_permission_message = 2131952201;
        public static final int common_permission_alert = 2131952168;
        public static final int common_permission_location = 2131952196;
        public static final int common_permission_microphone = 2131952202;
        public static final int common_permission_storage = 2131952210;
        public static final int common_permission_phone = 2131952206;
        public static final int common_permission_camera = 2131952179;
        public static final int common_permission_body_sensors = 2131952175;
        public static final int common_permission_call_logs = 2131952178;
        public static final int common_permission_contacts = 2131952181;
        public static final int common_permission_calendar = 2131952177;
        public static final int common_permission_sms = 2131952209;
        public static final int common_permission_activity_recognition_api29 = 2131952165;
        public static final int common_permission_activity_recognition_api30 = 2131952166;
        public static final int common_permission_body_sensors_background = 2131952176;
        public static final int common_permission_access_media_location = 2131952164;
        public static final int common_permission_location_background = 2131952197;
        public static final int common_permission_all_file_access = 2131952169;
        public static final int common_permission_post_notifications = 2131952208;
        public static final int common_permission_picture_in_picture = 2131952207;
        public static final int common_permission_nearby_devices = 2131952205;
        public static final int common_permission_apps_with_usage_access = 2131952172;
        public static final int common_permission_music_and_audio = 2131952204;
        public static final int common_permission_image_and_video = 2131952194;
        public static final int common_permission_alarms_reminders = 2131952167;
        public static final int common_permission_display_over_other_apps = 2131952186;
        public static final int common_permission_install_unknown_apps = 2131952195;
        public static final int common_permission_vpn = 2131952212;
        public static final int common_permission_modify_system_settings = 2131952203;
        public static final int common_permission_do_not_disturb_access = 2131952187;
        public static final int common_permission_get_installed_apps = 2131952190;
        public static final int common_permission_ignore_battery_optimize = 2131952193;
        public static final int common_permission_allow_notifications = 2131952170;
        public static final int common_permission_allow_notifications_access = 2131952171;
        public static final int common_permission_unknown = 2131952211;
        public static final int upload_image_video_permission_description = 2131953327;
        public static final int qrcode_save_permission_description = 2131952755;
        public static final int reject = 2131952772;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomTabText = 2132017469;
        public static final int SwitchStyle = 2132017633;
        public static final int titleBar_baseStyle = 2132018400;
        public static final int titleBar_textAppearanceBlod = 2132018403;
        public static final int titleBar_transparentStyle = 2132018404;
        public static final int main_menu_animStyle = 2132018399;
        public static final int titleBar_menuTextAppearance = 2132018401;
        public static final int titleBar_textAppearance = 2132018402;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CommonTitleBar;
        public static final int CommonTitleBar_titleBar_backDrawable = 0;
        public static final int CommonTitleBar_titleBar_background = 1;
        public static final int CommonTitleBar_titleBar_contentHeight = 2;
        public static final int CommonTitleBar_titleBar_isTitleCenter = 3;
        public static final int CommonTitleBar_titleBar_leftPadding = 4;
        public static final int CommonTitleBar_titleBar_rightPadding = 5;
        public static final int CommonTitleBar_titleBar_title = 6;
        public static final int CommonTitleBar_titleBar_titleStyle = 7;
        public static final int[] PasswordInputView;
        public static final int PasswordInputView_pwv_asterisk = 0;
        public static final int PasswordInputView_pwv_borderColor = 1;
        public static final int PasswordInputView_pwv_borderStyle = 2;
        public static final int PasswordInputView_pwv_haveInputBorderColor = 3;
        public static final int PasswordInputView_pwv_maxLength = 4;
        public static final int PasswordInputView_pwv_pwdColor = 5;
        public static final int PasswordInputView_pwv_pwdStyle = 6;
        public static final int PasswordInputView_pwv_radius = 7;
        public static final int PasswordInputView_pwv_spacing = 8;
        public static final int PasswordInputView_pwv_strokeWidth = 9;
        public static final int[] UnreadCountTextView;
        public static final int UnreadCountTextView_paint_color = 0;

        private styleable() {
        }

        static {
            int[] commonTitleBarAttrs = {attr.titleBar_backDrawable, attr.titleBar_background, attr.titleBar_contentHeight, attr.titleBar_isTitleCenter, attr.titleBar_leftPadding, attr.titleBar_rightPadding, attr.titleBar_title, attr.titleBar_titleStyle};
            CommonTitleBar = commonTitleBarAttrs;
            int[] passwordInputViewAttrs = {attr.pwv_asterisk, attr.pwv_borderColor, attr.pwv_borderStyle, attr.pwv_haveInputBorderColor, attr.pwv_maxLength, attr.pwv_pwdColor, attr.pwv_pwdStyle, attr.pwv_radius, attr.pwv_spacing, attr.pwv_strokeWidth};
            PasswordInputView = passwordInputViewAttrs;
            int[] unreadCountTextViewAttrs = {attr.paint_color};
            UnreadCountTextView = unreadCountTextViewAttrs;
        }
    }
}
