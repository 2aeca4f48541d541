package com.ixderix.balance;

public final class R {
  private R() {
  }

  public static final class array {
    private array() {
    }

    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;
  }

  public static final class color {
    private color() {
    }

    public static int black = 2131034114;

    public static int gray = 2131034132;

    public static int purple_200 = 2131034135;

    public static int purple_500 = 2131034136;

    public static int purple_700 = 2131034137;

    public static int teal_200 = 2131034138;

    public static int teal_700 = 2131034139;

    public static int white = 2131034142;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int app_icon = 2131165186;

    public static int end_pillar = 2131165208;

    public static int fire = 2131165209;

    public static int fire_streak = 2131165210;

    public static int google_logo = 2131165211;

    public static int ic_launcher_background = 2131165220;

    public static int ic_launcher_foreground = 2131165221;

    public static int icons8_activities_64 = 2131165226;

    public static int icons8_alps_64 = 2131165227;

    public static int icons8_autumn_64 = 2131165228;

    public static int icons8_barbell_64 = 2131165229;

    public static int icons8_basketball_64 = 2131165230;

    public static int icons8_blueberry_64 = 2131165231;

    public static int icons8_broccoli_64 = 2131165232;

    public static int icons8_cloud_64 = 2131165233;

    public static int icons8_fitness_64 = 2131165234;

    public static int icons8_focus_64 = 2131165235;

    public static int icons8_forest_64 = 2131165236;

    public static int icons8_green_tea_64 = 2131165237;

    public static int icons8_hamburger_64 = 2131165238;

    public static int icons8_happy_64 = 2131165239;

    public static int icons8_sun_64 = 2131165240;

    public static int icons8_tennis_ball_64 = 2131165241;

    public static int icons8_water_64 = 2131165242;

    public static int icons8_water_64_bottle = 2131165243;

    public static int icons8_watermelon_64 = 2131165244;

    public static int middle_pillar = 2131165245;

    public static int pillar_svg = 2131165259;

    public static int plus = 2131165260;

    public static int premium = 2131165261;

    public static int start_pillar = 2131165262;

    public static int stats_icon = 2131165263;

    public static int streak_broken = 2131165264;

    public static int transparent_image = 2131165265;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 2131427328;

    public static int ic_launcher_round = 2131427329;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 2131558403;

    public static int average_in_period = 2131558404;

    public static int balance_premium = 2131558405;

    public static int billing_error = 2131558406;

    public static int change = 2131558414;

    public static int change_icon = 2131558415;

    public static int change_name = 2131558416;

    public static int change_pillar_s_icon = 2131558417;

    public static int change_pillar_s_name = 2131558418;

    public static int color = 2131558421;

    public static int continue_as_guest = 2131558440;

    public static int day = 2131558442;

    public static int days = 2131558443;

    public static int default_web_client_id = 2131558446;

    public static int error_auth = 2131558448;

    public static int feature_1 = 2131558453;

    public static int feature_2 = 2131558454;

    public static int feature_3 = 2131558455;

    public static int feature_4 = 2131558456;

    public static int focus = 2131558457;

    public static int gcm_defaultSenderId = 2131558458;

    public static int general_error = 2131558459;

    public static int google_api_key = 2131558460;

    public static int google_app_id = 2131558461;

    public static int google_crash_reporting_api_key = 2131558462;

    public static int google_storage_bucket = 2131558463;

    public static int great = 2131558464;

    public static int https_icons8_com = 2131558465;

    public static int i_ll_try_better_next_time = 2131558466;

    public static int icons_by_icons8 = 2131558467;

    public static int log_out = 2131558470;

    public static int mindfulness = 2131558528;

    public static int month = 2131558529;

    public static int new_pillar = 2131558531;

    public static int not_enough_data_for_this_period = 2131558532;

    public static int notifications = 2131558534;

    public static int oh_no_you_lost_your_current_streak = 2131558535;

    public static int okay = 2131558536;

    public static int or = 2131558537;

    public static int physical_activity = 2131558538;

    public static int pillar_score = 2131558539;

    public static int premium_exp_1 = 2131558540;

    public static int premium_exp_2 = 2131558541;

    public static int project_id = 2131558542;

    public static int purchase_for = 2131558543;

    public static int remind_me_to_use_app = 2131558546;

    public static int sign_in_with_google = 2131558548;

    public static int streak_exp = 2131558553;

    public static int there_has_been_a_problem_with_fetching_data = 2131558557;

    public static int today_s_score = 2131558558;

    public static int unlock_premium_to_add_more_pillars = 2131558561;

    public static int user_preferences = 2131558562;

    public static int web_client_id = 2131558563;

    public static int week = 2131558564;

    public static int welcome_to_balance = 2131558565;

    public static int welcome_user = 2131558566;

    public static int what_are_streaks = 2131558567;

    public static int you_re_on_streak_for = 2131558568;

    public static int your_pillars = 2131558569;

    public static int your_preferences = 2131558570;

    public static int your_statistics = 2131558571;

    public static int your_streak_has_broken = 2131558572;

    public static int your_streak_has_increased = 2131558573;

    public static int cd_close = 2131558574;

    public static int cd_delete_icon = 2131558575;

    public static int cd_undo_icon = 2131558576;

    public static int if_you_ll_not_lit_any_of_them_your_streak_will_be_reset = 2131558577;

    public static int nice_work = 2131558578;
  }

  public static final class style {
    private style() {
    }

    public static int Theme_Balance = 2131623953;

    public static int Theme_Balance_Splash = 2131623954;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 2131755008;

    public static int data_extraction_rules = 2131755010;
  }
}
