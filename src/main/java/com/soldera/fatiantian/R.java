package com.soldera.fatiantian;

public final class R {

  private R() {}

  public static final class attr {

    private attr() {}

    public static final int backgroundColor = 0x7f040050;

    public static final int cornerRadius = 0x7f0401ca;

    public static final int isCircle = 0x7f0402da;

    public static final int maxProgress = 0x7f0403bd;

    public static final int progress = 0x7f04044e;

    public static final int progressColor = 0x7f040451;

    public static final int progressWidth = 0x7f040452;

    public static final int showText = 0x7f0404f6;

    public static final int startAngle = 0x7f040564;

    public static final int textColor = 0x7f0405e4;

    public static final int textSize = 0x7f0405f6;
  }

  public static final class color {

    private color() {}

    public static final int black = 0x7f060023;

    public static final int black_cc = 0x7f060024;

    public static final int color_01378A = 0x7f060090;

    public static final int color_0184FF = 0x7f060091;

    public static final int color_0587A2 = 0x7f060092;

    public static final int color_2AADCB = 0x7f060094;

    public static final int color_2B6FE4 = 0x7f060095;

    public static final int color_2d323d = 0x7f060096;

    public static final int color_32373C = 0x7f060097;

    public static final int color_333333 = 0x7f060098;

    public static final int color_3386909C = 0x7f060099;

    public static final int color_3686FF = 0x7f06009a;

    public static final int color_3d3d3d = 0x7f06009b;

    public static final int color_50575E = 0x7f06009c;

    public static final int color_666666 = 0x7f06009d;

    public static final int color_6A3000 = 0x7f06009e;

    public static final int color_86909C = 0x7f06009f;

    public static final int color_999999 = 0x7f0600a0;

    public static final int color_9E9E9E = 0x7f0600a1;

    public static final int color_9EA6B0 = 0x7f0600a2;

    public static final int color_D7D7D7 = 0x7f0600a3;

    public static final int color_DF461C = 0x7f0600a4;

    public static final int color_E4E5E6 = 0x7f0600a5;

    public static final int color_E86900 = 0x7f0600a7;

    public static final int color_F3F3F4 = 0x7f0600a9;

    public static final int color_F3F5F6 = 0x7f0600aa;

    public static final int color_F53F3F = 0x7f0600ab;

    public static final int color_FAFAFA = 0x7f0600ac;

    public static final int color_FF0000 = 0x7f0600ad;

    public static final int color_FF7300 = 0x7f0600ae;

    public static final int color_FFF1F3 = 0x7f0600af;

    public static final int color_main = 0x7f0600b1;

    public static final int color_main1a = 0x7f0600b2;

    public static final int purple_200 = 0x7f06043e;

    public static final int purple_500 = 0x7f06043f;

    public static final int purple_700 = 0x7f060440;

    public static final int teal_200 = 0x7f06045b;

    public static final int teal_700 = 0x7f06045c;
  }

  public static final class drawable {

    private drawable() {}

    public static final int add_image_bg = 0x7f08007e;

    public static final int ai_analyse_bg = 0x7f080080;

    public static final int ai_loading = 0x7f080081;

    public static final int appraise_mediator_bg = 0x7f080083;

    public static final int appraise_page_bg = 0x7f080084;

    public static final int appraise_star_bg = 0x7f080085;

    public static final int arrow_right_line = 0x7f080087;

    public static final int bg_expert_connect = 0x7f08008a;

    public static final int bg_expert_connect_person = 0x7f08008b;

    public static final int bg_expert_connect_two = 0x7f08008c;

    public static final int check_agreement = 0x7f08015a;

    public static final int check_agreement_circle = 0x7f08015b;

    public static final int community_top_bg = 0x7f080188;

    public static final int definition_top_bg = 0x7f0801fb;

    public static final int digital_humans = 0x7f080201;

    public static final int feedback_top_bg = 0x7f080264;

    public static final int giving_dialog_bg = 0x7f080267;

    public static final int giving_success_bg = 0x7f080268;

    public static final int head_ai_question_bg = 0x7f080271;

    public static final int head_ai_top_bg_two = 0x7f080272;

    public static final int head_bg = 0x7f080273;

    public static final int home_card_ai_bg = 0x7f080274;

    public static final int home_card_bottom_bg = 0x7f080275;

    public static final int home_card_kf_bg = 0x7f080276;

    public static final int home_jf_bg = 0x7f080277;

    public static final int home_lawyer_white_bg = 0x7f080278;

    public static final int home_publicity_bg = 0x7f080279;

    public static final int home_search_bg = 0x7f08027a;

    public static final int home_tj_bg = 0x7f08027b;

    public static final int home_top_bg = 0x7f08027c;

    public static final int home_top_bg_three = 0x7f08027d;

    public static final int home_top_bg_title = 0x7f08027e;

    public static final int home_top_gradient = 0x7f08027f;

    public static final int home_top_two_bg = 0x7f080280;

    public static final int hot_topic_head_bg_one = 0x7f080281;

    public static final int hot_topic_head_bg_two = 0x7f080282;

    public static final int hot_topic_head_oral = 0x7f080283;

    public static final int hot_topic_head_txt = 0x7f080284;

    public static final int hot_topic_point_bg = 0x7f080285;

    public static final int human = 0x7f080286;

    public static final int ic_launcher_background = 0x7f080299;

    public static final int ic_launcher_foreground = 0x7f08029a;

    public static final int icon_24_hours_line_n = 0x7f0802ba;

    public static final int icon_24_hours_line_s = 0x7f0802bb;

    public static final int icon_add = 0x7f0802bc;

    public static final int icon_add_black = 0x7f0802bd;

    public static final int icon_add_black_new = 0x7f0802be;

    public static final int icon_add_red = 0x7f0802bf;

    public static final int icon_ai_file_delete = 0x7f0802c0;

    public static final int icon_ai_new_chat = 0x7f0802c1;

    public static final int icon_arrow_black = 0x7f0802c2;

    public static final int icon_arrow_down = 0x7f0802c3;

    public static final int icon_arrow_gray = 0x7f0802c4;

    public static final int icon_arrow_up = 0x7f0802c5;

    public static final int icon_arrow_white = 0x7f0802c6;

    public static final int icon_bsqr = 0x7f0802c8;

    public static final int icon_can_use_card = 0x7f0802c9;

    public static final int icon_can_use_card_audio = 0x7f0802ca;

    public static final int icon_can_use_card_no = 0x7f0802cb;

    public static final int icon_can_use_card_no_audio = 0x7f0802cc;

    public static final int icon_card_ai = 0x7f0802cd;

    public static final int icon_card_exchange_suc = 0x7f0802ce;

    public static final int icon_card_expert = 0x7f0802cf;

    public static final int icon_case_btn = 0x7f0802d0;

    public static final int icon_ccbq = 0x7f0802d1;

    public static final int icon_chat_copy = 0x7f0802d3;

    public static final int icon_chat_logo = 0x7f0802d4;

    public static final int icon_chat_to_kf = 0x7f0802d5;

    public static final int icon_chat_type_no = 0x7f0802d6;

    public static final int icon_chat_type_yes = 0x7f0802d7;

    public static final int icon_chat_voice = 0x7f0802d8;

    public static final int icon_checked = 0x7f0802d9;

    public static final int icon_checked_circle = 0x7f0802da;

    public static final int icon_circle_arrow = 0x7f0802db;

    public static final int icon_clear_msg = 0x7f0802dc;

    public static final int icon_clear_text = 0x7f0802dd;

    public static final int icon_clock = 0x7f0802de;

    public static final int icon_close = 0x7f0802df;

    public static final int icon_close_white = 0x7f0802e0;

    public static final int icon_collect = 0x7f0802e1;

    public static final int icon_collect_light = 0x7f0802e2;

    public static final int icon_comment = 0x7f0802e3;

    public static final int icon_comment_btn = 0x7f0802e4;

    public static final int icon_comment_file = 0x7f0802e5;

    public static final int icon_comment_img = 0x7f0802e6;

    public static final int icon_comment_img_new = 0x7f0802e7;

    public static final int icon_comment_like_no = 0x7f0802e8;

    public static final int icon_comment_like_yes = 0x7f0802e9;

