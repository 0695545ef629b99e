package com.selbelor.shrigurugranthsahibji;

public final class R {

    public static final class anim {
        public static int blink = 2130771980;
        public static int blink1 = 2130771981;
        public static int fade_in = 2130771998;
        public static int item_animation_fall_down = 2130772000;
        public static int layout_animation = 2130772001;
        public static int slide_in_bottom = 2130772009;
        public static int slide_out_bottom = 2130772010;
        public static int zoomin = 2130772011;
        public static int zoomout = 2130772012;

        private anim() {
        }
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130903506;
        public static int fullscreenTextColor = 2130903507;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034152;
        public static int black_overlay = 2131034153;
        public static int browser_actions_bg_grey = 2131034160;
        public static int color_primary = 2131034168;
        public static int grey_10 = 2131034215;
        public static int grey_100_ = 2131034216;
        public static int grey_20 = 2131034217;
        public static int grey_3 = 2131034218;
        public static int grey_40 = 2131034219;
        public static int grey_5 = 2131034220;
        public static int grey_60 = 2131034221;
        public static int grey_80 = 2131034222;
        public static int grey_90 = 2131034223;
        public static int grey_95 = 2131034224;
        public static int light_blue_600 = 2131034227;
        public static int light_blue_900 = 2131034228;
        public static int light_blue_A200 = 2131034229;
        public static int light_blue_A400 = 2131034230;
        public static int overlay_light_90 = 2131034700;
        public static int purple_200 = 2131034710;
        public static int purple_500 = 2131034711;
        public static int purple_700 = 2131034712;
        public static int red = 2131034714;
        public static int teal_200 = 2131034727;
        public static int teal_700 = 2131034728;
        public static int transparent = 2131034734;
        public static int white = 2131034737;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099727;
        public static int activity_vertical_margin = 2131099728;
        public static int appbar_padding = 2131099729;
        public static int appbar_padding_top = 2131099730;
        public static int fab_margin = 2131099795;
        public static int nav_header_height = 2131100197;
        public static int nav_header_vertical_spacing = 2131100198;
        public static int text_margin = 2131100237;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int activated = 2131165277;
        public static int background_1_13 = 2131165280;
        public static int background_1_16 = 2131165281;
        public static int background_1_17 = 2131165282;
        public static int background_1_20 = 2131165283;
        public static int background_2_13 = 2131165284;
        public static int background_2_16 = 2131165285;
        public static int background_2_17 = 2131165286;
        public static int background_2_20 = 2131165287;
        public static int background_3_13 = 2131165288;
        public static int background_3_16 = 2131165289;
        public static int background_3_17 = 2131165290;
        public static int background_3_20 = 2131165291;
        public static int background_4_13 = 2131165292;
        public static int background_4_16 = 2131165293;
        public static int background_4_17 = 2131165294;
        public static int background_4_20 = 2131165295;
        public static int background_for_animation = 2131165296;
        public static int bg_overlay = 2131165297;
        public static int bottom_text = 2131165298;
        public static int checkbox_checked = 2131165307;
        public static int checkbox_default = 2131165308;
        public static int dialog_bg = 2131165314;
        public static int drawer = 2131165315;
        public static int ebook = 2131165316;
        public static int gradient_bg = 2131165317;
        public static int home_icon = 2131165318;
        public static int ic_action_about = 2131165319;
        public static int ic_action_about_us = 2131165320;
        public static int ic_action_apps = 2131165321;
        public static int ic_action_cancel = 2131165322;
        public static int ic_action_cancel1 = 2131165323;
        public static int ic_action_ik_onkar = 2131165324;
        public static int ic_action_play = 2131165325;
        public static int ic_action_policy = 2131165326;
        public static int ic_action_rate_us = 2131165327;
        public static int ic_action_search = 2131165328;
        public static int ic_action_sggs = 2131165329;
        public static int ic_action_sggs_1 = 2131165330;
        public static int ic_action_share_apps = 2131165331;
        public static int ic_action_videos = 2131165332;
        public static int ic_action_zoom = 2131165333;
        public static int ic_action_zoom_out = 2131165334;
        public static int ic_launcher_background = 2131165338;
        public static int ic_launcher_foreground = 2131165339;
        public static int ic_menu_camera = 2131165343;
        public static int ic_menu_gallery = 2131165344;
        public static int ic_menu_manage = 2131165345;
        public static int ic_menu_send = 2131165346;
        public static int ic_menu_share = 2131165347;
        public static int ic_menu_slideshow = 2131165348;
        public static int ic_music_note = 2131165353;
        public static int ic_pause_black_24dp = 2131165354;
        public static int ic_play_arrow_black_24dp = 2131165355;
        public static int ic_round_close = 2131165356;
        public static int ic_skip_next_black_24dp = 2131165357;
        public static int ic_skip_previous_black_24dp = 2131165358;
        public static int ic_social_facebook = 2131165359;
        public static int ic_social_instagram = 2131165360;
        public static int ic_social_twitter = 2131165361;
        public static int ic_stat_name = 2131165362;
        public static int lang = 2131165363;
        public static int list_item_style = 2131165364;
        public static int logo = 2131165365;
        public static int maxresdefault = 2131165384;
        public static int more_apps = 2131165385;
        public static int notification_small = 2131165405;
        public static int notificationbg = 2131165409;
        public static int share_icon = 2131165412;
        public static int side_nav_bar = 2131165413;
        public static int splash = 2131165414;
        public static int t1 = 2131165415;
        public static int t2 = 2131165416;
        public static int t3 = 2131165417;
        public static int t4 = 2131165418;
        public static int thumbnail1 = 2131165420;
        public static int video = 2131165423;
        public static int youtube_ads = 2131165424;

