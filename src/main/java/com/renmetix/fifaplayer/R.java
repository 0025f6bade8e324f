package com.renmetix.fifaplayer;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int animation_zoom_in = 0x7e010000;
        public static int animation_zoom_out = 0x7e010001;
        public static int enter = 0x7e010002;
        public static int exit = 0x7e010003;

        private anim() {
        }
    }

    public static final class attr {
        public static int buttonType = 0x7e020000;
        public static int forwardTiltOffset = 0x7e020001;
        public static int intensity = 0x7e020002;
        public static int layer_data = 0x7e020003;
        public static int legend_orientation = 0x7e020004;
        public static int scaledIntensity = 0x7e020005;
        public static int subtitle_text = 0x7e020006;
        public static int tiltSensitivity = 0x7e020007;
        public static int title_text = 0x7e020008;
        public static int view_height = 0x7e020009;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7e030000;
        public static int black_transparent = 0x7e030001;
        public static int black_transparent_arrow = 0x7e030002;
        public static int black_transparent_lither = 0x7e030003;
        public static int blue = 0x7e030004;
        public static int darkBlue = 0x7e030005;
        public static int darkBlue10 = 0x7e030006;
        public static int darkGreen = 0x7e030007;
        public static int darkGreenBg = 0x7e030008;
        public static int darkGrey = 0x7e030009;
        public static int green = 0x7e03000a;
        public static int grey = 0x7e03000b;
        public static int greyBlue = 0x7e03000c;
        public static int lightBlue = 0x7e03000d;
        public static int lightBlueBg = 0x7e03000e;
        public static int lightGreen = 0x7e03000f;
        public static int lightGreenBg = 0x7e030010;
        public static int orange = 0x7e030011;
        public static int passion_purple = 0x7e030012;
        public static int purple = 0x7e030013;
        public static int purpleBg = 0x7e030014;
        public static int qatari_burgundy = 0x7e030015;
        public static int red = 0x7e030016;
        public static int redBg = 0x7e030017;
        public static int rivalry_orange = 0x7e030018;
        public static int talent_turquoise = 0x7e030019;
        public static int top_tab_selector = 0x7e03001a;
        public static int transparent = 0x7e03001b;
        public static int victory_magenta = 0x7e03001c;
        public static int white = 0x7e03001d;
        public static int wwc_blue = 0x7e03001e;
        public static int yellow = 0x7e03001f;
        public static int yellowBg = 0x7e030020;
        public static int yellowStackedNd = 0x7e030021;
        public static int yellowStackedRd = 0x7e030022;

        private color() {
        }
    }

    public static final class dimen {
        public static int grid_space = 0x7e040000;
        public static int radar_char_size = 0x7e040001;
        public static int radar_chart_filter_btn = 0x7e040002;
        public static int radar_chart_filter_color_size = 0x7e040003;
        public static int sharing_calendar_clock_size = 0x7e040004;
        public static int sharing_calendar_clock_text_max_size = 0x7e040005;
        public static int sharing_flax_height = 0x7e040006;
        public static int sharing_flax_width = 0x7e040007;
        public static int sharing_name_container_edges_width = 0x7e040008;
        public static int sharing_name_container_height = 0x7e040009;
        public static int sharing_player_name_max_size = 0x7e04000a;
        public static int sharing_score_text_size = 0x7e04000b;
        public static int switch_box_border = 0x7e04000c;
        public static int switch_box_corner_radius = 0x7e04000d;
        public static int switch_box_corner_radius_selected = 0x7e04000e;
        public static int tab_circle_size = 0x7e04000f;
        public static int tab_margin_text_from_dot = 0x7e040010;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int airduel_44px_icon = 0x7e050001;
        public static int arrow = 0x7e050002;
        public static int assist_44px_icon = 0x7e050003;
        public static int attempts_at_goal_tab = 0x7e050004;
        public static int black_transparent_background = 0x7e050005;
        public static int blue_blackground_selector = 0x7e050006;
        public static int blue_default_flag = 0x7e050007;
        public static int burgundy_gradient_horizontal = 0x7e050008;
        public static int burgundy_gradient_vertical = 0x7e050009;
        public static int chalenges_entrys = 0x7e05000a;
        public static int challengesduels_44px_icon = 0x7e05000b;
        public static int corners_44px_icon = 0x7e05000c;
        public static int country_tab_item = 0x7e05000d;
        public static int cross_44px_icon = 0x7e05000e;
        public static int cup_logo = 0x7e05000f;
        public static int dark_circle_background = 0x7e050010;
        public static int default_dot = 0x7e050011;
        public static int distancecovered_44px_icon = 0x7e050012;
        public static int dot_tab_outlined = 0x7e050013;
        public static int dot_tab_outlined_tab = 0x7e050014;
        public static int fifa_rounded_rectangle = 0x7e050015;
        public static int final_third_entrys = 0x7e050016;
        public static int finalthird_44px_icon = 0x7e050017;
        public static int fkdirect_44px_icon = 0x7e050018;
        public static int fkindirect_44px_icon = 0x7e050019;
        public static int foulsagainst_44px_icon = 0x7e05001a;
        public static int foulsfor_44px_icon = 0x7e05001b;
        public static int gksaves_44px_icon = 0x7e05001c;
        public static int goal_44px_icon = 0x7e05001d;
        public static int goalattempt_44px_icon = 0x7e05001e;
        public static int goalkeeper_silhuete = 0x7e05001f;
        public static int goalkick_44px_icon = 0x7e050020;
        public static int gold = 0x7e050021;
        public static int gold_small = 0x7e050022;
        public static int gradient = 0x7e050023;
        public static int gray_cirlce_btn = 0x7e050024;
        public static int grey_border = 0x7e050025;
        public static int grey_circle_background = 0x7e050026;
        public static int groundduel_44px_icon = 0x7e050027;
        public static int headedshots_44px_icon = 0x7e050028;
        public static int heatmap_44px_icon = 0x7e050029;
        public static int ic_arrow_rounded_up = 0x7e05002a;
        public static int ic_attempt_at_goal_back_b = 0x7e05002b;
        public static int ic_attempt_at_goal_back_f = 0x7e05002c;
        public static int ic_chalenges_duel_b = 0x7e05002d;
        public static int ic_chalenges_duel_f = 0x7e05002e;
        public static int ic_challengesduels_white = 0x7e05002f;
        public static int ic_clock_small = 0x7e050030;
        public static int ic_country_selected = 0x7e050031;
        public static int ic_country_unselected = 0x7e050032;
        public static int ic_final_third_back_b = 0x7e050033;
        public static int ic_final_third_back_f = 0x7e050034;
        public static int ic_finalthird_white = 0x7e050035;
        public static int ic_fouls = 0x7e050036;
        public static int ic_goalattempt_w = 0x7e050037;
        public static int ic_launcher_background = 0x7e050038;
        public static int ic_launcher_foreground = 0x7e050039;
        public static int ic_linebreaks_b = 0x7e05003a;
        public static int ic_linebreaks_f = 0x7e05003b;
        public static int ic_passmatrix_b = 0x7e05003c;
        public static int ic_passmatrix_f = 0x7e05003d;
        public static int ic_pie = 0x7e05003e;
        public static int ic_play_arrow = 0x7e05003f;
        public static int ic_possession = 0x7e050040;
        public static int ic_share_assists = 0x7e050041;
        public static int ic_share_distance_covered = 0x7e050042;
        public static int ic_share_goal = 0x7e050043;
        public static int ic_share_pass_accuracy = 0x7e050044;
        public static int ic_share_shot = 0x7e050045;
        public static int ic_share_sprints = 0x7e050046;
        public static int ic_share_sprints_avgspeed = 0x7e050047;
        public static int ic_share_top_speed = 0x7e050048;
        public static int ic_square = 0x7e050049;
        public static int ic_square_rounded = 0x7e05004a;
        public static int icon_add = 0x7e05004b;
        public static int icon_arrow_counterclockwise = 0x7e05004c;
        public static int icon_arrow_down = 0x7e05004d;
        public static int icon_arrow_right = 0x7e05004e;
        public static int icon_arrow_up = 0x7e05004f;
        public static int icon_arrowshape_turn_up_right = 0x7e050050;
        public static int icon_chart_xyaxis_line = 0x7e050051;
        public static int icon_chevron_right = 0x7e050052;
        public static int icon_crop = 0x7e050053;
        public static int icon_gearshape_fill = 0x7e050054;
        public static int icon_play_circle_fill = 0x7e050055;
        public static int icon_share = 0x7e050056;
        public static int icon_video = 0x7e050057;
        public static int icon_video_fill = 0x7e050058;
        public static int icon_xmark = 0x7e050059;
        public static int icon_zoom_plus = 0x7e05005a;
        public static int info_icon = 0x7e05005b;
        public static int layout_rounded = 0x7e05005c;
        public static int light_circle_background = 0x7e05005d;
        public static int linebreaks_44px_icon = 0x7e05005e;
        public static int linebreaks_tab = 0x7e05005f;
        public static int linebreaks_white = 0x7e050060;
        public static int magenta_gradient_horizontal = 0x7e050061;
        public static int magenta_gradient_vertical = 0x7e050062;
        public static int match_view_image_fallback = 0x7e050063;
        public static int matchplayed_44px_icon = 0x7e050064;
        public static int offsides_44px_icon = 0x7e050065;
        public static int orange_button_background = 0x7e050066;
        public static int orange_gradient_horizontal = 0x7e050067;
        public static int orange_gradient_vertical = 0x7e050068;
        public static int pass_44px_icon = 0x7e050069;
        public static int passaccuracy_44px_icon = 0x7e05006a;
        public static int passmatrix_44px_icon = 0x7e05006b;
        public static int passmatrix_tab = 0x7e05006c;
        public static int passmatrix_white = 0x7e05006d;
        public static int penalty_44px_icon = 0x7e05006e;
        public static int penaltyscored_44px_icon = 0x7e05006f;
        public static int play_icon = 0x7e050070;
        public static int player_silhouette = 0x7e050071;
        public static int plus_logo = 0x7e0500ab;
        public static int possession_44px_icon = 0x7e050072;
        public static int purple_gradient_horizontal = 0x7e050073;
        public static int purple_gradient_vertical = 0x7e050074;
        public static int rc_44px_icon = 0x7e050075;
        public static int rounded_blue_rectangle = 0x7e050076;
        public static int rounded_corner_white = 0x7e050077;
        public static int rounded_yellow_background_full = 0x7e050078;
        public static int rounded_yellow_background_tab = 0x7e050079;
        public static int rounded_yellow_background_tab_empty = 0x7e05007a;
        public static int selected_dot = 0x7e05007b;
        public static int share_icon = 0x7e05007c;
        public static int sharing_color_pair_1 = 0x7e05007d;
        public static int sharing_color_pair_2 = 0x7e05007e;
        public static int sharing_color_pair_3 = 0x7e05007f;
        public static int sharing_color_pair_4 = 0x7e050080;
        public static int sharing_color_pair_5 = 0x7e050081;
        public static int small_round_rectangle = 0x7e050082;
        public static int social_score_graphic = 0x7e050083;
        public static int social_side_left_large = 0x7e050084;
        public static int social_side_left_small = 0x7e050085;
        public static int social_side_right_large = 0x7e050086;
        public static int social_side_right_small = 0x7e050087;
        public static int sprints_44px_icon = 0x7e050088;
        public static int suboff_44px_icon = 0x7e050089;
        public static int subon_44px_icon = 0x7e05008a;
        public static int switch_background = 0x7e05008b;
        public static int switch_player_selected = 0x7e05008c;
        public static int switch_resolution_bg = 0x7e05008d;
        public static int switch_selected_box = 0x7e05008e;
        public static int switch_team_selected = 0x7e05008f;
        public static int tab_selector = 0x7e050090;
        public static int team_44px_icon = 0x7e050091;
        public static int throwin_44px_icon = 0x7e050092;
        public static int timeplayed_44px_icon = 0x7e050093;
        public static int title_section_gradient_left = 0x7e050094;
        public static int title_section_gradient_right = 0x7e050095;
        public static int top_tabs_background = 0x7e050096;
        public static int topspeed_44px_icon = 0x7e050097;
        public static int wc_icon_calendar = 0x7e050098;
        public static int wc_icon_calendar_background = 0x7e050099;
        public static int wc_icon_clock = 0x7e05009a;
        public static int wc_icon_clock_color = 0x7e05009b;
        public static int wc_icon_edge = 0x7e05009c;
        public static int white_20_button_background = 0x7e05009d;
        public static int white_border = 0x7e05009e;
        public static int white_circle_background = 0x7e05009f;
        public static int widget_goalattempts_goalframe_new = 0x7e0500a0;
        public static int widget_goalattempts_pitch = 0x7e0500a1;
        public static int wwc_logo = 0x7e0500a2;
        public static int wwc_silhouette = 0x7e0500a3;
        public static int wwc_social_blue = 0x7e0500a4;
        public static int wwc_social_green = 0x7e0500a5;
        public static int yc_44px_icon = 0x7e0500a6;
        public static int yellow_button_background = 0x7e0500a7;
        public static int yellow_button_background_sharing = 0x7e0500a8;
        public static int yellow_circle_background = 0x7e0500a9;
        public static int youplayer_44px_icon = 0x7e0500aa;

        private drawable() {
        }
    }

    public static final class font {
        public static int open_sans_condensed_bold = 0x7e060000;
        public static int open_sans_condensed_light = 0x7e060001;
        public static int qatar_bold = 0x7e060002;
        public static int qatar_book = 0x7e060003;
        public static int wwc2023_bold = 0x7e060004;
        public static int wwc2023_regular = 0x7e060005;

        private font() {
        }
    }

    public static final class id {
        public static int Play = 0x7e070000;
        public static int Teams = 0x7e070001;
        public static int achievements_layout = 0x7e070002;
        public static int all_stats = 0x7e070003;
        public static int away_highlights = 0x7e070004;
        public static int away_team = 0x7e070005;
        public static int away_team_layout = 0x7e070006;
        public static int back_container = 0x7e070007;
        public static int background1 = 0x7e070008;
        public static int background2 = 0x7e070009;
        public static int background3 = 0x7e07000a;
        public static int ball_possession = 0x7e07000b;
        public static int bottom_legend = 0x7e07000c;
        public static int bottom_section_bg = 0x7e07000d;
        public static int btn_backward = 0x7e07000e;
        public static int btn_forward = 0x7e07000f;
        public static int btn_pass_matrix_team = 0x7e070010;
        public static int button = 0x7e070011;
        public static int button_next = 0x7e070012;
        public static int buttons_container = 0x7e070013;
        public static int cameraAngleLabel = 0x7e070014;
        public static int cameraAngles = 0x7e070015;
        public static int cameraAnglesLabel = 0x7e070016;
        public static int cameraIcon = 0x7e070017;
        public static int chart_videos = 0x7e070018;
        public static int close_details = 0x7e070019;
        public static int close_social_sharing = 0x7e07001a;
        public static int color_legend = 0x7e07001b;
        public static int color_switch = 0x7e07001c;
        public static int content = 0x7e07001d;
        public static int content_group = 0x7e07001e;
        public static int cup_logo = 0x7e07001f;
        public static int cup_logo_venue = 0x7e070020;
        public static int cup_logo_venue_big = 0x7e070021;
        public static int data_layout = 0x7e070022;
        public static int data_missing = 0x7e070023;
        public static int date = 0x7e070024;
        public static int description = 0x7e070025;
        public static int disclaimer_text = 0x7e070026;
        public static int displayMinute = 0x7e070027;
        public static int donut_subtitle = 0x7e070028;
        public static int donut_title = 0x7e070029;
        public static int dots = 0x7e07002a;
        public static int download_data_details = 0x7e07002b;
        public static int download_data_group = 0x7e07002c;
        public static int download_your_data = 0x7e07002d;
        public static int end_edge = 0x7e07002e;
        public static int end_guideline = 0x7e07002f;
        public static int eventDescription = 0x7e070030;
        public static int eventLabel = 0x7e070031;
        public static int events = 0x7e070032;
        public static int eventsLabel = 0x7e070033;
        public static int fake_share = 0x7e070034;
        public static int fifaPlayerFragment = 0x7e070035;
        public static int fifa_logo = 0x7e070036;
        public static int fifa_logo_top = 0x7e070037;
        public static int first_clickable_box = 0x7e070038;
        public static int first_dot = 0x7e070039;
        public static int first_guideline = 0x7e07003a;
        public static int first_line = 0x7e07003b;
        public static int first_name = 0x7e07003c;
        public static int first_text = 0x7e07003d;
        public static int flag_away_team = 0x7e07003e;
        public static int flag_home_team = 0x7e07003f;
        public static int fragment_competition_statistics_constraintLayout = 0x7e070040;
        public static int fragment_competition_statistics_container = 0x7e070041;
        public static int fragment_container = 0x7e070042;
        public static int fragment_fifa_player = 0x7e070043;
        public static int fragment_fifa_player_constraintLayout = 0x7e070044;
        public static int fragment_tracking_details_constraintLayout = 0x7e070045;
        public static int fragment_video_constraintLayout = 0x7e070046;
        public static int gmt_logo = 0x7e070047;
        public static int gradient = 0x7e070048;
        public static int graphic_1 = 0x7e070049;
        public static int graphic_2 = 0x7e07004a;
        public static int guideline = 0x7e07004b;
        public static int half_guide = 0x7e07004c;
        public static int highlights = 0x7e07004d;
        public static int home_highlights = 0x7e07004e;
        public static int home_team = 0x7e07004f;
        public static int home_team_layout = 0x7e070050;
        public static int horizontal = 0x7e070051;
        public static int horizontal_line = 0x7e070052;
        public static int ic_close = 0x7e070053;
        public static int icon_possession = 0x7e070054;
        public static int image_container = 0x7e070055;
        public static int in_position_legend = 0x7e070056;
        public static int in_possession = 0x7e070057;
        public static int info_button = 0x7e070058;
        public static int info_details = 0x7e070059;
        public static int iv = 0x7e07005a;
        public static int iv_away_flag = 0x7e07005b;
        public static int iv_bott_flag = 0x7e07005c;
        public static int iv_bott_flag_small = 0x7e07005d;
        public static int iv_calendar = 0x7e07005e;
        public static int iv_clock = 0x7e07005f;
        public static int iv_home_flag = 0x7e070060;
        public static int iv_stat = 0x7e070061;
        public static int iv_top_flag = 0x7e070062;
        public static int iv_top_flag_small = 0x7e070063;
        public static int key = 0x7e070064;
        public static int last_name = 0x7e070065;
        public static int left_side_badge = 0x7e070066;
        public static int lin1 = 0x7e070067;
        public static int lin2 = 0x7e070068;
        public static int lin3 = 0x7e070069;
        public static int line_between = 0x7e07006a;
        public static int main_scroll = 0x7e07006b;
        public static int match_details_container = 0x7e07006c;
        public static int match_header = 0x7e07006d;
        public static int match_statistics_layout = 0x7e07006e;
        public static int matches_pager = 0x7e07006f;
        public static int minute = 0x7e070070;
        public static int name_background = 0x7e070071;
        public static int name_container = 0x7e070072;
        public static int next_container = 0x7e070073;
        public static int no_data_layout = 0x7e070074;
        public static int no_data_view = 0x7e070075;
        public static int no_highperformance_data = 0x7e070076;
        public static int no_highperformance_data_not_ready = 0x7e070077;
        public static int open_crop_tool = 0x7e070078;
        public static int out_of_play = 0x7e070079;
        public static int out_of_play_legend = 0x7e07007a;
        public static int out_position_legend = 0x7e07007b;
        public static int out_possession = 0x7e07007c;
        public static int overlay_container = 0x7e07007d;
        public static int pair_1 = 0x7e07007e;
        public static int pair_2 = 0x7e07007f;
        public static int pair_3 = 0x7e070080;
        public static int pair_4 = 0x7e070081;
        public static int pair_5 = 0x7e070082;
        public static int percentage_view = 0x7e070083;
        public static int player_box = 0x7e070084;
        public static int player_image = 0x7e070085;
        public static int player_image_with_elements = 0x7e070086;
        public static int player_name = 0x7e070087;
        public static int player_team_switch = 0x7e070088;
        public static int portrait_box = 0x7e070089;
        public static int preview = 0x7e07008a;
        public static int preview_container = 0x7e07008b;
        public static int progress = 0x7e07008c;
        public static int progress_animator1 = 0x7e07008d;
        public static int progress_animator2 = 0x7e07008e;
        public static int progress_animator3 = 0x7e07008f;
        public static int pso_info = 0x7e070090;
        public static int radar_btn1 = 0x7e070091;
        public static int radar_btn2 = 0x7e070092;
        public static int radar_btn3 = 0x7e070093;
        public static int radar_btn_text1 = 0x7e070094;
        public static int radar_btn_text2 = 0x7e070095;
        public static int radar_btn_text3 = 0x7e070096;
        public static int radar_chart = 0x7e070097;
        public static int recyclerView_speed_zones_legend = 0x7e070098;
        public static int recyclerView_tracking = 0x7e070099;
        public static int recycler_view = 0x7e07009a;
        public static int refresh = 0x7e07009b;
        public static int resolution_switch = 0x7e07009c;
        public static int right_side_badge = 0x7e07009d;
        public static int rings = 0x7e07009e;
        public static int rv_sections = 0x7e07009f;
        public static int score = 0x7e0700a0;
        public static int score_layout = 0x7e0700a1;
        public static int second_clickable_box = 0x7e0700a2;
        public static int second_dot = 0x7e0700a3;
        public static int second_guideline = 0x7e0700a4;
        public static int second_line = 0x7e0700a5;
        public static int second_text = 0x7e0700a6;
        public static int selected_box = 0x7e0700a7;
        public static int selected_circle = 0x7e0700a8;
        public static int selected_dot = 0x7e0700a9;
        public static int selected_image = 0x7e0700aa;
        public static int settings = 0x7e0700ab;
        public static int share = 0x7e0700ac;
        public static int share_performance_switch = 0x7e0700ad;
        public static int sharing = 0x7e0700ae;
        public static int sharingRef = 0x7e0700af;
        public static int sharing_image = 0x7e0700b0;
        public static int slelected_box = 0x7e0700b1;
        public static int slide_down = 0x7e0700b2;
        public static int social_preview = 0x7e0700b3;
        public static int social_sharing_container = 0x7e0700b4;
        public static int space = 0x7e0700b5;
        public static int speedZones = 0x7e0700b6;
        public static int speed_label = 0x7e0700b7;
        public static int speed_subtotal = 0x7e0700b8;
        public static int speed_total = 0x7e0700b9;
        public static int speed_zone_label = 0x7e0700ba;
        public static int speed_zones_pie_chart = 0x7e0700bb;
        public static int speeds = 0x7e0700bc;
        public static int square_box = 0x7e0700bd;
        public static int stadium_name = 0x7e0700be;
        public static int start_edge = 0x7e0700bf;
        public static int start_guideline = 0x7e0700c0;
        public static int stat_1 = 0x7e0700c1;
        public static int stat_2 = 0x7e0700c2;
        public static int stat_3 = 0x7e0700c3;
        public static int stat_4 = 0x7e0700c4;
        public static int stat_icon = 0x7e0700c5;
        public static int statistic_border = 0x7e0700c6;
        public static int statistic_key = 0x7e0700c7;
        public static int statistic_value = 0x7e0700c8;
        public static int stats_container = 0x7e0700c9;
        public static int stats_large_view = 0x7e0700ca;
        public static int stats_view = 0x7e0700cb;
        public static int subtitle = 0x7e0700cc;
        public static int tab_layout = 0x7e0700cd;
        public static int team_box = 0x7e0700ce;
        public static int team_image = 0x7e0700cf;
        public static int textViewAchievements = 0x7e0700d0;
        public static int textYour = 0x7e0700d1;
        public static int third_clickable_box = 0x7e0700d2;
        public static int third_dot = 0x7e0700d3;
        public static int third_text = 0x7e0700d4;
        public static int timeDate = 0x7e0700d5;
        public static int time_date = 0x7e0700d6;
        public static int time_info = 0x7e0700d7;
        public static int title = 0x7e0700d8;
        public static int title2 = 0x7e0700d9;
        public static int title_section = 0x7e0700da;
        public static int to_fifaPlayerFragment = 0x7e0700db;
        public static int topStats = 0x7e0700dc;
        public static int top_of_sections = 0x7e0700dd;
        public static int top_section_bg = 0x7e0700de;
        public static int top_tab_layout = 0x7e0700df;
        public static int total_label = 0x7e0700e0;
        public static int tournament_textview = 0x7e0700e1;
        public static int tracking_details = 0x7e0700e2;
        public static int tv_away_name = 0x7e0700e3;
        public static int tv_clock = 0x7e0700e4;
        public static int tv_date = 0x7e0700e5;
        public static int tv_home_name = 0x7e0700e6;
        public static int tv_player_name = 0x7e0700e7;
        public static int tv_score = 0x7e0700e8;
        public static int tv_sub_title = 0x7e0700e9;
        public static int tv_title = 0x7e0700ea;
        public static int tv_value = 0x7e0700eb;
        public static int tv_venue = 0x7e0700ec;
        public static int tv_venue_big = 0x7e0700ed;
        public static int tv_venue_name = 0x7e0700ee;
        public static int tv_venue_name_big = 0x7e0700ef;
        public static int tv_venue_stadium = 0x7e0700f0;
        public static int tv_venue_stadium_big = 0x7e0700f1;
        public static int value = 0x7e0700f2;
        public static int value_container = 0x7e0700f3;
        public static int venue_image = 0x7e0700f4;
        public static int venue_image_view = 0x7e0700f5;
        public static int vertical = 0x7e0700f6;
        public static int vertical_legend_tab = 0x7e0700f7;
        public static int vertical_line = 0x7e0700f8;
        public static int vertical_tab = 0x7e0700f9;
        public static int videoLabel = 0x7e0700fa;
        public static int videoView = 0x7e0700fb;
        public static int video_button = 0x7e0700fc;
        public static int video_icon = 0x7e0700fd;
        public static int video_view = 0x7e0700fe;
        public static int view_container = 0x7e0700ff;
        public static int view_pager_indicator = 0x7e070100;
        public static int view_social_sharing = 0x7e070101;
        public static int view_social_sharing_women = 0x7e070102;
        public static int widget_container = 0x7e070103;
        public static int your_textview = 0x7e070104;

        private id() {
        }
    }

    public static final class layout {
        public static int camera_angle_cell = 0x7e080000;
        public static int cell_highlight_away = 0x7e080001;
        public static int cell_highlight_home = 0x7e080002;
        public static int cell_speed_zones_legend = 0x7e080003;
        public static int cell_statistic = 0x7e080004;
        public static int cell_tracking = 0x7e080005;
        public static int cell_with_border = 0x7e080006;
        public static int disciplinary_cell = 0x7e080007;
        public static int event_cell = 0x7e080008;
        public static int fragment_competition_statistics = 0x7e080009;
        public static int fragment_fifa_player = 0x7e08000a;
        public static int fragment_info_disclaimer = 0x7e08000b;
        public static int fragment_match_sections = 0x7e08000c;
        public static int fragment_social_finishing = 0x7e08000d;
        public static int fragment_social_sharing = 0x7e08000e;
        public static int fragment_tracking_details = 0x7e08000f;
        public static int fragment_video = 0x7e080010;
        public static int header_achievements = 0x7e080011;
        public static int horizontal_stacked_bar = 0x7e080012;
        public static int item_section = 0x7e080013;
        public static int match_statistic = 0x7e080014;
        public static int match_statistics_no_data = 0x7e080015;
        public static int rings_layout = 0x7e080016;
        public static int rings_widget = 0x7e080017;
        public static int tab_icon_view = 0x7e080018;
        public static int view_circle_text_button = 0x7e080019;
        public static int view_color_switch = 0x7e08001a;
        public static int view_player_team_switch = 0x7e08001b;
        public static int view_resolution_switch = 0x7e08001c;
        public static int view_shared_stat = 0x7e08001d;
        public static int view_shared_stat_left = 0x7e08001e;
        public static int view_shared_stat_right = 0x7e08001f;
        public static int view_shared_stat_woman_left = 0x7e080020;
        public static int view_shared_stat_woman_right = 0x7e080021;
        public static int view_shared_stats = 0x7e080022;
        public static int view_shared_stats_large = 0x7e080023;
        public static int view_shared_stats_woman_large = 0x7e080024;
        public static int view_shared_woman_stat = 0x7e080025;
        public static int view_shared_woman_stats = 0x7e080026;
        public static int view_sharing_image = 0x7e080027;
        public static int view_social_preview = 0x7e080028;
        public static int view_social_sharing = 0x7e080029;
        public static int view_social_sharing_woman = 0x7e08002a;
        public static int view_vertical_tab_text = 0x7e08002b;
        public static int widget_ball_possession = 0x7e08002c;
        public static int widget_pitch = 0x7e08002d;
        public static int widget_radar = 0x7e08002e;
        public static int widget_tracking = 0x7e08002f;
        public static int widget_vertical_tab = 0x7e080030;

        private layout() {
        }
    }

    public static final class navigation {
        public static int fifa_player_graph = 0x7e090000;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_back = 0x7e0a0000;
        public static int action_next = 0x7e0a0001;
        public static int action_open_preview = 0x7e0a0002;
        public static int action_share = 0x7e0a0003;
        public static int attempts_blocked = 0x7e0a0004;
        public static int attempts_disallowed = 0x7e0a0005;
        public static int attempts_goal = 0x7e0a0006;
        public static int attempts_miss = 0x7e0a0007;
        public static int attempts_saved = 0x7e0a0008;
        public static int attempts_unknown = 0x7e0a0009;
        public static int ball_out_of_play = 0x7e0a000a;
        public static int camera_angles = 0x7e0a000b;
        public static int challenges_aerial = 0x7e0a000c;
        public static int challenges_ground = 0x7e0a000d;
        public static int challenges_lost = 0x7e0a000e;
        public static int challenges_won = 0x7e0a000f;
        public static int disclaimer_text = 0x7e0a0010;
        public static int disclaimer_title = 0x7e0a0011;
        public static int download_data = 0x7e0a0012;
        public static int download_data_description = 0x7e0a0013;
        public static int events = 0x7e0a0014;
        public static int first_half = 0x7e0a0015;
        public static int gmt_logo = 0x7e0a0016;
        public static int goal_attempts_tab_destinations = 0x7e0a0017;
        public static int goal_attempts_tab_origins = 0x7e0a0018;
        public static int half = 0x7e0a0019;
        public static int heatmap_tab_all = 0x7e0a001a;
        public static int heatmap_tab_in_possession = 0x7e0a001b;
        public static int heatmap_tab_out_of_possession = 0x7e0a001c;
        public static int high_performance_text_subtitle_not_ready = 0x7e0a001d;
        public static int high_performance_text_subtitle_not_ready_sharing = 0x7e0a001e;
        public static int high_performance_text_title_not_ready = 0x7e0a001f;
        public static int legend_away = 0x7e0a0020;
        public static int legend_home = 0x7e0a0021;
        public static int match_highlights = 0x7e0a0022;
        public static int match_no_data = 0x7e0a0023;
        public static int match_stats = 0x7e0a0024;
        public static int match_your = 0x7e0a0025;
        public static int no_images_to_share = 0x7e0a0026;
        public static int out_possession = 0x7e0a0027;
        public static int play = 0x7e0a0028;
        public static int possession = 0x7e0a0029;
        public static int referee_statistics = 0x7e0a002a;
        public static int resolution_1_1 = 0x7e0a002b;
        public static int resolution_9_16 = 0x7e0a002c;
        public static int second_half = 0x7e0a002d;
        public static int share_pictures = 0x7e0a002e;
        public static int share_pictures_referee = 0x7e0a002f;
        public static int share_your_performance = 0x7e0a0030;
        public static int shared_time_played_minutes = 0x7e0a0031;
        public static int speed_zones = 0x7e0a0032;
        public static int stadium = 0x7e0a0033;
        public static int switch_player = 0x7e0a0034;
        public static int switch_team = 0x7e0a0035;
        public static int total = 0x7e0a0036;
        public static int tournament = 0x7e0a0037;
        public static int tracking_details_description = 0x7e0a0038;
        public static int video = 0x7e0a0039;

        private string() {
        }
    }

    public static final class style {
        public static int BottomTabLayout = 0x7e0b0000;
        public static int TextAppearance_Social_Bold = 0x7e0b0001;
        public static int TextAppearance_Social_Light = 0x7e0b0002;
        public static int TextAppearance_Social_Women_Bold = 0x7e0b0003;
        public static int TextAppearance_Social_Women_Light = 0x7e0b0004;
        public static int TextAppearance_Tab = 0x7e0b0005;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircleTextButton_buttonType = 0;
        public static int[] CircleTextButton = new int[] {
            2114060288
        };
        public static int LegendTab_legend_orientation = 0;
        public static int[] LegendTab = new int[] {
            2114060292
        };
        public static int ParallaxImageView_forwardTiltOffset = 0;
        public static int ParallaxImageView_intensity = 1;
        public static int ParallaxImageView_scaledIntensity = 2;
        public static int ParallaxImageView_tiltSensitivity = 3;
        public static int[] ParallaxImageView = new int[] {
            2114060289,
            2114060290,
            2114060293,
            2114060295
        };
        public static int PlayerHeatmapView_layer_data = 0;
        public static int[] PlayerHeatmapView = new int[] {
            2114060291
        };
        public static int RingView_view_height = 0;
        public static int[] RingView = new int[] {
            2114060297
        };
        public static int VerticalTabTextView_subtitle_text = 0;
        public static int VerticalTabTextView_title_text = 1;
        public static int[] VerticalTabTextView = new int[] {
            2114060294,
            2114060296
        };

        private styleable() {
        }
    }
}