    public static final int icon_copy = 0x7f0802ea;

    public static final int icon_course = 0x7f0802eb;

    public static final int icon_cry = 0x7f0802ec;

    public static final int icon_delete_img = 0x7f0802ed;

    public static final int icon_digital_human_head = 0x7f0802ee;

    public static final int icon_dispute_desc = 0x7f0802ef;

    public static final int icon_document = 0x7f0802f0;

    public static final int icon_draft = 0x7f0802f2;

    public static final int icon_dz = 0x7f0802f3;

    public static final int icon_empty_ftt = 0x7f0802f4;

    public static final int icon_expired = 0x7f0802f5;

    public static final int icon_fa_btn = 0x7f0802f6;

    public static final int icon_fire = 0x7f0802f7;

    public static final int icon_flzc = 0x7f0802f8;

    public static final int icon_fxt = 0x7f0802f9;

    public static final int icon_fxt_ai = 0x7f0802fa;

    public static final int icon_fxt_txt = 0x7f0802fb;

    public static final int icon_gavel = 0x7f0802fc;

    public static final int icon_giving_star = 0x7f0802fd;

    public static final int icon_glzx_logo = 0x7f0802fe;

    public static final int icon_gold_coins = 0x7f0802ff;

    public static final int icon_gold_mediator = 0x7f080300;

    public static final int icon_good_voice = 0x7f080301;

    public static final int icon_goods_video = 0x7f080302;

    public static final int icon_gzbl = 0x7f080303;

    public static final int icon_head_frame = 0x7f080304;

    public static final int icon_heart_in_hand = 0x7f080305;

    public static final int icon_home_fire = 0x7f080306;

    public static final int icon_home_wx = 0x7f080307;

    public static final int icon_hot = 0x7f080308;

    public static final int icon_hot_topic = 0x7f080309;

    public static final int icon_input_type = 0x7f08030a;

    public static final int icon_integr_more = 0x7f08030b;

    public static final int icon_integral_detail = 0x7f08030c;

    public static final int icon_integral_roal = 0x7f08030d;

    public static final int icon_integral_task = 0x7f08030e;

    public static final int icon_integral_task_tip = 0x7f08030f;

    public static final int icon_invoice_success = 0x7f080310;

    public static final int icon_invoice_top = 0x7f080311;

    public static final int icon_jf_record = 0x7f080312;

    public static final int icon_join_meeting = 0x7f080313;

    public static final int icon_join_room = 0x7f080314;

    public static final int icon_jz_input = 0x7f080315;

    public static final int icon_jz_input_n = 0x7f080316;

    public static final int icon_jz_input_s = 0x7f080317;

    public static final int icon_kefu = 0x7f080318;

    public static final int icon_kefu_black = 0x7f080319;

    public static final int icon_laugh = 0x7f08031a;

    public static final int icon_lawyer_btn = 0x7f08031b;

    public static final int icon_ll = 0x7f08031c;

    public static final int icon_login_fxt = 0x7f08031d;

    public static final int icon_login_top_bg = 0x7f08031e;

    public static final int icon_login_wel = 0x7f08031f;

    public static final int icon_logo_ftt_txt = 0x7f080320;

    public static final int icon_lsdl = 0x7f080321;

    public static final int icon_media_pic = 0x7f080322;

    public static final int icon_mediator_entry_person = 0x7f080323;

    public static final int icon_mine_cg = 0x7f080324;

    public static final int icon_mine_fk = 0x7f080325;

    public static final int icon_mine_fp = 0x7f080326;

    public static final int icon_mine_fq = 0x7f080327;

    public static final int icon_mine_gz = 0x7f080328;

    public static final int icon_mine_js = 0x7f080329;

    public static final int icon_mine_ls = 0x7f08032a;

    public static final int icon_mine_mb = 0x7f08032b;

    public static final int icon_mine_tj = 0x7f08032c;

    public static final int icon_mine_zc = 0x7f08032d;

    public static final int icon_more = 0x7f08032e;

    public static final int icon_msg = 0x7f08032f;

    public static final int icon_msg_black = 0x7f080330;

    public static final int icon_my_cj = 0x7f080331;

    public static final int icon_no_login_head = 0x7f080332;

    public static final int icon_pay_order = 0x7f080333;

    public static final int icon_phone_login_txt_bg = 0x7f080334;

    public static final int icon_pj = 0x7f080335;

    public static final int icon_pl = 0x7f080336;

    public static final int icon_play = 0x7f080337;

    public static final int icon_public_welfare_txt = 0x7f080338;

    public static final int icon_qr_code = 0x7f080339;

    public static final int icon_red_wh = 0x7f08033a;

    public static final int icon_refund_money = 0x7f08033b;

    public static final int icon_room_dg = 0x7f08033c;

    public static final int icon_room_msg = 0x7f08033d;

    public static final int icon_room_title = 0x7f08033e;

    public static final int icon_rooming = 0x7f08033f;

    public static final int icon_same_cases = 0x7f080340;

    public static final int icon_save = 0x7f080341;

    public static final int icon_sc = 0x7f080342;

    public static final int icon_scroll_bottom = 0x7f080343;

    public static final int icon_search = 0x7f080344;

    public static final int icon_search_black = 0x7f080345;

    public static final int icon_search_gray = 0x7f080346;

    public static final int icon_select_red = 0x7f080347;

    public static final int icon_select_title = 0x7f080348;

    public static final int icon_send_no = 0x7f080349;

    public static final int icon_send_yes = 0x7f08034a;

    public static final int icon_setting = 0x7f08034b;

    public static final int icon_shield = 0x7f08034c;

    public static final int icon_sign = 0x7f08034d;

    public static final int icon_sign_btn = 0x7f08034e;

    public static final int icon_sign_btn_gray = 0x7f08034f;

    public static final int icon_sign_coin = 0x7f080350;

    public static final int icon_sign_success_txt = 0x7f080351;

    public static final int icon_sign_success_txt_2 = 0x7f080352;

    public static final int icon_sign_txt = 0x7f080353;

    public static final int icon_small_screen = 0x7f080354;

    public static final int icon_splash_bottom = 0x7f080355;

    public static final int icon_splash_bottom_bg = 0x7f080356;

    public static final int icon_splash_center = 0x7f080357;

    public static final int icon_splash_center_two = 0x7f080358;

    public static final int icon_splash_top = 0x7f080359;

    public static final int icon_sq_ftt = 0x7f08035a;

    public static final int icon_sqr = 0x7f08035b;

    public static final int icon_star_empty = 0x7f08035c;

    public static final int icon_star_full = 0x7f08035d;

    public static final int icon_step = 0x7f08035e;

    public static final int icon_store_title = 0x7f08035f;

    public static final int icon_subtract = 0x7f080360;

    public static final int icon_sx = 0x7f080361;

    public static final int icon_szr_top_msg = 0x7f080362;

    public static final int icon_task_coin = 0x7f080363;

    public static final int icon_task_fxt = 0x7f080364;

    public static final int icon_task_title = 0x7f080365;

    public static final int icon_th_white = 0x7f080366;

    public static final int icon_tj_room = 0x7f080367;

    public static final int icon_trail_book = 0x7f080368;

    public static final int icon_uncheck = 0x7f080369;

    public static final int icon_uncheck_circle = 0x7f08036a;

    public static final int icon_update_top = 0x7f08036b;

    public static final int icon_update_top_right = 0x7f08036c;

    public static final int icon_used = 0x7f08036d;

    public static final int icon_video_line = 0x7f08036e;

    public static final int icon_voice_input = 0x7f080371;

    public static final int icon_voice_line = 0x7f080372;

    public static final int icon_voice_type = 0x7f080373;

    public static final int icon_wel_one = 0x7f080374;

    public static final int icon_wel_three = 0x7f080375;

    public static final int icon_wel_two = 0x7f080376;

    public static final int icon_whd = 0x7f080377;

    public static final int icon_yellow_wh = 0x7f080378;

    public static final int icon_yh_bottom = 0x7f080379;

    public static final int icon_yh_top = 0x7f08037a;

    public static final int icon_yhd = 0x7f08037b;

    public static final int icon_zan = 0x7f08037c;