        private drawable() {
        }
    }

    public static final class font {
        public static int punjabi = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int First2Fragment = 2131296261;
        public static int First3Fragment = 2131296262;
        public static int FirstFragment = 2131296263;
        public static int Gurudwaras = 2131296264;
        public static int Second2Fragment = 2131296272;
        public static int Second3Fragment = 2131296273;
        public static int SecondFragment = 2131296274;
        public static int action_First2Fragment_to_Second2Fragment = 2131296312;
        public static int action_First3Fragment_to_Second3Fragment = 2131296313;
        public static int action_FirstFragment_to_SecondFragment = 2131296314;
        public static int action_Second2Fragment_to_First2Fragment = 2131296315;
        public static int action_Second3Fragment_to_First3Fragment = 2131296316;
        public static int action_SecondFragment_to_FirstFragment = 2131296317;
        public static int action_language = 2131296329;
        public static int action_play_video = 2131296335;
        public static int action_search = 2131296336;
        public static int action_settings1 = 2131296337;
        public static int action_sggs_icon = 2131296338;
        public static int action_zoom_in = 2131296340;
        public static int action_zoom_out = 2131296341;
        public static int adView = 2131296344;
        public static int ang_number = 2131296352;
        public static int appBarLayout = 2131296355;
        public static int backgroundTheme = 2131296364;
        public static int backgroundTheme1 = 2131296365;
        public static int bar = 2131296366;
        public static int blackImageId = 2131296371;
        public static int blast = 2131296372;
        public static int blogImgId = 2131296374;
        public static int blogImgNewId = 2131296375;
        public static int blog_date = 2131296376;
        public static int blog_home_pbars = 2131296377;
        public static int blog_title_id = 2131296378;
        public static int bnav_audio_id = 2131296379;
        public static int bnav_ebook = 2131296380;
        public static int bnav_greetings = 2131296381;
        public static int bnav_videos_id = 2131296382;
        public static int bottomNavigationBar = 2131296384;
        public static int bottomTextDlgNo = 2131296385;
        public static int bottomTextDlgTextView = 2131296386;
        public static int bottomTextDlgYes = 2131296387;
        public static int bottomTextView = 2131296388;
        public static int bottomTextView1 = 2131296389;
        public static int bt_close = 2131296391;
        public static int btn_no = 2131296392;
        public static int btn_yes = 2131296393;
        public static int button_first = 2131296395;
        public static int button_second = 2131296396;
        public static int cancel_exit = 2131296399;
        public static int cardView = 2131296400;
        public static int cardViewID = 2131296401;
        public static int cdlg_cancel = 2131296402;
        public static int cdlg_exit = 2131296403;
        public static int cdlg_update = 2131296404;
        public static int checkBox = 2131296410;
        public static int choosetxt = 2131296418;
        public static int constraintLayout = 2131296430;
        public static int create_card = 2131296439;
        public static int crlayout = 2131296440;
        public static int cv_slider_mainActivity = 2131296444;
        public static int cview = 2131296445;
        public static int drawer_layout = 2131296471;
        public static int dtext = 2131296474;
        public static int edc = 2131296478;
        public static int edc1 = 2131296479;
        public static int exit_about_button = 2131296488;
        public static int exit_app = 2131296489;
        public static int fab = 2131296492;
        public static int fl_shadow_container = 2131296500;
        public static int folllow_facebook = 2131296503;
        public static int fullscreen_content = 2131296506;
        public static int greetingsControl = 2131296512;
        public static int greetingsWebView = 2131296513;
        public static int gurubaniThemeButton = 2131296517;
        public static int gurubaniZoom = 2131296518;
        public static int home = 2131296522;
        public static int image = 2131296532;
        public static int imageDetailedTextId = 2131296533;
        public static int imageSlider = 2131296534;
        public static int imageView = 2131296535;
        public static int imageView2 = 2131296536;
        public static int imageView3 = 2131296537;
        public static int iv_auto_image_slider = 2131296545;
        public static int iv_gif_container = 2131296546;
        public static int langHindi = 2131296550;
        public static int langPunjabi = 2131296551;
        public static int langclose = 2131296552;
        public static int linear_layout = 2131296559;
        public static int list = 2131296560;
        public static int loading_sggs = 2131296563;
        public static int logo_image = 2131296565;
        public static int main_title = 2131296567;
        public static int mebook = 2131296588;
        public static int mlnguage = 2131296593;
        public static int mobile_navigation = 2131296594;
        public static int more_apps = 2131296601;
        public static int mplayvideo = 2131296603;
        public static int nav_about_us = 2131296628;
        public static int nav_graph = 2131296630;
        public static int nav_graph2 = 2131296631;
        public static int nav_graph3 = 2131296632;
        public static int nav_graph4 = 2131296633;
        public static int nav_host_fragment = 2131296634;
        public static int nav_host_fragment_content_blog = 2131296636;
        public static int nav_host_fragment_content_blog_acticity = 2131296637;
        public static int nav_host_fragment_content_greetings = 2131296638;
        public static int nav_japuji = 2131296639;
        public static int nav_more_apps = 2131296640;
        public static int nav_privacy_policy = 2131296641;
        public static int nav_promo_code = 2131296642;
        public static int nav_rate_apps = 2131296643;
        public static int nav_sakhis = 2131296644;
        public static int nav_sggs = 2131296645;
        public static int nav_share_app = 2131296646;
        public static int nav_view = 2131296647;
        public static int person = 2131296679;
        public static int play = 2131296681;
        public static int playerArea = 2131296682;
        public static int playerId = 2131296683;
        public static int playerMainLayout = 2131296684;
        public static int playpause = 2131296685;
        public static int poweredby = 2131296689;
        public static int progressBar = 2131296690;
        public static int progressBarAudio = 2131296691;
        public static int progressBarBlank = 2131296692;
        public static int progress_bar = 2131296693;
        public static int progress_bar1 = 2131296694;
        public static int progress_bar_rlayouts = 2131296695;
        public static int punjabi = 2131296698;
        public static int rate1 = 2131296700;
        public static int rate2 = 2131296701;
        public static int rate3 = 2131296702;
        public static int rate4 = 2131296703;
        public static int rate5 = 2131296704;
        public static int rate_us_text_view = 2131296705;
        public static int rate_us_text_view1 = 2131296706;
        public static int rc_youtube_list = 2131296708;
        public static int retry_button = 2131296712;
        public static int rlRight = 2131296718;
        public static int searchbutton = 2131296743;
        public static int section_label = 2131296744;
        public static int seekbar = 2131296745;
        public static int settings = 2131296750;
        public static int shareGurubani1 = 2131296751;
        public static int social_panel = 2131296765;
        public static int subscribe_youtube = 2131296789;
        public static int support_us = 2131296790;
        public static int tab_baba_shrichand_ji = 2131296794;
        public static int tab_guru_arjandev = 2131296795;
        public static int tab_guru_gobind = 2131296796;
        public static int tab_guru_hargobind = 2131296797;
        public static int tab_guru_harkishan = 2131296798;
        public static int tab_guru_harrai = 2131296799;
        public static int tab_guru_ramdas = 2131296800;
        public static int tab_guru_tegh_bahadur = 2131296801;
        public static int tab_guruamardasji = 2131296802;
        public static int tab_guruangadji = 2131296803;
        public static int tab_gurubani = 2131296804;
        public static int tab_gurunanak = 2131296805;
        public static int tab_most_popular = 2131296806;
        public static int tabs = 2131296807;
        public static int textInputLayout = 2131296828;
        public static int textNoData = 2131296829;
        public static int textText = 2131296833;
        public static int textView = 2131296835;
        public static int text_gallery = 2131296837;
        public static int textview_first = 2131296847;
        public static int textview_second = 2131296848;
        public static int tickerFrameLayout = 2131296850;
        public static int timer = 2131296852;
        public static int title = 2131296853;
        public static int toolbar = 2131296857;
        public static int topBar = 2131296859;
        public static int tv_auto_image_slider = 2131296870;
        public static int txt_dia = 2131296871;
        public static int video_title = 2131296878;
        public static int view_pager = 2131296880;
        public static int web_view = 2131296887;
        public static int web_view_japuji = 2131296888;
        public static int web_view_pbar = 2131296889;
        public static int webview1 = 2131296890;
        public static int webview_shared = 2131296891;
        public static int youtubeProgressBar = 2131296898;
        public static int youtube_view = 2131296899;
        public static int youtube_view_news = 2131296900;
        public static int youtube_view_tablayout = 2131296901;
        public static int youtube_view_wv = 2131296902;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bar = 2131492892;
        public static int activity_billing_dialog = 2131492893;
        public static int activity_black_ad = 2131492894;
        public static int activity_blog = 2131492895;
        public static int activity_blog_home = 2131492896;
        public static int activity_blog_view = 2131492897;
        public static int activity_confirmation_dlg = 2131492898;
        public static int activity_exit = 2131492899;
        public static int activity_exit_actvity_dialog = 2131492900;
        public static int activity_greetings = 2131492901;
        public static int activity_main = 2131492902;
        public static int activity_main2 = 2131492903;
        public static int activity_mmit_you_tube_player = 2131492904;
        public static int activity_share_gurubani = 2131492905;
        public static int activity_splash_main = 2131492906;
        public static int activity_youtube_player = 2131492907;
        public static int ads_test_activity = 2131492909;
        public static int app_bar_main = 2131492910;
        public static int audio_player_test_activity = 2131492911;
        public static int blog_fragment = 2131492912;
        public static int bottomsheetlayout = 2131492913;
        public static int bottomsheetlayout_list = 2131492914;
        public static int content_activity_share_gurubani = 2131492915;
        public static int content_blog = 2131492916;
        public static int content_blog_acticity = 2131492917;
        public static int content_confirmation_dlg = 2131492918;
        public static int content_greetings = 2131492919;
        public static int content_main = 2131492920;
        public static int content_mmit_you_tube_player = 2131492921;
        public static int custom_dialog = 2131492922;
        public static int dialog_audio_player = 2131492938;
        public static int fragment_audio_list = 2131492940;
        public static int fragment_blog_home = 2131492941;
        public static int fragment_blog_list = 2131492942;
        public static int fragment_blog_list1 = 2131492943;
        public static int fragment_blog_list_audio = 2131492944;
        public static int fragment_blog_list_audio_items = 2131492945;
        public static int fragment_blog_list_blog = 2131492946;
        public static int fragment_blog_list_list = 2131492947;
        public static int fragment_blog_view = 2131492948;
        public static int fragment_first = 2131492949;
        public static int fragment_first2 = 2131492950;
        public static int fragment_gallery = 2131492951;
        public static int fragment_japuji = 2131492952;
        public static int fragment_second = 2131492953;
        public static int fragment_second2 = 2131492954;
        public static int fragment_second3 = 2131492955;
        public static int fragment_sggs = 2131492956;
        public static int fragment_sggs_reader = 2131492957;
        public static int fragment_storyboard_list = 2131492958;
        public static int fragment_videos = 2131492959;
        public static int image_slider_layout_item = 2131492961;
        public static int layout_about_activity_dialog = 2131492962;
        public static int layout_alert_web_diaog = 2131492963;
        public static int layout_alert_web_diaog2 = 2131492964;
        public static int nav_header_main = 2131493011;
        public static int share_activity_layout = 2131493046;
        public static int share_activity_layout_compact = 2131493047;
        public static int share_activity_list = 2131493048;
        public static int share_activity_list_compact = 2131493049;
        public static int video_activity_blog_home = 2131493066;
        public static int youtube_adapter_item = 2131493067;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131558400;
        public static int audio_menu = 2131558401;
        public static int bottom_nav_menu = 2131558402;
        public static int main = 2131558403;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int audio = 2131623936;
        public static int book = 2131623937;
        public static int button_back = 2131623938;
        public static int english = 2131623939;
        public static int greetings = 2131623940;
        public static int gurubani = 2131623941;
        public static int gurubani__share_theme = 2131623942;
        public static int gurubani_share_zoom_in = 2131623943;
        public static int gurubani_share_zoom_out = 2131623944;
        public static int guruduara = 2131623945;
        public static int gurudwara = 2131623946;
        public static int ic_launcher = 2131623947;
        public static int ic_launcher_background = 2131623948;
        public static int ic_launcher_foreground = 2131623949;
        public static int ic_launcher_round = 2131623950;
        public static int iconbg = 2131623951;
        public static int kashmir = 2131623952;
        public static int newv = 2131623953;
        public static int newvideo = 2131623954;
        public static int notification_small = 2131623955;
        public static int p1 = 2131623956;
        public static int pause = 2131623957;
        public static int pause1 = 2131623958;
        public static int play = 2131623959;
        public static int play1 = 2131623960;
        public static int play_now = 2131623961;
        public static int punjabi = 2131623962;
        public static int rate_high = 2131623963;
        public static int rate_low = 2131623964;
        public static int read_greetings = 2131623965;
        public static int read_greetingsgif = 2131623966;
        public static int sakhi = 2131623967;
        public static int sakhis = 2131623968;
        public static int share_app = 2131623969;
        public static int share_gurubani_left = 2131623970;
        public static int share_gurubani_right = 2131623971;
        public static int share_gurubani_share = 2131623972;
        public static int spiritual = 2131623973;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;
        public static int nav_graph = 2131689473;
        public static int nav_graph2 = 2131689474;
        public static int nav_graph3 = 2131689475;
        public static int nav_graph4 = 2131689476;

