package com.melrivio.kalyan;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;

    public static int black1 = 0x7f050022;

    public static int black2 = 0x7f050023;

    public static int blue = 0x7f050024;

    public static int cadmiumGreen = 0x7f05002d;

    public static int green = 0x7f050065;

    public static int grey = 0x7f050066;

    public static int grey2 = 0x7f050067;

    public static int ic_launcher_background = 0x7f05006a;

    public static int purple_200 = 0x7f0502e4;

    public static int purple_500 = 0x7f0502e5;

    public static int purple_700 = 0x7f0502e6;

    public static int red = 0x7f0502e7;

    public static int skin = 0x7f0502ee;

    public static int teal_200 = 0x7f0502f5;

    public static int teal_700 = 0x7f0502f6;

    public static int white = 0x7f0502fa;

    public static int yellow = 0x7f0502fb;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 0x7f060051;

    public static int activity_vertical_margin = 0x7f060052;

    public static int eight = 0x7f060092;

    public static int eighteen_sp = 0x7f060093;

    public static int fifteen = 0x7f060097;

    public static int fifteen_sp = 0x7f060098;

    public static int fifty = 0x7f060099;

    public static int fifty_five = 0x7f06009a;

    public static int five = 0x7f06009b;

    public static int fourteen = 0x7f06009c;

    public static int fourteen_sp = 0x7f06009d;

    public static int fourty = 0x7f06009e;

    public static int nav_header_vertical_spacing = 0x7f0602fc;

    public static int one = 0x7f06030c;

    public static int one_hundred_fifty = 0x7f06030d;

    public static int sixteen = 0x7f06030e;

    public static int sixteen_sp = 0x7f06030f;

    public static int sixty = 0x7f060310;

    public static int ten = 0x7f060312;

    public static int thirty = 0x7f060313;

    public static int three = 0x7f060314;

    public static int tweenty = 0x7f06031d;

    public static int tweleve_sp = 0x7f06031e;

    public static int twentey_sp = 0x7f06031f;

    public static int two = 0x7f060320;

    public static int two_hundred = 0x7f060321;

    private dimen() {}
  }

  public static final class drawable {
    public static int add_points = 0x7f070077;

    public static int addpoint = 0x7f070078;

    public static int applogo = 0x7f070079;

    public static int backarrow = 0x7f07007c;

    public static int blue_button_border = 0x7f070084;

    public static int blue_button_border2 = 0x7f070085;

    public static int blue_button_fill = 0x7f070086;

    public static int bottom_round_corner_skin_bg = 0x7f070087;

    public static int button_bg = 0x7f070090;

    public static int calendar = 0x7f070091;

    public static int check = 0x7f070092;

    public static int close = 0x7f070093;

    public static int edit_text_border = 0x7f070099;

    public static int eye_close = 0x7f07009a;

    public static int eye_open = 0x7f07009b;

    public static int game_double_pana = 0x7f07009c;

    public static int game_full_sangam = 0x7f07009d;

    public static int game_hafe_sangam = 0x7f07009e;

    public static int game_jodi_digit = 0x7f07009f;

    public static int game_single_digit = 0x7f0700a0;

    public static int game_single_patti = 0x7f0700a1;

    public static int game_three_pana = 0x7f0700a2;

    public static int google_pay = 0x7f0700a3;

    public static int graph = 0x7f0700a4;

    public static int graph_black_border = 0x7f0700a5;

    public static int greendbg = 0x7f0700a6;

    public static int grey_button_border = 0x7f0700a7;

    public static int insertcard = 0x7f0700ba;

    public static int nav_bid_history = 0x7f0700f5;

    public static int nav_contact_us = 0x7f0700f6;

    public static int nav_game_rate = 0x7f0700f7;

    public static int nav_home = 0x7f0700f8;

    public static int nav_how = 0x7f0700f9;

    public static int nav_logout = 0x7f0700fa;

    public static int nav_password = 0x7f0700fb;

    public static int nav_pay_method = 0x7f0700fc;

    public static int nav_profile = 0x7f0700fd;

    public static int nav_rate = 0x7f0700fe;

    public static int nav_share = 0x7f0700ff;

    public static int nav_wallet = 0x7f070100;

    public static int nav_win_history = 0x7f070101;

    public static int paytm_icon = 0x7f070110;

    public static int phonepe_icon = 0x7f070111;

    public static int play = 0x7f070112;

    public static int red_delete = 0x7f070113;

    public static int redbg = 0x7f070114;

    public static int top_round_corner_white_bg = 0x7f070118;

    public static int user_profile = 0x7f070119;

    public static int wallet_white = 0x7f07011a;

    public static int whatsapp_color = 0x7f07011b;

    public static int white_button_border = 0x7f07011c;

    public static int withdraw_minus = 0x7f07011d;

    public static int withdraw_minus_green = 0x7f07011e;

    public static int withdraw_minus_yellow = 0x7f07011f;

    public static int yellowbg = 0x7f070120;

    private drawable() {}
  }

  public static final class font {
    public static int font_family = 0x7f080000;

    public static int sf_black = 0x7f080001;

    public static int sf_bold = 0x7f080002;

    public static int sf_heavy = 0x7f080003;

    public static int sf_light = 0x7f080004;

    public static int sf_medium = 0x7f080005;

    public static int sf_regular = 0x7f080006;

    public static int sf_semibold = 0x7f080007;

    public static int sf_thin = 0x7f080008;

    public static int sf_ultralight = 0x7f080009;

    private font() {}
  }

  public static final class id {
    public static int add = 0x7f090046;

    public static int add_points = 0x7f090047;

    public static int addpoint = 0x7f090048;

    public static int amount = 0x7f09004e;

    public static int app_bar_home = 0x7f090054;

    public static int back = 0x7f09005c;

    public static int balance = 0x7f09005d;

    public static int buttonVerifyOTP = 0x7f09006a;

    public static int close = 0x7f09007f;

    public static int close_digit = 0x7f090080;

    public static int conform_password = 0x7f090085;

    public static int content = 0x7f090088;

    public static int copyright_text = 0x7f09008d;

    public static int date = 0x7f090095;

    public static int dayview = 0x7f090097;

    public static int delete = 0x7f09009c;

    public static int digit = 0x7f0900a5;

    public static int digit_txt = 0x7f0900a6;

    public static int drawer_layout = 0x7f0900b6;

    public static int email = 0x7f0900c0;

    public static int end_date = 0x7f0900c4;

    public static int five_hundred = 0x7f0900d4;

    public static int five_thousand = 0x7f0900d5;

    public static int forgot = 0x7f0900da;

    public static int from_date = 0x7f0900dc;

    public static int full_name = 0x7f0900de;

    public static int game_name = 0x7f0900e0;

    public static int googlePayCheck = 0x7f0900e5;

    public static int google_pay = 0x7f0900e6;

    public static int google_pay_lay = 0x7f0900e7;

    public static int halfSangamSwitch = 0x7f0900ed;

    public static int icon = 0x7f0900f5;

    public static int id_num = 0x7f0900f7;

    public static int image = 0x7f0900fb;

    public static int imageView = 0x7f0900fc;

    public static int l1 = 0x7f090107;

    public static int l2 = 0x7f090108;

    public static int l3 = 0x7f090109;

    public static int left_txt = 0x7f09010e;

    public static int limit = 0x7f090110;

    public static int login = 0x7f090117;

    public static int market = 0x7f09011a;

    public static int middle_txt = 0x7f090136;

    public static int mobile = 0x7f090138;

    public static int mpin = 0x7f090140;

    public static int name = 0x7f090159;

    public static int name_edit = 0x7f09015a;

    public static int nav_bid_history = 0x7f09015b;

    public static int nav_change_password = 0x7f09015c;

    public static int nav_contact_us = 0x7f09015d;

    public static int nav_game_rates = 0x7f09015f;

    public static int nav_head_name = 0x7f090160;

    public static int nav_head_phone = 0x7f090161;

    public static int nav_home = 0x7f090162;

    public static int nav_how_play = 0x7f090164;

    public static int nav_logout = 0x7f090165;

    public static int nav_payment_method = 0x7f090166;

    public static int nav_profile = 0x7f090167;

    public static int nav_rate_app = 0x7f090168;

    public static int nav_share_frnds = 0x7f090169;

    public static int nav_view = 0x7f09016a;

    public static int nav_wallet = 0x7f09016b;

    public static int nav_win_history = 0x7f09016c;

    public static int new_password = 0x7f090177;

    public static int number = 0x7f090180;

    public static int old_password = 0x7f090182;

    public static int open = 0x7f090185;

    public static int open_digit = 0x7f090186;

    public static int others = 0x7f090187;

    public static int otp_view = 0x7f090188;

    public static int pana = 0x7f09018d;

    public static int pana_txt = 0x7f09018e;

    public static int password = 0x7f090194;

    public static int paytmCheck = 0x7f090198;

    public static int paytm_lay = 0x7f090199;

    public static int phonePayCheck = 0x7f09019c;

    public static int phone_pay = 0x7f09019d;

    public static int phonepe_lay = 0x7f09019e;

    public static int play = 0x7f0901a0;

    public static int point = 0x7f0901a1;

    public static int points = 0x7f0901a2;

    public static int radio_group = 0x7f0901a9;

    public static int recycle = 0x7f0901ac;

    public static int refresh = 0x7f0901ad;

    public static int remark = 0x7f0901ae;

    public static int resend = 0x7f0901af;

    public static int result_title = 0x7f0901b0;

    public static int right_txt = 0x7f0901b6;

    public static int session = 0x7f0901df;

    public static int signup = 0x7f0901e6;

    public static int space = 0x7f0901f2;

    public static int sub_txt = 0x7f090207;

    public static int submit = 0x7f090209;

    public static int tab_layout = 0x7f09020d;

    public static int thousand = 0x7f09022b;

    public static int title = 0x7f09022d;

    public static int tool = 0x7f090231;

    public static int toolbar = 0x7f090232;

    public static int total_bid = 0x7f090235;

    public static int total_point = 0x7f090236;

    public static int two_thousand = 0x7f090240;

    public static int type = 0x7f090241;

    public static int update = 0x7f090246;

    public static int view = 0x7f090249;

    public static int viewPager = 0x7f09024a;

    public static int view_pager = 0x7f09024c;

    public static int winningPoint = 0x7f090255;

    public static int withdraw = 0x7f090258;

    public static int withdraw_points = 0x7f090259;

    public static int wp = 0x7f09025b;

    private id() {}
  }

  public static final class layout {
    public static int activity_add_play_game = 0x7f0c001c;

    public static int activity_add_point = 0x7f0c001d;

    public static int activity_bid_history = 0x7f0c001e;

    public static int activity_change_password = 0x7f0c001f;

    public static int activity_forgot_password = 0x7f0c0020;

    public static int activity_game_rate = 0x7f0c0021;

    public static int activity_graph = 0x7f0c0022;

    public static int activity_home = 0x7f0c0023;

    public static int activity_login = 0x7f0c0024;

    public static int activity_main = 0x7f0c0025;

    public static int activity_otp_verify = 0x7f0c0026;

    public static int activity_payment_method = 0x7f0c0027;

    public static int activity_play_game = 0x7f0c0028;

    public static int activity_profile_layout = 0x7f0c0029;

    public static int activity_signup = 0x7f0c002a;

    public static int activity_wallet_manager = 0x7f0c002b;

    public static int activity_win_history = 0x7f0c002c;

    public static int activity_withdraw = 0x7f0c002d;

    public static int app_bar_home = 0x7f0c002e;

    public static int bid_history_item = 0x7f0c002f;

    public static int content_home = 0x7f0c0030;

    public static int fragment_wallet_history = 0x7f0c0041;

    public static int fragment_withdraw_history = 0x7f0c0042;

    public static int graph_item = 0x7f0c0043;

    public static int item_game_list = 0x7f0c0046;

    public static int item_game_play = 0x7f0c0047;

    public static int item_game_rate = 0x7f0c0048;

    public static int item_image_slider = 0x7f0c0049;

    public static int item_play_game_list = 0x7f0c004a;

    public static int nav_header_home = 0x7f0c007e;

    public static int toolbar = 0x7f0c0089;

    public static int toolbar_with_wallet = 0x7f0c008a;

    public static int wallet_history_item = 0x7f0c008b;

    public static int win_history_item = 0x7f0c008c;

    private layout() {}
  }

  public static final class menu {
    public static int activity_main_drawer = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static int add = 0x7f11001b;

    public static int add_points = 0x7f11001c;

    public static int already_have = 0x7f11001d;

    public static int app_name = 0x7f11001f;

    public static int bid_history = 0x7f110021;

    public static int change_password = 0x7f11002f;

    public static int close = 0x7f110034;

    public static int confirm_password = 0x7f110035;

    public static int contact_us = 0x7f110036;

    public static int copyright = 0x7f110037;

    public static int dont_have = 0x7f110039;

    public static int email = 0x7f11003a;

    public static int enter_digit = 0x7f11003b;

    public static int enter_point = 0x7f11003c;

    public static int enter_valid_otp = 0x7f11003d;

    public static int field_blank = 0x7f110043;

    public static int forgot_password = 0x7f110044;

    public static int full_name = 0x7f110045;

    public static int game_rates = 0x7f110046;

    public static int get_otp = 0x7f110047;

    public static int how_play = 0x7f110049;

    public static int login = 0x7f11004c;

    public static int logout = 0x7f11004d;

    public static int m_pin = 0x7f11005d;

    public static int menu_home = 0x7f110074;

    public static int mobile_number = 0x7f110075;

    public static int mobile_validate = 0x7f110076;

    public static int mpin_enter = 0x7f110077;

    public static int nav_header_desc = 0x7f1100b8;

    public static int navigation_drawer_close = 0x7f1100b9;

    public static int navigation_drawer_open = 0x7f1100ba;

    public static int new_password = 0x7f1100bb;

    public static int old_new_password_msg = 0x7f1100bc;

    public static int old_password = 0x7f1100bd;

    public static int open = 0x7f1100be;

    public static int password = 0x7f1100bf;

    public static int password_validate = 0x7f1100c1;

    public static int payment_method = 0x7f1100c6;

    public static int points = 0x7f1100c7;

    public static int profile = 0x7f1100c8;

    public static int rate_app = 0x7f1100c9;

    public static int session = 0x7f1100ce;

    public static int share_with_friends = 0x7f1100cf;

    public static int signup = 0x7f1100d2;

    public static int something_wrong = 0x7f1100d3;

    public static int submit = 0x7f1100d5;

    public static int title_activity_home = 0x7f1100d6;

    public static int title_activity_main = 0x7f1100d7;

    public static int today = 0x7f1100d8;

    public static int verification_code = 0x7f1100d9;

    public static int wallet = 0x7f1100da;

    public static int win_history = 0x7f1100db;

    public static int withdraw = 0x7f1100dc;

    public static int withdraw_points = 0x7f1100dd;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Kalyan = 0x7f120057;

    public static int MyButtonStyle = 0x7f120131;

    public static int Theme_Kalyan = 0x7f120220;

    public static int Theme_Kalyan_AppBarOverlay = 0x7f120221;

    public static int Theme_Kalyan_NoActionBar = 0x7f120222;

    public static int Theme_Kalyan_PopupOverlay = 0x7f120223;

    private style() {}
  }
}