    public static final int icon_zan_btn = 0x7f08037d;

    public static final int icon_zan_heart = 0x7f08037e;

    public static final int icon_zan_light = 0x7f08037f;

    public static final int id_card_dialog_bg = 0x7f080380;

    public static final int id_card_img = 0x7f080381;

    public static final int img_go_tj_txt = 0x7f080382;

    public static final int img_notification_center = 0x7f080383;

    public static final int invoice_top_bg = 0x7f080388;

    public static final int login_bg = 0x7f08038e;

    public static final int login_textview_selector = 0x7f080390;

    public static final int mine_gy_bg = 0x7f0803a8;

    public static final int mine_top_bg = 0x7f0803a9;

    public static final int mine_welfare_bg = 0x7f0803aa;

    public static final int my_jz_jf_bg = 0x7f0803dd;

    public static final int my_jz_jf_bottom_bg = 0x7f0803de;

    public static final int new_user_tip = 0x7f0803e0;

    public static final int no_login_bg = 0x7f0803e1;

    public static final int no_permission_bg = 0x7f0803e2;

    public static final int notification_dialog_bg_new = 0x7f0803ea;

    public static final int old_user_tip = 0x7f0803f1;

    public static final int old_user_tip_txt = 0x7f0803f2;

    public static final int placeholder_icon_avatar = 0x7f0803f3;

    public static final int placeholder_icon_thumb = 0x7f0803f5;

    public static final int progress_style = 0x7f080404;

    public static final int progress_style_red = 0x7f080405;

    public static final int public_welfare_top_bg = 0x7f080444;

    public static final int refresh_logo = 0x7f080449;

    public static final int roster_top_bg = 0x7f08044c;

    public static final int school_left_bg = 0x7f08044d;

    public static final int school_right_bg = 0x7f08044e;

    public static final int school_top_bg = 0x7f08044f;

    public static final int school_top_icon = 0x7f080450;

    public static final int school_top_txt = 0x7f080451;

    public static final int search_rounded_4d86909c_border_r20 = 0x7f080452;

    public static final int search_rounded_border = 0x7f080453;

    public static final int search_rounded_border_r20 = 0x7f080454;

    public static final int shape_head_frame = 0x7f08045f;

    public static final int sign_dialog_bg = 0x7f080463;

    public static final int sign_share_bg = 0x7f080464;

    public static final int splash_bg = 0x7f080465;

    public static final int splash_logo = 0x7f080466;

    public static final int tab_film = 0x7f08046f;

    public static final int tab_film_yes = 0x7f080470;

    public static final int tab_home = 0x7f080471;

    public static final int tab_home_yes = 0x7f080472;

    public static final int tab_indicator_2aadcb_w12 = 0x7f080473;

    public static final int tab_indicator_3686ff_w12 = 0x7f080474;

    public static final int tab_indicator_ff0000_w12 = 0x7f080475;

    public static final int tab_indicator_ff0000_w22 = 0x7f080476;

    public static final int tab_link = 0x7f080477;

    public static final int tab_link_yes = 0x7f080478;

    public static final int tab_select = 0x7f080479;

    public static final int tab_user = 0x7f08047a;

    public static final int tab_user_yes = 0x7f08047b;

    public static final int table_border = 0x7f08047c;

    public static final int table_header_border = 0x7f08047d;

    public static final int task_bg_1 = 0x7f08047e;

    public static final int task_list_bg = 0x7f08047f;

    public static final int test_person = 0x7f080484;

    public static final int topic_header_bg = 0x7f080491;

    public static final int trial_cases_top_txt_bg = 0x7f080495;
  }

  public static final class id {

    private id() {}

    public static final int actionTxt = 0x7f0a003d;

    public static final int add = 0x7f0a0055;

    public static final int addBlack = 0x7f0a0056;

    public static final int addFile = 0x7f0a0057;

    public static final int addFileBg = 0x7f0a0058;

    public static final int addLayout = 0x7f0a0059;

    public static final int addNumber = 0x7f0a005a;

    public static final int addPerson = 0x7f0a005b;

    public static final int addTitleBtn = 0x7f0a005c;

    public static final int addTopic = 0x7f0a005d;

    public static final int addressTv = 0x7f0a0069;

    public static final int ageTip = 0x7f0a006a;

    public static final int aiLoading = 0x7f0a006d;

    public static final int all = 0x7f0a0071;

    public static final int appBar = 0x7f0a0079;

    public static final int appraise = 0x7f0a007b;

    public static final int appraiseFl = 0x7f0a007c;

    public static final int appraiseLayout = 0x7f0a007d;

    public static final int bah = 0x7f0a0092;

    public static final int bankNameEt = 0x7f0a0093;

    public static final int bankNameLL = 0x7f0a0094;

    public static final int bankNumberEt = 0x7f0a0095;

    public static final int bankNumberLL = 0x7f0a0096;

    public static final int banner = 0x7f0a0097;

    public static final int bg = 0x7f0a009e;

    public static final int bg1 = 0x7f0a009f;

    public static final int bg2 = 0x7f0a00a0;

    public static final int bg3 = 0x7f0a00a1;

    public static final int bgView = 0x7f0a00a2;

    public static final int blackList = 0x7f0a00a3;

    public static final int bottom = 0x7f0a00a7;

    public static final int bottom2 = 0x7f0a00a8;

    public static final int bottomBg = 0x7f0a00a9;

    public static final int bottomLL = 0x7f0a00ab;

    public static final int bottomLayout = 0x7f0a00ac;

    public static final int bottomLeft = 0x7f0a00ad;

    public static final int bottomTv = 0x7f0a00b2;

    public static final int bottomTv1 = 0x7f0a00b3;

    public static final int bottomTv2 = 0x7f0a00b4;

    public static final int bottomTxt = 0x7f0a00b5;

    public static final int bottomView = 0x7f0a00b6;

    public static final int bsqR = 0x7f0a00ca;

    public static final int btn1 = 0x7f0a00cb;

    public static final int btn2 = 0x7f0a00cc;

    public static final int btn3 = 0x7f0a00cd;

    public static final int btn4 = 0x7f0a00ce;

    public static final int btnLogin = 0x7f0a00d0;

    public static final int business = 0x7f0a010b;

    public static final int cardAi = 0x7f0a0118;

    public static final int cardBg = 0x7f0a0119;

    public static final int cardExpert = 0x7f0a011a;

    public static final int caseBtn = 0x7f0a011c;

    public static final int caseNumber = 0x7f0a011d;

    public static final int caseNumberTxt = 0x7f0a011e;

    public static final int categoryRv = 0x7f0a011f;

    public static final int centerBg = 0x7f0a0125;

    public static final int chatRv = 0x7f0a0131;

    public static final int checkbox = 0x7f0a014a;

    public static final int clHotTopic = 0x7f0a0153;

    public static final int clLawyer = 0x7f0a0154;

    public static final int clLoginEditCode = 0x7f0a0155;

    public static final int clTop = 0x7f0a0156;

    public static final int clear = 0x7f0a0173;

    public static final int clock = 0x7f0a0179;

    public static final int close = 0x7f0a017b;

    public static final int close2 = 0x7f0a017c;

    public static final int closeBottom = 0x7f0a017d;

    public static final int coin = 0x7f0a0181;

    public static final int collect = 0x7f0a0183;

    public static final int collectCount = 0x7f0a0184;

    public static final int collectTv = 0x7f0a0185;

    public static final int collect_label = 0x7f0a0186;

    public static final int collect_text = 0x7f0a0187;

    public static final int comment = 0x7f0a0193;

    public static final int commentCount = 0x7f0a0194;

    public static final int commentIv = 0x7f0a0195;

    public static final int commentLayout = 0x7f0a0196;

    public static final int commentRv = 0x7f0a0197;

    public static final int commentTv = 0x7f0a0198;

    public static final int commentTxt = 0x7f0a0199;

    public static final int companyAddressEt = 0x7f0a019a;

    public static final int companyAddressLL = 0x7f0a019b;

    public static final int companyLL = 0x7f0a019c;

    public static final int companyNameEt = 0x7f0a019d;

    public static final int companyPhoneEt = 0x7f0a019e;

    public static final int companyPhoneLL = 0x7f0a019f;

