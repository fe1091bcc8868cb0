package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int buttonSize = 2130968667;
        public static final int circleCrop = 2130968704;
        public static final int colorScheme = 2130968727;
        public static final int fastScrollEnabled = 2130968807;
        public static final int fastScrollHorizontalThumbDrawable = 2130968808;
        public static final int fastScrollHorizontalTrackDrawable = 2130968809;
        public static final int fastScrollVerticalThumbDrawable = 2130968810;
        public static final int fastScrollVerticalTrackDrawable = 2130968811;
        public static final int font = 2130968816;
        public static final int fontProviderAuthority = 2130968818;
        public static final int fontProviderCerts = 2130968819;
        public static final int fontProviderFetchStrategy = 2130968820;
        public static final int fontProviderFetchTimeout = 2130968821;
        public static final int fontProviderPackage = 2130968822;
        public static final int fontProviderQuery = 2130968823;
        public static final int fontStyle = 2130968824;
        public static final int fontWeight = 2130968826;
        public static final int imageAspectRatio = 2130968853;
        public static final int imageAspectRatioAdjust = 2130968854;
        public static final int layoutManager = 2130968877;
        public static final int reverseLayout = 2130969004;
        public static final int scopeUris = 2130969006;
        public static final int spanCount = 2130969029;
        public static final int stackFromEnd = 2130969035;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099810;
        public static final int notification_icon_bg_color = 2131099811;
        public static final int notification_material_background_media_default_color = 2131099812;
        public static final int primary_text_default_material_dark = 2131099817;
        public static final int ripple_material_light = 2131099822;
        public static final int secondary_text_default_material_dark = 2131099823;
        public static final int secondary_text_default_material_light = 2131099824;
        public static final int common_google_signin_btn_text_dark_default = 2131099716;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099717;
        public static final int common_google_signin_btn_text_dark_focused = 2131099718;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099719;
        public static final int common_google_signin_btn_text_light_default = 2131099721;
        public static final int common_google_signin_btn_text_light_disabled = 2131099722;
        public static final int common_google_signin_btn_text_light_focused = 2131099723;
        public static final int common_google_signin_btn_text_light_pressed = 2131099724;
        public static final int common_google_signin_btn_text_dark = 2131099715;
        public static final int common_google_signin_btn_tint = 2131099725;
        public static final int common_google_signin_btn_text_light = 2131099720;

        private color() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624164;
        public static final int s1 = 2131624154;
        public static final int s2 = 2131624155;
        public static final int s3 = 2131624156;
        public static final int s4 = 2131624157;
        public static final int s5 = 2131624158;
        public static final int s6 = 2131624159;
        public static final int common_google_play_services_enable_button = 2131624030;
        public static final int common_google_play_services_enable_text = 2131624031;
        public static final int common_google_play_services_enable_title = 2131624032;
        public static final int common_google_play_services_install_button = 2131624033;
        public static final int common_google_play_services_install_text = 2131624034;
        public static final int common_google_play_services_install_title = 2131624035;
        public static final int common_google_play_services_notification_ticker = 2131624037;
        public static final int common_google_play_services_unknown_issue = 2131624038;
        public static final int common_google_play_services_unsupported_text = 2131624039;
        public static final int common_google_play_services_update_button = 2131624040;
        public static final int common_google_play_services_update_text = 2131624041;
        public static final int common_google_play_services_update_title = 2131624042;
        public static final int common_google_play_services_updating_text = 2131624043;
        public static final int common_google_play_services_wear_update_text = 2131624044;
        public static final int common_open_on_phone = 2131624045;
        public static final int common_signin_button_text = 2131624046;
        public static final int common_signin_button_text_long = 2131624047;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968825, R.attr.fontWeight, 2130969139};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = new int[]{R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_spanCount = 9;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }

    public static final class drawable {
        public static final int notification_bg = 2131230946;
        public static final int notification_bg_low = 2131230947;
        public static final int notification_bg_low_normal = 2131230948;
        public static final int notification_bg_low_pressed = 2131230949;
        public static final int notification_bg_normal = 2131230950;
        public static final int notification_bg_normal_pressed = 2131230951;
        public static final int notification_icon_background = 2131230952;
        public static final int notification_template_icon_bg = 2131230953;
        public static final int notification_template_icon_low_bg = 2131230954;
        public static final int notification_tile_bg = 2131230955;
        public static final int notify_panel_notification_icon_bg = 2131230956;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230846;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230847;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230848;
        public static final int common_google_signin_btn_icon_disabled = 2131230849;
        public static final int common_google_signin_btn_icon_light_focused = 2131230851;
        public static final int common_google_signin_btn_icon_light_normal = 2131230852;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230853;
        public static final int common_google_signin_btn_text_dark_focused = 2131230855;
        public static final int common_google_signin_btn_text_dark_normal = 2131230856;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230857;
        public static final int common_google_signin_btn_text_disabled = 2131230858;
        public static final int common_google_signin_btn_text_light_focused = 2131230860;
        public static final int common_google_signin_btn_text_light_normal = 2131230861;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230862;
        public static final int googleg_disabled_color_18 = 2131230901;
        public static final int googleg_standard_color_18 = 2131230902;
        public static final int notification_action_background = 2131230945;
        public static final int common_full_open_on_phone = 2131230844;
        public static final int common_google_signin_btn_icon_dark = 2131230845;
        public static final int common_google_signin_btn_text_dark = 2131230854;
        public static final int common_google_signin_btn_icon_light = 2131230850;
        public static final int common_google_signin_btn_text_light = 2131230859;

        private drawable() {
        }
    }

    public static final class id {
        public static final int end_padder = 2131296354;
        public static final int icon_group = 2131296403;
        public static final int item_touch_helper_previous_elevation = 2131296413;
        public static final int notification_background = 2131296446;
        public static final int notification_main_column = 2131296447;
        public static final int notification_main_column_container = 2131296448;
        public static final int right_icon = 2131296465;
        public static final int right_side = 2131296466;
        public static final int action0 = 2131296262;
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int adjust_height = 2131296285;
        public static final int adjust_width = 2131296286;
        public static final int auto = 2131296296;
        public static final int blocking = 2131296301;
        public static final int button = 2131296304;
        public static final int cancel_action = 2131296306;
        public static final int center = 2131296308;
        public static final int chronometer = 2131296313;
        public static final int dark = 2131296340;
        public static final int forever = 2131296367;
        public static final int icon = 2131296402;
        public static final int icon_only = 2131296404;
        public static final int info = 2131296409;
        public static final int italic = 2131296412;
        public static final int light = 2131296418;
        public static final int line1 = 2131296419;
        public static final int line3 = 2131296420;
        public static final int media_actions = 2131296426;
        public static final int radio = 2131296463;
        public static final int standard = 2131296510;
        public static final int status_bar_latest_event_content = 2131296512;
        public static final int text = 2131296520;
        public static final int text2 = 2131296521;
        public static final int time = 2131296529;
        public static final int title = 2131296530;
        public static final int wide = 2131296548;
        public static final int wrap_content = 2131296551;
        public static final int async = 2131296295;
        public static final int crash_reporting_present = 2131296335;
        public static final int none = 2131296444;
        public static final int normal = 2131296445;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361811;
        public static final int google_play_services_version = 2131361800;

        private integer() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131689828;
        public static final int Widget_Compat_NotificationActionContainer = 2131689943;
        public static final int Widget_Compat_NotificationActionText = 2131689944;
        public static final int TextAppearance_Compat_Notification = 2131689765;
        public static final int TextAppearance_Compat_Notification_Info = 2131689766;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689767;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689768;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689769;
        public static final int TextAppearance_Compat_Notification_Media = 2131689770;
        public static final int TextAppearance_Compat_Notification_Time = 2131689771;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689772;
        public static final int TextAppearance_Compat_Notification_Title = 2131689773;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689774;


        private style() {
        }
    }

    public static final class dimen {
        public static final int notification_large_icon_width = 2131165451;
        public static final int notification_big_circle_margin = 2131165448;
        public static final int notification_content_margin_start = 2131165449;
        public static final int notification_media_narrow_margin = 2131165453;
        public static final int notification_small_icon_size_as_large = 2131165457;
        public static final int notification_small_icon_background_padding = 2131165456;
        public static final int notification_right_icon_size = 2131165454;
        public static final int notification_main_column_padding_top = 2131165452;
        public static final int notification_right_side_padding_top = 2131165455;
        public static final int compat_control_corner_material = 2131165286;
        public static final int compat_button_padding_horizontal_material = 2131165284;
        public static final int compat_button_padding_vertical_material = 2131165285;
        public static final int compat_button_inset_horizontal_material = 2131165282;
        public static final int compat_button_inset_vertical_material = 2131165283;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165367;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165368;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165369;
        public static final int fastscroll_default_thickness = 2131165335;
        public static final int fastscroll_margin = 2131165336;
        public static final int fastscroll_minimum_range = 2131165337;

        public static final int notification_action_text_size = 2131165447;
        public static final int notification_large_icon_height = 2131165450;
        public static final int notification_subtext_size = 2131165458;
        public static final int notification_top_pad = 2131165459;
        public static final int notification_top_pad_large_text = 2131165460;
        public static final int notification_action_icon_size = 2131165446;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492940;
        public static final int notification_action_tombstone = 2131492941;
        public static final int notification_media_action = 2131492942;
        public static final int notification_media_cancel_action = 2131492943;
        public static final int notification_template_big_media = 2131492944;
        public static final int notification_template_big_media_custom = 2131492945;
        public static final int notification_template_big_media_narrow = 2131492946;
        public static final int notification_template_big_media_narrow_custom = 2131492947;
        public static final int notification_template_custom_big = 2131492948;
        public static final int notification_template_icon_group = 2131492949;
        public static final int notification_template_lines_media = 2131492950;
        public static final int notification_template_media = 2131492951;
        public static final int notification_template_media_custom = 2131492952;
        public static final int notification_template_part_chronometer = 2131492953;
        public static final int notification_template_part_time = 2131492954;

        private layout() {
        }
    }

    private R() {
    }
}