        private navigation() {
        }
    }

    public static final class raw {
        public static int beep = 2131820544;
        public static int sakhi = 2131820545;
        public static int sample = 2131820546;
        public static int storyatoz = 2131820547;

        private raw() {
        }
    }

    public static final class string {
        public static int about = 2131886107;
        public static int about_us = 2131886108;
        public static int action_language = 2131886109;
        public static int action_seatch = 2131886110;
        public static int action_settings = 2131886111;
        public static int adid = 2131886112;
        public static int admob_banner = 2131886113;
        public static int admob_banner_test = 2131886114;
        public static int app_name = 2131886116;
        public static int default_notification_channel_id = 2131886131;
        public static int default_web_client_id = 2131886133;
        public static int dummy_button = 2131886137;
        public static int exit = 2131886139;
        public static int first_fragment_label = 2131886146;
        public static int gcm_defaultSenderId = 2131886147;
        public static int google_api_key = 2131886148;
        public static int google_app_id = 2131886149;
        public static int google_crash_reporting_api_key = 2131886150;
        public static int google_storage_bucket = 2131886151;
        public static int hello_first_fragment = 2131886152;
        public static int hello_second_fragment = 2131886153;
        public static int japuji = 2131886159;
        public static int license = 2131886160;
        public static int menu_gallery = 2131886206;
        public static int menu_home = 2131886207;
        public static int menu_slideshow = 2131886208;
        public static int more_apps = 2131886209;
        public static int nav_header_desc = 2131886248;
        public static int nav_header_subtitle = 2131886249;
        public static int nav_header_title = 2131886250;
        public static int navigation_drawer_close = 2131886251;
        public static int navigation_drawer_open = 2131886252;
        public static int next = 2131886254;
        public static int previous = 2131886265;
        public static int privacy_policy = 2131886266;
        public static int project_id = 2131886267;
        public static int promo_code = 2131886268;
        public static int rate_app = 2131886271;
        public static int rate_apps = 2131886272;
        public static int second_fragment_label = 2131886274;
        public static int sggs = 2131886276;
        public static int share_apps = 2131886277;
        public static int tab_text_1 = 2131886282;
        public static int tab_text_2 = 2131886283;
        public static int title_activity_blog = 2131886285;
        public static int title_activity_blog_acticity = 2131886286;
        public static int title_activity_blog_home = 2131886287;
        public static int title_activity_blog_view = 2131886288;
        public static int title_activity_confirmation_dlg = 2131886289;
        public static int title_activity_exit = 2131886290;
        public static int title_activity_greetings = 2131886291;
        public static int title_activity_mmit_you_tube_player = 2131886292;
        public static int title_activity_share_gurubani = 2131886293;
        public static int videos = 2131886296;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogCustom = 2131951618;
        public static int AppTheme_Splash = 2131951625;
        public static int ButtonFontStyle = 2131951891;
        public static int CustomCheckBox = 2131951895;
        public static int Custom_Theme = 2131951896;
        public static int DialogAnimation = 2131951897;
        public static int EditTextHint = 2131951899;
        public static int MyCustomTextInputStyle = 2131951922;
        public static int NegativeButtonStyle = 2131951923;
        public static int PopupMenu = 2131951938;
        public static int PositiveButtonStyle = 2131951939;
        public static int SelectableItemBackground = 2131951988;
        public static int SelectableItemTheme = 2131951989;
        public static int ThemeOverlay_GuruNanakDevJiSGGS_FullscreenContainer = 2131952258;
        public static int Theme_Dialog = 2131952347;
        public static int Theme_Dialog_Full = 2131952348;
        public static int Theme_Dialog_transparent = 2131952349;
        public static int Theme_GuruNanakDevJiSGGS = 2131952168;
        public static int Theme_GuruNanakDevJiSGGS_AppBarOverlay = 2131952169;
        public static int Theme_GuruNanakDevJiSGGS_Fullscreen = 2131952170;
        public static int Theme_GuruNanakDevJiSGGS_NoActionBar = 2131952171;
        public static int Theme_GuruNanakDevJiSGGS_PopupOverlay = 2131952172;
        public static int Widget_Theme_GuruNanakDevJiSGGS_ActionBar_Fullscreen = 2131952697;
        public static int Widget_Theme_GuruNanakDevJiSGGS_ButtonBar_Fullscreen = 2131952698;
        public static int full_screen_dialog = 2131952699;
        public static int my_checkbox_style = 2131952700;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] FullscreenAttrs = {R.attr.fullscreenBackgroundColor, R.attr.fullscreenTextColor};
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