    public static final int content = 0x7f0a01b4;

    public static final int contentBg = 0x7f0a01b5;

    public static final int contentFl = 0x7f0a01b6;

    public static final int contentLl = 0x7f0a01b7;

    public static final int contentScroll = 0x7f0a01b9;

    public static final int contentSfl = 0x7f0a01ba;

    public static final int contentView = 0x7f0a01bb;

    public static final int count = 0x7f0a01dd;

    public static final int countView = 0x7f0a01de;

    public static final int coupon_label = 0x7f0a01e0;

    public static final int coupon_text = 0x7f0a01e1;

    public static final int courseImg = 0x7f0a01e2;

    public static final int courseName = 0x7f0a01e3;

    public static final int courseTitle = 0x7f0a01e4;

    public static final int cp = 0x7f0a01e5;

    public static final int cvDisagreePrivacyTips = 0x7f0a01fe;

    public static final int cvPrivacyTips = 0x7f0a01ff;

    public static final int date = 0x7f0a0201;

    public static final int defaultTxt = 0x7f0a0206;

    public static final int delete = 0x7f0a0209;

    public static final int deleteAccount = 0x7f0a020a;

    public static final int deleteLayout = 0x7f0a020b;

    public static final int desc = 0x7f0a0211;

    public static final int desc1 = 0x7f0a0212;

    public static final int desc1Tip = 0x7f0a0213;

    public static final int desc2 = 0x7f0a0214;

    public static final int desc3 = 0x7f0a0215;

    public static final int descLayout = 0x7f0a0216;

    public static final int descLl = 0x7f0a0217;

    public static final int dest1 = 0x7f0a021e;

    public static final int dest2 = 0x7f0a021f;

    public static final int dgTop = 0x7f0a0220;

    public static final int dgTopOne = 0x7f0a0221;

    public static final int dgTopTwo = 0x7f0a0222;

    public static final int disputeDesc = 0x7f0a022e;

    public static final int disputeEt = 0x7f0a022f;

    public static final int dotManager = 0x7f0a0235;

    public static final int download = 0x7f0a0236;

    public static final int emailEt = 0x7f0a0251;

    public static final int emailLL = 0x7f0a0252;

    public static final int emptyView = 0x7f0a0256;

    public static final int empty_view = 0x7f0a0257;

    public static final int epithet = 0x7f0a025d;

    public static final int etCode = 0x7f0a025f;

    public static final int etComment = 0x7f0a0260;

    public static final int etContent = 0x7f0a0261;

    public static final int etInput = 0x7f0a0262;

    public static final int etLoginCode = 0x7f0a0263;

    public static final int etLoginPhone = 0x7f0a0264;

    public static final int etPhone = 0x7f0a0265;

    public static final int etSearch = 0x7f0a0266;

    public static final int etTitle = 0x7f0a0267;

    public static final int etType = 0x7f0a0268;

    public static final int expand = 0x7f0a02a2;

    public static final int expandTv = 0x7f0a02a3;

    public static final int faBtn = 0x7f0a02ad;

    public static final int fileBtn = 0x7f0a02ba;

    public static final int fileGroup = 0x7f0a02bb;

    public static final int fileRv = 0x7f0a02bc;

    public static final int floatView = 0x7f0a02eb;

    public static final int fourView = 0x7f0a030e;

    public static final int fqFl = 0x7f0a030f;

    public static final int frame = 0x7f0a0312;

    public static final int ftt = 0x7f0a0324;

    public static final int fwBg = 0x7f0a0326;

    public static final int fwRecyclerView = 0x7f0a0327;

    public static final int gNTitle = 0x7f0a0329;

    public static final int gYBtn = 0x7f0a032a;

    public static final int gYTitle = 0x7f0a032b;

    public static final int getCode = 0x7f0a032c;

    public static final int getCodeBtn = 0x7f0a032d;

    public static final int giveAll = 0x7f0a0330;

    public static final int giving = 0x7f0a0331;

    public static final int gnRecyclerView = 0x7f0a0339;

    public static final int go = 0x7f0a033a;

    public static final int goBtn = 0x7f0a033b;

    public static final int goMediate = 0x7f0a033c;

    public static final int goMediateHeadIv = 0x7f0a033d;

    public static final int goRoom = 0x7f0a033e;

    public static final int goTjBg = 0x7f0a033f;

    public static final int goodImg = 0x7f0a0341;

    public static final int goodName = 0x7f0a0342;

    public static final int goodType = 0x7f0a0343;

    public static final int goodsRv = 0x7f0a0344;

    public static final int head = 0x7f0a037c;

    public static final int headBg = 0x7f0a037d;

    public static final int headFrame = 0x7f0a037e;

    public static final int headImg = 0x7f0a037f;

    public static final int headIv = 0x7f0a0380;

    public static final int heart = 0x7f0a0383;

    public static final int hisLayout = 0x7f0a0386;

    public static final int hisRv = 0x7f0a0387;

    public static final int hotTopic = 0x7f0a038f;

    public static final int iVSearch = 0x7f0a0390;

    public static final int icon = 0x7f0a0391;

    public static final int id = 0x7f0a0394;

    public static final int idCardEt = 0x7f0a0395;

    public static final int imageView = 0x7f0a039b;

    public static final int imageview = 0x7f0a03b6;

    public static final int img = 0x7f0a03b7;

    public static final int imgBtn = 0x7f0a03b8;

    public static final int imgRv = 0x7f0a03ba;

    public static final int includeView = 0x7f0a03f7;

    public static final int inputJF = 0x7f0a03fb;

    public static final int inputOne = 0x7f0a03fc;

    public static final int inputOneStoke = 0x7f0a03fd;

    public static final int inputTv1 = 0x7f0a03fe;

    public static final int inputTv2 = 0x7f0a03ff;

    public static final int inputTwo = 0x7f0a0400;

    public static final int inputTwoStoke = 0x7f0a0401;

    public static final int inputView = 0x7f0a0402;

    public static final int inspiritEt = 0x7f0a0409;

    public static final int integral = 0x7f0a040a;

    public static final int integralDetail = 0x7f0a040b;

    public static final int integralEt = 0x7f0a040c;

    public static final int integralEtBg = 0x7f0a040d;

    public static final int integralRole = 0x7f0a040e;

    public static final int integral_label = 0x7f0a040f;

    public static final int integral_text = 0x7f0a0410;

    public static final int invalid = 0x7f0a0411;

    public static final int itemCl = 0x7f0a0426;

    public static final int iv = 0x7f0a0432;

    public static final int ivAvatar = 0x7f0a0433;

    public static final int ivCollapse = 0x7f0a0434;

    public static final int ivCommentImage = 0x7f0a0435;

    public static final int ivCommentThumb = 0x7f0a0436;

    public static final int ivCopy = 0x7f0a0437;

    public static final int ivDeleteCommentThumb = 0x7f0a0438;

    public static final int ivExpand = 0x7f0a043a;

    public static final int ivHead = 0x7f0a043b;

    public static final int ivLike = 0x7f0a043d;

    public static final int ivMediate = 0x7f0a043f;

    public static final int ivOne = 0x7f0a0440;

    public static final int ivPlayAudio = 0x7f0a0443;

    public static final int ivStepOne = 0x7f0a0445;

    public static final int ivStepTwo = 0x7f0a0446;

    public static final int ivThumb = 0x7f0a0447;

    public static final int ivTitleBack = 0x7f0a0448;

    public static final int ivTwo = 0x7f0a0449;

    public static final int iv_back = 0x7f0a044c;

    public static final int iv_refresh_icon = 0x7f0a045d;

    public static final int iv_top_bg = 0x7f0a0467;

    public static final int jaLl = 0x7f0a046b;

    public static final int jfDesTv = 0x7f0a046c;

    public static final int jfMoneyLayout = 0x7f0a046d;

    public static final int jfShapeView = 0x7f0a046e;

    public static final int jfTv = 0x7f0a046f;

    public static final int jfTxt = 0x7f0a0470;

    public static final int jiuFBg = 0x7f0a0471;

    public static final int jiuFTxt = 0x7f0a0472;

    public static final int joinMeeting = 0x7f0a0473;

    public static final int jumpLayout = 0x7f0a0475;

    public static final int jzBg = 0x7f0a047b;

    public static final int keFu = 0x7f0a047c;

    public static final int keFuRed = 0x7f0a047d;

    public static final int label = 0x7f0a047e;

    public static final int lawyerBtn = 0x7f0a0480;

    public static final int lawyerRv = 0x7f0a0481;

    public static final int lawyerTitle = 0x7f0a0482;

    public static final int layoutComment = 0x7f0a0485;

    public static final int layoutTitle = 0x7f0a0486;

    public static final int layoutTitleContent = 0x7f0a0487;

    public static final int left = 0x7f0a048f;

    public static final int leftGroup = 0x7f0a0490;

    public static final int letter = 0x7f0a0498;

    public static final int likeLayout = 0x7f0a0499;

    public static final int likeNumber = 0x7f0a049a;

    public static final int line = 0x7f0a049c;

    public static final int line1 = 0x7f0a049d;

    public static final int line2 = 0x7f0a049e;

    public static final int line3 = 0x7f0a049f;

    public static final int line4 = 0x7f0a04a0;

    public static final int line5 = 0x7f0a04a1;

    public static final int line6 = 0x7f0a04a2;

    public static final int line7 = 0x7f0a04a3;

    public static final int line8 = 0x7f0a04a4;

    public static final int line9 = 0x7f0a04a5;

    public static final int lineSoundView = 0x7f0a04a6;

    public static final int lineView = 0x7f0a04a7;

    public static final int ll = 0x7f0a04ae;

    public static final int ll1 = 0x7f0a04af;

    public static final int llGn = 0x7f0a04b1;

    public static final int llMediator = 0x7f0a04b2;

    public static final int login = 0x7f0a04fc;

    public static final int logo = 0x7f0a04fd;

    public static final int logout = 0x7f0a04fe;

    public static final int lsNumber = 0x7f0a04ff;

    public static final int mViewPager = 0x7f0a0501;

    public static final int main = 0x7f0a0503;

    public static final int mediateBanner = 0x7f0a0527;

    public static final int mediateBg = 0x7f0a0528;

    public static final int mediateDesc = 0x7f0a0529;

    public static final int mediateName = 0x7f0a052a;

    public static final int mediationSuccessRate = 0x7f0a052b;

    public static final int mediatorAdept = 0x7f0a052c;

    public static final int mediatorLl = 0x7f0a052d;

    public static final int mediatorName = 0x7f0a052e;

    public static final int mediatorNameTxt = 0x7f0a052f;

    public static final int mediatorTime = 0x7f0a0530;

    public static final int mediatorType = 0x7f0a0531;

    public static final int minus = 0x7f0a054e;

    public static final int money = 0x7f0a0550;

    public static final int moneyBg = 0x7f0a0551;

    public static final int more = 0x7f0a0558;

    public static final int msg = 0x7f0a0561;

    public static final int msgCount = 0x7f0a0562;

    public static final int myCJ = 0x7f0a0591;

    public static final int myCJIv = 0x7f0a0592;

    public static final int myCommentIv = 0x7f0a0593;

    public static final int myGiveIntegral = 0x7f0a0594;

    public static final int myGiveIntegralTip = 0x7f0a0595;

    public static final int myGnBg = 0x7f0a0596;

    public static final int myIntegral = 0x7f0a0597;

    public static final int myJFTip = 0x7f0a0598;

    public static final int myJFTv = 0x7f0a0599;

    public static final int myQrCode = 0x7f0a059a;

    public static final int name = 0x7f0a059b;

    public static final int nameEt = 0x7f0a059c;

    public static final int needTxt = 0x7f0a05a5;

    public static final int net = 0x7f0a05a7;

    public static final int newGet = 0x7f0a05ab;

    public static final int newIcon = 0x7f0a05ac;

    public static final int nextStep = 0x7f0a05b1;

    public static final int niCheng = 0x7f0a05b3;

    public static final int niChengTip = 0x7f0a05b4;

    public static final int noLogin = 0x7f0a05b5;

    public static final int normal = 0x7f0a05b9;

    public static final int noteEt = 0x7f0a05bf;

    public static final int noteLL = 0x7f0a05c0;

    public static final int notifyContainer = 0x7f0a05c7;

    public static final int notifyLl = 0x7f0a05c8;

    public static final int number = 0x7f0a05cf;

    public static final int numberTv = 0x7f0a05d0;

    public static final int oneView = 0x7f0a05d5;

    public static final int orderNumber = 0x7f0a05e5;

    public static final int pay = 0x7f0a0601;

    public static final int payPrice = 0x7f0a0602;

    public static final int payType = 0x7f0a0603;

    public static final int payTypeTip = 0x7f0a0604;

    public static final int person = 0x7f0a060a;

    public static final int personDelete = 0x7f0a060b;

    public static final int personName = 0x7f0a060c;

    public static final int personNameEt = 0x7f0a060d;

    public static final int personNum = 0x7f0a060e;

    public static final int personPhone = 0x7f0a060f;

    public static final int personType = 0x7f0a0610;

    public static final int phone = 0x7f0a0611;

    public static final int phoneBg = 0x7f0a0612;

    public static final int phoneCl = 0x7f0a0613;

    public static final int phoneEt = 0x7f0a0614;

    public static final int phoneNumLogin = 0x7f0a0615;

    public static final int playerView = 0x7f0a061f;

    public static final int point = 0x7f0a0620;

    public static final int preStep = 0x7f0a062e;

    public static final int preview = 0x7f0a0630;

    public static final int price = 0x7f0a0632;

    public static final int priceLL = 0x7f0a0633;

    public static final int process = 0x7f0a0634;

    public static final int progress = 0x7f0a0640;

    public static final int progressBar = 0x7f0a0641;

    public static final int progressTxt = 0x7f0a0642;

    public static final int progress_bar = 0x7f0a0643;

    public static final int publicityBg = 0x7f0a0659;

    public static final int publish_label = 0x7f0a065a;

    public static final int publish_text = 0x7f0a065b;

    public static final int qrIv = 0x7f0a065d;

    public static final int quickMessage1 = 0x7f0a065e;

    public static final int quickMessage2 = 0x7f0a065f;

    public static final int quickMessage3 = 0x7f0a0660;

    public static final int quickMessage4 = 0x7f0a0661;

    public static final int quickMessageLayout = 0x7f0a0662;

    public static final int qykShapeView = 0x7f0a0668;

    public static final int r1 = 0x7f0a0669;

    public static final int ratingBar = 0x7f0a066c;

    public static final int realName = 0x7f0a0678;

    public static final int realNameIv = 0x7f0a0679;

    public static final int realNameTip = 0x7f0a067a;

    public static final int reason = 0x7f0a067b;

    public static final int reasonLayout = 0x7f0a067c;

    public static final int reasonTv = 0x7f0a067d;

    public static final int reasoningContentTv = 0x7f0a067e;

    public static final int recTopic = 0x7f0a067f;

    public static final int recordTips = 0x7f0a0682;

    public static final int recordView = 0x7f0a0683;

    public static final int recordViewBg = 0x7f0a0684;

    public static final int recyclerView = 0x7f0a068b;

    public static final int refreshLayout = 0x7f0a068d;

    public static final int refundBtn = 0x7f0a068e;

    public static final int refundGroup = 0x7f0a068f;

    public static final int refundLayout = 0x7f0a0690;

    public static final int refundReason = 0x7f0a0691;

    public static final int refundTime = 0x7f0a0692;

    public static final int refundTimeLayout = 0x7f0a0693;

    public static final int refundType = 0x7f0a0694;

    public static final int refundWay = 0x7f0a0695;

    public static final int refundWayTip = 0x7f0a0696;

    public static final int reply = 0x7f0a06a0;

    public static final int report = 0x7f0a06ae;

    public static final int requestEt = 0x7f0a06b0;

    public static final int resultLl = 0x7f0a06b1;

    public static final int resultTv = 0x7f0a06b2;

    public static final int resultView = 0x7f0a06b3;

    public static final int retrySend = 0x7f0a06b5;

    public static final int right = 0x7f0a06ba;

    public static final int rl = 0x7f0a06c4;

    public static final int roomImg = 0x7f0a06d8;

    public static final int root = 0x7f0a06e0;

    public static final int rootView = 0x7f0a06e1;

    public static final int rvAddImage = 0x7f0a06ea;

    public static final int rvComment = 0x7f0a06eb;

    public static final int save = 0x7f0a06f7;

    public static final int saveDraft = 0x7f0a06f8;

    public static final int scanSee = 0x7f0a06ff;

    public static final int scrollBottom = 0x7f0a0703;

    public static final int scrollView = 0x7f0a0706;

    public static final int scrollViewContent = 0x7f0a0707;

    public static final int scroll_view = 0x7f0a070a;

    public static final int seeCount = 0x7f0a071a;

    public static final int seeDetails = 0x7f0a071b;

    public static final int seeTotal = 0x7f0a071c;

    public static final int selectAll = 0x7f0a071e;

    public static final int selectImg = 0x7f0a071f;

    public static final int selectTitle = 0x7f0a0720;

    public static final int selectTv = 0x7f0a0721;

    public static final int send = 0x7f0a0731;

    public static final int serviceTitle = 0x7f0a0736;

    public static final int setHeadIv = 0x7f0a0737;

    public static final int setting = 0x7f0a0738;

    public static final int shapeView1 = 0x7f0a073b;

    public static final int shapeView2 = 0x7f0a073c;

    public static final int shareBg = 0x7f0a073d;

    public static final int shareBottom = 0x7f0a073e;

    public static final int shareContent = 0x7f0a073f;

    public static final int shareTitle = 0x7f0a0740;

    public static final int sideBar = 0x7f0a074c;

    public static final int sideBarTv = 0x7f0a074d;

    public static final int sign = 0x7f0a074e;

    public static final int signBtn = 0x7f0a074f;

    public static final int slContent = 0x7f0a0754;

    public static final int slPhone = 0x7f0a0755;

    public static final int slTitle = 0x7f0a0756;

    public static final int space = 0x7f0a0764;

    public static final int spaceBg = 0x7f0a0765;

    public static final int spaceView = 0x7f0a0766;

    public static final int spaceViewBottom = 0x7f0a0767;

    public static final int special = 0x7f0a076c;

    public static final int sqR = 0x7f0a0776;

    public static final int stType = 0x7f0a0781;

    public static final int star = 0x7f0a0783;

    public static final int startLayout = 0x7f0a0786;

    public static final int startTv = 0x7f0a0788;

    public static final int stateLayout = 0x7f0a078b;

    public static final int status = 0x7f0a0792;

    public static final int statusBarHolder = 0x7f0a0793;

    public static final int statusImg = 0x7f0a0794;

    public static final int statusTv = 0x7f0a0795;

    public static final int stepBg = 0x7f0a0799;

    public static final int stepOneLayout = 0x7f0a079a;

    public static final int stepOneRv = 0x7f0a079b;

    public static final int stepThreeLayout = 0x7f0a079c;

    public static final int stepTwoLayout = 0x7f0a079d;

    public static final int stepTwoRv = 0x7f0a079e;

    public static final int storeGroup = 0x7f0a07a0;

    public static final int storeMore = 0x7f0a07a1;

    public static final int storeTitle = 0x7f0a07a2;

    public static final int submit = 0x7f0a07ac;

    public static final int success = 0x7f0a07ae;

    public static final int successGroup = 0x7f0a07af;

    public static final int tJBg = 0x7f0a07b9;

    public static final int tJTxt = 0x7f0a07ba;

    public static final int tabLayout = 0x7f0a07bb;

    public static final int tabLayoutBg = 0x7f0a07bc;

    public static final int tabLayoutBg2 = 0x7f0a07bd;

    public static final int tableLayout = 0x7f0a07c4;

    public static final int table_layout = 0x7f0a07c5;

    public static final int taskBtn = 0x7f0a07d4;

    public static final int taskDesc = 0x7f0a07d5;

    public static final int taskGroup = 0x7f0a07d6;

    public static final int taskMore = 0x7f0a07d7;

    public static final int taskRv = 0x7f0a07d8;

    public static final int taskTitle = 0x7f0a07d9;

    public static final int taxEt = 0x7f0a07da;

    public static final int taxLL = 0x7f0a07db;

    public static final int textCount = 0x7f0a07e2;

    public static final int text_view = 0x7f0a07f4;

    public static final int textview = 0x7f0a07ff;

    public static final int threeView = 0x7f0a0802;

    public static final int time = 0x7f0a0803;

    public static final int timeBg = 0x7f0a0804;

    public static final int timeGroup = 0x7f0a0805;

    public static final int timeTip = 0x7f0a0806;

    public static final int timeTv = 0x7f0a0807;

    public static final int tipBg = 0x7f0a080c;

    public static final int tipClose = 0x7f0a080d;

    public static final int tipGroup = 0x7f0a080e;

    public static final int tipTv1 = 0x7f0a080f;

    public static final int tipTv2 = 0x7f0a0810;

    public static final int tips = 0x7f0a0811;

    public static final int title = 0x7f0a0813;

    public static final int title1 = 0x7f0a0814;

    public static final int title2 = 0x7f0a0815;

    public static final int titleBar = 0x7f0a0816;

    public static final int titleBg = 0x7f0a0817;

    public static final int titleEt = 0x7f0a0819;

    public static final int titleLL = 0x7f0a081a;

    public static final int toKefu = 0x7f0a0821;

    public static final int top = 0x7f0a0827;

    public static final int top2 = 0x7f0a0828;

    public static final int topBg = 0x7f0a082a;

    public static final int topBg1 = 0x7f0a082b;

    public static final int topImg = 0x7f0a082d;

    public static final int topTxtBg = 0x7f0a0834;

    public static final int topView = 0x7f0a0835;

    public static final int topViewBg = 0x7f0a0836;

    public static final int topic = 0x7f0a083a;

    public static final int topicRv = 0x7f0a083b;

    public static final int topicTitle = 0x7f0a083c;

    public static final int topicTitleMore = 0x7f0a083d;

    public static final int totalCaseNum = 0x7f0a083e;

    public static final int tvAgree = 0x7f0a091f;

    public static final int tvAgree2 = 0x7f0a0920;

    public static final int tvAuthor = 0x7f0a0921;

    public static final int tvBottom = 0x7f0a0922;

    public static final int tvBottomCenter = 0x7f0a0924;

    public static final int tvBottomLeft = 0x7f0a0925;

    public static final int tvBottomRight = 0x7f0a0926;

    public static final int tvCancelBtn = 0x7f0a0929;

    public static final int tvCollapse = 0x7f0a092c;

    public static final int tvCommentTitle = 0x7f0a092d;

    public static final int tvContent = 0x7f0a092e;

    public static final int tvContent2 = 0x7f0a092f;

    public static final int tvContent3 = 0x7f0a0930;

    public static final int tvDisagree = 0x7f0a0931;

    public static final int tvDisagree2 = 0x7f0a0932;

    public static final int tvDisagreePrivacyTitle = 0x7f0a0933;

    public static final int tvExpand = 0x7f0a0934;

    public static final int tvGo = 0x7f0a0935;

    public static final int tvGoBtn = 0x7f0a0936;

    public static final int tvLoginEditCodeHint = 0x7f0a0938;

    public static final int tvLoginEditCodeTitle = 0x7f0a0939;

    public static final int tvNickname = 0x7f0a093b;

    public static final int tvNotAgree = 0x7f0a093c;

    public static final int tvPrivacyTitle = 0x7f0a093e;

    public static final int tvSearch = 0x7f0a093f;

    public static final int tvTime = 0x7f0a0940;

    public static final int tvTitle = 0x7f0a0941;

    public static final int tvTitle1 = 0x7f0a0942;

    public static final int tvTitle2 = 0x7f0a0943;

    public static final int tvTitle3 = 0x7f0a0944;

    public static final int tv_load_text = 0x7f0a0985;

    public static final int tv_refresh_text = 0x7f0a099e;

    public static final int twoView = 0x7f0a09d9;

    public static final int type = 0x7f0a09db;

    public static final int typeImg = 0x7f0a09dc;

    public static final int typeIv = 0x7f0a09dd;

    public static final int typeView = 0x7f0a09de;

    public static final int update = 0x7f0a0a07;

    public static final int versionName = 0x7f0a0a31;

    public static final int videoBtn = 0x7f0a0a35;

    public static final int viewBg = 0x7f0a0a40;

    public static final int viewLine = 0x7f0a0a42;

    public static final int viewPager = 0x7f0a0a43;

    public static final int view_pager = 0x7f0a0a4d;

    public static final int visibleRange = 0x7f0a0a57;

    public static final int voiceBtn = 0x7f0a0a59;

    public static final int voiceInput = 0x7f0a0a5a;

    public static final int webView = 0x7f0a0a61;

    public static final int webViewContainer = 0x7f0a0a62;

    public static final int womanHead = 0x7f0a0a68;

    public static final int writeFl = 0x7f0a0a71;

    public static final int writeLayout = 0x7f0a0a72;

    public static final int yh = 0x7f0a0a76;

    public static final int ys = 0x7f0a0a77;

    public static final int ysSetting = 0x7f0a0a78;

    public static final int zan = 0x7f0a0a79;

    public static final int zanCount = 0x7f0a0a7a;

    public static final int zanIv = 0x7f0a0a7b;

    public static final int zanLayout = 0x7f0a0a7c;

    public static final int zanTv = 0x7f0a0a7d;
  }

  public static final class layout {

    private layout() {}

    public static final int activity_account_manager = 0x7f0d001c;

    public static final int activity_add_invoice_title = 0x7f0d001d;

    public static final int activity_ai_analyse = 0x7f0d001e;

    public static final int activity_ai_digital_human = 0x7f0d001f;

    public static final int activity_aichat_history = 0x7f0d0020;

    public static final int activity_appointment = 0x7f0d0021;

    public static final int activity_appointment_detail = 0x7f0d0022;

    public static final int activity_appointment_record = 0x7f0d0023;

    public static final int activity_appraise = 0x7f0d0024;

    public static final int activity_black_list = 0x7f0d0025;

    public static final int activity_change_phone = 0x7f0d0026;

    public static final int activity_collect = 0x7f0d0027;

    public static final int activity_course_details = 0x7f0d0028;

    public static final int activity_desk_chat_layout = 0x7f0d0029;

    public static final int activity_dispute_confirm = 0x7f0d002a;

    public static final int activity_dispute_input = 0x7f0d002b;

    public static final int activity_dispute_input_type = 0x7f0d002c;

    public static final int activity_dispute_record_detail = 0x7f0d002d;

    public static final int activity_dispute_record_list = 0x7f0d002e;

    public static final int activity_exchange_success = 0x7f0d002f;

    public static final int activity_feedback = 0x7f0d0030;

    public static final int activity_free_template = 0x7f0d0031;

    public static final int activity_input_result_success = 0x7f0d0033;

    public static final int activity_integral = 0x7f0d0034;

    public static final int activity_integral_details = 0x7f0d0035;

    public static final int activity_integral_store = 0x7f0d0036;

    public static final int activity_invoice = 0x7f0d0037;

    public static final int activity_invoice_success = 0x7f0d0038;

    public static final int activity_invoice_title_list = 0x7f0d0039;

    public static final int activity_invoicing = 0x7f0d003a;

    public static final int activity_lawyer_and_mediator_info = 0x7f0d003b;

    public static final int activity_login = 0x7f0d003c;

    public static final int activity_main = 0x7f0d003d;

    public static final int activity_mediation_desc = 0x7f0d003e;

    public static final int activity_message = 0x7f0d003f;

    public static final int activity_message_detail = 0x7f0d0040;

    public static final int activity_my_achieve = 0x7f0d0042;

    public static final int activity_my_publish = 0x7f0d0043;

    public static final int activity_online_mediation_room = 0x7f0d0044;

    public static final int activity_pay_order = 0x7f0d0045;

    public static final int activity_pay_order_list = 0x7f0d0046;

    public static final int activity_pay_order_web = 0x7f0d0047;

    public static final int activity_praise_and_collect_msg = 0x7f0d0048;

    public static final int activity_privilege_cards = 0x7f0d0049;

    public static final int activity_public_welfare = 0x7f0d004a;

    public static final int activity_publish_content = 0x7f0d004b;

    public static final int activity_publish_content_pre_view = 0x7f0d004c;

    public static final int activity_publish_draft = 0x7f0d004d;

    public static final int activity_refund = 0x7f0d004e;

    public static final int activity_roster_publicity = 0x7f0d004f;

    public static final int activity_search = 0x7f0d0050;

    public static final int activity_select_address = 0x7f0d0051;

    public static final int activity_setting = 0x7f0d0052;

    public static final int activity_splash = 0x7f0d0053;

    public static final int activity_task_list = 0x7f0d0054;

    public static final int activity_topic_detail = 0x7f0d0055;

    public static final int activity_trial_case_web = 0x7f0d0056;

    public static final int activity_welcome = 0x7f0d0059;

    public static final int activity_ys_setting = 0x7f0d005a;

    public static final int adapter_node = 0x7f0d005b;

    public static final int adapter_node_code_block = 0x7f0d005c;

    public static final int adapter_node_table_block = 0x7f0d005d;

    public static final int comment_bottom_layout = 0x7f0d009c;

    public static final int custom_refresh_footer = 0x7f0d00ca;

    public static final int custom_refresh_header = 0x7f0d00cb;

    public static final int dialog_app_update = 0x7f0d0174;

    public static final int dialog_change_name = 0x7f0d0175;

    public static final int dialog_comment_input = 0x7f0d0176;

    public static final int dialog_complete_task = 0x7f0d0178;

    public static final int dialog_confirm_invalid = 0x7f0d0179;

    public static final int dialog_definition_layout = 0x7f0d017a;

    public static final int dialog_expert_connect_layout = 0x7f0d017c;

    public static final int dialog_giving_integral = 0x7f0d017d;

    public static final int dialog_giving_success_result = 0x7f0d017e;

    public static final int dialog_input_meeting_number = 0x7f0d017f;

    public static final int dialog_invalid_call = 0x7f0d0180;

    public static final int dialog_kefu_appraise = 0x7f0d0183;

    public static final int dialog_more_action = 0x7f0d0185;

    public static final int dialog_name_idcard = 0x7f0d0186;

    public static final int dialog_new_user_tip = 0x7f0d0187;

    public static final int dialog_notification_tip = 0x7f0d0188;

    public static final int dialog_privacy = 0x7f0d018a;

    public static final int dialog_privacy_check = 0x7f0d018b;

    public static final int dialog_real_name_auth = 0x7f0d018c;

    public static final int dialog_report_reason = 0x7f0d018d;

    public static final int dialog_select_invoice_title = 0x7f0d018e;

    public static final int dialog_sign = 0x7f0d0190;

    public static final int dialog_sign_success_result = 0x7f0d0191;

    public static final int dialog_task_timer = 0x7f0d0192;

    public static final int dialog_yq_share = 0x7f0d0193;

    public static final int footer_add_person_layout = 0x7f0d01a1;

    public static final int footer_list_nodata_layout = 0x7f0d01a2;

    public static final int footer_list_nodata_layout_two = 0x7f0d01a3;

    public static final int fragment_community = 0x7f0d01a9;

    public static final int fragment_contract = 0x7f0d01aa;

    public static final int fragment_dispute_detail_case_info = 0x7f0d01ab;

    public static final int fragment_dong_tai = 0x7f0d01ac;

    public static final int fragment_free_document = 0x7f0d01ad;

    public static final int fragment_home_new = 0x7f0d01ae;

    public static final int fragment_hot_topic = 0x7f0d01af;

    public static final int fragment_invoced_order = 0x7f0d01b0;

    public static final int fragment_law_school = 0x7f0d01b1;

    public static final int fragment_lawyer_roster = 0x7f0d01b2;

    public static final int fragment_mediator_roster = 0x7f0d01b3;

    public static final int fragment_mine = 0x7f0d01b4;

    public static final int fragment_not_invoced_order = 0x7f0d01b5;

    public static final int fragment_recyclerview = 0x7f0d01b6;

    public static final int fragment_trial_cases = 0x7f0d01b7;

    public static final int header_achieve_layout = 0x7f0d01c5;

    public static final int header_course_layout = 0x7f0d01c6;

    public static final int header_dynamic_layout = 0x7f0d01c7;

    public static final int header_fxt_ai = 0x7f0d01c8;

    public static final int header_fxt_ai_new = 0x7f0d01c9;

    public static final int header_hot_topic = 0x7f0d01ca;

    public static final int header_hot_topic_child = 0x7f0d01cb;

    public static final int header_law_school = 0x7f0d01cc;

    public static final int header_message = 0x7f0d01cd;

    public static final int header_public_welfare = 0x7f0d01ce;

    public static final int header_topic_layout = 0x7f0d01cf;

    public static final int header_trial_cases = 0x7f0d01d0;

    public static final int item_achievement_layout = 0x7f0d01d5;

    public static final int item_add_iamge_layout = 0x7f0d01d6;

    public static final int item_ai_chat_history = 0x7f0d01d7;

    public static final int item_ai_select_file = 0x7f0d01d8;

    public static final int item_ai_select_img = 0x7f0d01d9;

    public static final int item_appointment_record = 0x7f0d01da;

    public static final int item_arlready_use = 0x7f0d01db;

    public static final int item_black_list = 0x7f0d01dc;

    public static final int item_can_use = 0x7f0d01dd;

    public static final int item_card_file = 0x7f0d01de;

    public static final int item_case_info = 0x7f0d01df;

    public static final int item_comment_expand = 0x7f0d01e0;

    public static final int item_comment_level_one = 0x7f0d01e1;

    public static final int item_comment_level_two = 0x7f0d01e2;

    public static final int item_contract_category = 0x7f0d01e3;

    public static final int item_digita_chat_left = 0x7f0d01e4;

    public static final int item_dispute_input_step_one = 0x7f0d01e5;

    public static final int item_dispute_record = 0x7f0d01e6;

    public static final int item_dynamic_topic = 0x7f0d01e7;

    public static final int item_dynamic_topic_collect = 0x7f0d01e8;

    public static final int item_free_document = 0x7f0d01e9;

    public static final int item_fxt_chat_left = 0x7f0d01ea;

    public static final int item_fxt_chat_right = 0x7f0d01eb;

    public static final int item_fxt_chat_right_file = 0x7f0d01ec;

    public static final int item_head_topic_child_layout = 0x7f0d01ed;

    public static final int item_home_gn_layout = 0x7f0d01ee;

    public static final int item_hot_topic = 0x7f0d01ef;

    public static final int item_hot_topic_collect = 0x7f0d01f0;

    public static final int item_hot_topic_img = 0x7f0d01f1;

    public static final int item_hot_topic_my_publish = 0x7f0d01f2;

    public static final int item_integral_record = 0x7f0d01f3;

    public static final int item_integral_store = 0x7f0d01f4;

    public static final int item_invoice_title_list = 0x7f0d01f5;

    public static final int item_invoice_title_list_indg = 0x7f0d01f6;

    public static final int item_invoiced = 0x7f0d01f7;

    public static final int item_law_school = 0x7f0d01f8;

    public static final int item_law_school_collect = 0x7f0d01f9;

    public static final int item_lawyer_and_mediator = 0x7f0d01fa;

    public static final int item_mine_gn_layout = 0x7f0d01fb;

    public static final int item_msg_list = 0x7f0d01fc;

    public static final int item_msg_praise_and_collect = 0x7f0d01fd;

    public static final int item_not_invoiced = 0x7f0d01fe;

    public static final int item_onlin_mediation_room_list = 0x7f0d01ff;

    public static final int item_pay_order_list = 0x7f0d0200;

    public static final int item_pay_order_list_two = 0x7f0d0201;

    public static final int item_public_welfare = 0x7f0d0202;

    public static final int item_rec_topic_layout = 0x7f0d0203;

    public static final int item_report_reason = 0x7f0d0204;

    public static final int item_search_gn_layout = 0x7f0d0205;

    public static final int item_search_his_layout = 0x7f0d0206;

    public static final int item_select_address = 0x7f0d0207;

    public static final int item_sign_day = 0x7f0d0208;

    public static final int item_task_list = 0x7f0d0209;

    public static final int item_task_list_in_jf = 0x7f0d020a;

    public static final int item_test = 0x7f0d020b;

    public static final int item_trial_cases = 0x7f0d020c;

    public static final int item_trial_cases_collect = 0x7f0d020d;

    public static final int layout_appraise_item = 0x7f0d020e;

    public static final int layout_case_info_content = 0x7f0d020f;

    public static final int layout_content_empty_jump = 0x7f0d0212;

    public static final int layout_dispute_detail_bottom = 0x7f0d0214;

    public static final int layout_no_login_notify = 0x7f0d0215;

    public static final int layout_no_view_permission = 0x7f0d0216;

    public static final int layout_record_view = 0x7f0d0218;

    public static final int layout_topic_detail_bottom = 0x7f0d021a;

    public static final int layout_welcome_one = 0x7f0d021b;

    public static final int layout_welcome_three = 0x7f0d021c;

    public static final int layout_welcome_two = 0x7f0d021d;

    public static final int layout_write_invoice_title = 0x7f0d021e;

    public static final int tab_collect_item_view = 0x7f0d02c7;

    public static final int tab_item_view = 0x7f0d02c8;

    public static final int tab_sq_item_view = 0x7f0d02c9;

    public static final int view_mediator_table_layout = 0x7f0d035d;

    public static final int view_table_entry_cell = 0x7f0d035e;
  }

  public static final class mipmap {

    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;

    public static final int logo = 0x7f100002;
  }

  public static final class string {

    private string() {}

    public static final int again_disagree_hint = 0x7f13018a;

    public static final int agree = 0x7f13018b;

    public static final int agree_and_enter = 0x7f13018c;

    public static final int agree_and_use = 0x7f13018d;

    public static final int app_name = 0x7f130191;

    public static final int base_url = 0x7f13019f;

    public static final int disagree = 0x7f1302ba;

    public static final int disagree_and_quit = 0x7f1302bb;

    public static final int footer_nothing = 0x7f130305;

    public static final int login_bottom_txt = 0x7f130378;

    public static final int login_bottom_txt_dg = 0x7f130379;

    public static final int login_privacy_policy = 0x7f13037a;

    public static final int login_user_agreement = 0x7f13037b;

    public static final int read_and_agree = 0x7f130478;

    public static final int reject = 0x7f130484;

    public static final int user_privacy_1 = 0x7f1306b1;

    public static final int user_privacy_4 = 0x7f1306b2;

    public static final int user_privacy_policy = 0x7f1306b3;
  }

  public static final class style {

    private style() {}

    public static final int AppTheme = 0x7f14000d;

    public static final int CircleStyle = 0x7f140137;

    public static final int RoundedStyle_10dp = 0x7f14018b;

    public static final int RoundedStyle_8dp = 0x7f14018c;

    public static final int RoundedStyle_9dp = 0x7f14018d;

    public static final int SplashTheme = 0x7f1401e0;
  }

  public static final class styleable {

    private styleable() {}

    public static final int[] CircleProgressBar = {
      0x7f040050, 0x7f0403bd, 0x7f04044e, 0x7f040451, 0x7f040452,
      0x7f0404f6, 0x7f040564, 0x7f0405e4, 0x7f0405f6
    };

    public static final int CircleProgressBar_backgroundColor = 0;

    public static final int CircleProgressBar_maxProgress = 1;

    public static final int CircleProgressBar_progress = 2;

    public static final int CircleProgressBar_progressColor = 3;

    public static final int CircleProgressBar_progressWidth = 4;

    public static final int CircleProgressBar_showText = 5;

    public static final int CircleProgressBar_startAngle = 6;

    public static final int CircleProgressBar_textColor = 7;

    public static final int CircleProgressBar_textSize = 8;

    public static final int[] RoundedImageView = {0x7f0401ca, 0x7f0402da};

    public static final int RoundedImageView_cornerRadius = 0;

    public static final int RoundedImageView_isCircle = 1;
  }

  public static final class xml {

    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int file_paths = 0x7f160002;

    public static final int network_security_config = 0x7f160004;
  }
}
