package com.dorrivik.guagua;

/**
 * Resource ID table for the drawables in this package, one int per drawable name. Each value has
 * the platform's package/type/entry layout: the top byte is the package (0x7f), the next byte is
 * the resource type (0x07 for every entry here), and the low 16 bits are the entry index within
 * that type. Lookups through the platform's resources API only work if each value matches the
 * compiled resource table packed with the app, so the numbers must not be edited or reordered by
 * hand. Because every field is a static final int with a constant initializer, Java copies the
 * value into each class that reads it at compile time. A class compiled against an older table
 * keeps the old number until it is rebuilt. The same property lets these fields serve as case
 * labels in a switch.
 */
public final class R$drawable {
  /**
   * Entries run in name order with IDs rising by exactly one from each to the next. This first
   * entry has index 6: 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006. Index 6 is
   * the lowest that appears in this class. The one after it, 0x7f070007, is index 7.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * The animated variant sorts right after its base name because a base name that is a prefix of a
   * longer name sorts first. This gives index 10 here (0x0a), one above abc_btn_check_material at
   * 9.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * The numeric suffixes are compared as text, not as numbers, so _000 precedes _015. That order
   * decides which entry receives the smaller index: 0x0b here, 0x0c for the next.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_star_black_48dp = 0x7f070045;

  public static final int abc_star_half_black_48dp = 0x7f070046;

  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  public static final int abc_text_cursor_material = 0x7f07004b;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  /**
   * Last of the abc_ run at index 0x54 = 84. The next name, action_bar_background, takes 0x55 =
   * 85, with no gap between prefix groups.
   */
  public static final int abc_vector_test = 0x7f070054;

  public static final int action_bar_background = 0x7f070055;

  public static final int appdownloader_action_bg = 0x7f070056;

  public static final int appdownloader_action_new_bg = 0x7f070057;

  public static final int appdownloader_ad_detail_download_progress = 0x7f070058;

  public static final int appdownloader_detail_download_success_bg = 0x7f070059;

  public static final int appdownloader_download_progress_bar_horizontal = 0x7f07005a;

  public static final int appdownloader_download_progress_bar_horizontal_new = 0x7f07005b;

  public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f07005c;

  public static final int ares_check_in_bg = 0x7f07005d;

  public static final int ares_check_in_completed = 0x7f07005e;

  public static final int ares_check_in_redpackage = 0x7f07005f;

  public static final int ares_check_in_redpackage_tip = 0x7f070060;

  public static final int ares_check_in_withdraw = 0x7f070061;

  public static final int ares_coin_72 = 0x7f070062;

  public static final int ares_common_dialog_left_btn_bg = 0x7f070063;

  public static final int ares_common_dialog_right_btn_bg = 0x7f070064;

  public static final int ares_r_12_white = 0x7f070065;

  public static final int ares_shape_12_d925d886_stroke_1 = 0x7f070066;

  public static final int ares_shape_12_stroke_1 = 0x7f070067;

  public static final int ares_shape_16_ff862b_ff4d3e = 0x7f070068;

  public static final int ares_shape_18_b3ff_white = 0x7f070069;

  public static final int ares_shape_20_ff862b_ff4d3e = 0x7f07006a;

  public static final int ares_shape_20_ffcc2b_ff983e = 0x7f07006b;

  public static final int ares_shape_6_d925d886_stroke_1 = 0x7f07006c;

  public static final int ares_total_check_in_1 = 0x7f07006d;

  public static final int ares_total_check_in_2 = 0x7f07006e;

  public static final int ares_total_check_in_3 = 0x7f07006f;

  public static final int ares_uncheck_in = 0x7f070070;

  public static final int ares_white_back = 0x7f070071;

  public static final int avd_hide_password = 0x7f070072;

  public static final int avd_show_password = 0x7f070073;

  public static final int awkward = 0x7f070074;

  public static final int background_circle = 0x7f070075;

  /**
   * Like the animated variants above, background_circle2 sorts directly after background_circle
   * and so is exactly one higher: 0x76 against 0x75.
   */
  public static final int background_circle2 = 0x7f070076;

  public static final int background_top_site = 0x7f070077;

  public static final int bd_bg_square_round_corner_blue = 0x7f070078;

  public static final int bd_progress_bar_horizontal_blue = 0x7f070079;

  public static final int best_level_shape = 0x7f07007a;

  public static final int bg_circle_red_tip = 0x7f07007b;

  public static final int bg_corner_white = 0x7f07007c;

  public static final int bg_home_search = 0x7f07007d;

  public static final int bg_no_wifi_btn = 0x7f07007e;

  public static final int bg_red_selected_50dp = 0x7f07007f;

  public static final int bg_red_unselected_50dp = 0x7f070080;

  public static final int bg_round_dddddd_20dp = 0x7f070081;

  public static final int bg_round_fce1a5_20dp = 0x7f070082;

  public static final int bg_round_transparent_20dp = 0x7f070083;

  public static final int bg_step_compenstation = 0x7f070084;

  public static final int big_level_shape = 0x7f070085;

  public static final int black_right_arrow = 0x7f070086;

  public static final int bonus_icon = 0x7f070087;

  public static final int bonus_icon_small = 0x7f070088;

  public static final int browser_input_bg = 0x7f070089;

  public static final int brvah_sample_footer_loading = 0x7f07008a;

  public static final int brvah_sample_footer_loading_progress = 0x7f07008b;

  public static final int btn_checkbox_checked_mtrl = 0x7f07008c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07008e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008f;

  public static final int btn_radio_off_mtrl = 0x7f070090;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070091;

  public static final int btn_radio_on_mtrl = 0x7f070092;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070093;

  public static final int button_dialog_ios_bottom_dark = 0x7f070094;

  public static final int button_dialog_ios_bottom_light = 0x7f070095;

  public static final int button_dialog_ios_left_dark = 0x7f070096;

  public static final int button_dialog_ios_left_light = 0x7f070097;

  public static final int button_dialog_ios_right_dark = 0x7f070098;

  public static final int button_dialog_ios_right_light = 0x7f070099;

  public static final int button_dialog_ios_top_dark = 0x7f07009a;

  public static final int button_dialog_ios_top_light = 0x7f07009b;

  public static final int button_dialog_tasks_main = 0x7f07009c;

  public static final int button_menu_ios_bottom_dark = 0x7f07009d;

  public static final int button_menu_ios_bottom_light = 0x7f07009e;

  public static final int button_menu_ios_center_dark = 0x7f07009f;

  public static final int button_menu_ios_center_light = 0x7f0700a0;

  public static final int button_menu_ios_dark = 0x7f0700a1;

  public static final int button_menu_ios_light = 0x7f0700a2;

  public static final int button_menu_ios_top_dark = 0x7f0700a3;

  public static final int button_menu_ios_top_light = 0x7f0700a4;

  public static final int button_menu_kongzue = 0x7f0700a5;

  public static final int button_menu_kongzue_dark = 0x7f0700a6;

  public static final int button_selectdialog_kongzue_blue = 0x7f0700a7;

  public static final int button_selectdialog_kongzue_blue_dark = 0x7f0700a8;

  public static final int button_selectdialog_kongzue_gray = 0x7f0700a9;

  public static final int button_selectdialog_kongzue_gray_dark = 0x7f0700aa;

  public static final int button_selectdialog_kongzue_white = 0x7f0700ab;

  public static final int button_selectdialog_miui_blue = 0x7f0700ac;

  public static final int button_selectdialog_miui_blue_dark = 0x7f0700ad;

  public static final int button_selectdialog_miui_gray = 0x7f0700ae;

  public static final int button_selectdialog_miui_gray_dark = 0x7f0700af;

  public static final int circular_progress_bar = 0x7f0700b0;

  public static final int close_icon = 0x7f0700b1;

  public static final int continue_button = 0x7f0700b2;

  public static final int cp_grid_item_bg = 0x7f0700b3;

  public static final int cp_overlay_bg = 0x7f0700b4;

  public static final int custom = 0x7f0700b5;

  public static final int default_image_background = 0x7f0700b6;

  public static final int design_bottom_navigation_item_background = 0x7f0700b7;

  public static final int design_fab_background = 0x7f0700b8;

  public static final int design_ic_visibility = 0x7f0700b9;

  public static final int design_ic_visibility_off = 0x7f0700ba;

  public static final int design_password_eye = 0x7f0700bb;

  public static final int design_snackbar_background = 0x7f0700bc;

  public static final int dialog_corner_bg = 0x7f0700bd;

  public static final int dialog_corner_top_bg = 0x7f0700be;

  public static final int dialog_loading = 0x7f0700bf;

  public static final int dialog_tasks_background = 0x7f0700c0;

  public static final int dialog_tasks_background_inside = 0x7f0700c1;

  public static final int dialog_tasks_background_item = 0x7f0700c2;

  public static final int dialog_tasks_progressbar_bg = 0x7f0700c3;

  public static final int dy_back_icon = 0x7f0700c4;

  public static final int dy_back_icon_black = 0x7f0700c5;

  public static final int dy_close_icon = 0x7f0700c6;

  public static final int dy_close_icon_black = 0x7f0700c7;

  public static final int dy_corner_16_bg = 0x7f0700c8;

  public static final int dy_corner_8 = 0x7f0700c9;

  public static final int dy_little_game_top = 0x7f0700ca;

  public static final int dy_loading_bg = 0x7f0700cb;

  public static final int dy_progress_bar_download = 0x7f0700cc;

  public static final int dy_small_icon = 0x7f0700cd;

  public static final int editbox_dialog_bkg = 0x7f0700ce;

  public static final int editbox_dialog_bkg_ios = 0x7f0700cf;

  public static final int editbox_dialog_bkg_ios_dark = 0x7f0700d0;

  public static final int editbox_dialog_bkg_miui_dark = 0x7f0700d1;

  public static final int editbox_dialog_bkg_miui_light = 0x7f0700d2;

  /**
   * This is an ordinary drawable that happens to be called empty. Its ID is nonzero like all its
   * neighbours. The platform treats 0 as "no resource", and no field in this table holds 0.
   */
  public static final int empty = 0x7f0700d3;

  /**
   * A regular drawable named error. It is not a failure code, and callers cannot test for it with
   * a sign or zero check.
   */
  public static final int error = 0x7f0700d4;

  public static final int fox_ad_icon = 0x7f0700d5;

  public static final int fox_btn_back = 0x7f0700d6;

  public static final int fox_btn_photograph = 0x7f0700d7;

  public static final int fox_close = 0x7f0700d8;

  public static final int fox_count_down = 0x7f0700d9;

  public static final int fox_ddz = 0x7f0700da;

  public static final int fox_download = 0x7f0700db;

  public static final int fox_download_shape = 0x7f0700dc;

  public static final int fox_icon_close = 0x7f0700dd;

  public static final int fox_icon_close_black = 0x7f0700de;

  public static final int fox_new_close = 0x7f0700df;

  public static final int fox_progress = 0x7f0700e0;

  public static final int fox_progress_bar_horizontal = 0x7f0700e1;

  public static final int fox_xpopup_round15_bg = 0x7f0700e2;

  public static final int fox_xpopup_round3_bg = 0x7f0700e3;

  public static final int fox_xpopup_round3_dark_bg = 0x7f0700e4;

  public static final int fox_xpopup_shadow = 0x7f0700e5;

  public static final int game_tip_bg = 0x7f0700e6;

  public static final int gdt_ic_back = 0x7f0700e7;

  public static final int gdt_ic_browse = 0x7f0700e8;

  public static final int gdt_ic_download = 0x7f0700e9;

  public static final int gdt_ic_enter_fullscreen = 0x7f0700ea;

  public static final int gdt_ic_exit_fullscreen = 0x7f0700eb;

  public static final int gdt_ic_express_back_to_port = 0x7f0700ec;

  public static final int gdt_ic_express_close = 0x7f0700ed;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0700ee;

  public static final int gdt_ic_express_pause = 0x7f0700ef;

  public static final int gdt_ic_express_play = 0x7f0700f0;

  public static final int gdt_ic_express_volume_off = 0x7f0700f1;

  public static final int gdt_ic_express_volume_on = 0x7f0700f2;

  public static final int gdt_ic_native_back = 0x7f0700f3;

  public static final int gdt_ic_native_download = 0x7f0700f4;

  public static final int gdt_ic_native_volume_off = 0x7f0700f5;

  public static final int gdt_ic_native_volume_on = 0x7f0700f6;

  public static final int gdt_ic_pause = 0x7f0700f7;

  public static final int gdt_ic_play = 0x7f0700f8;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0700f9;

  public static final int gdt_ic_replay = 0x7f0700fa;

  public static final int gdt_ic_seekbar_background = 0x7f0700fb;

  public static final int gdt_ic_seekbar_progress = 0x7f0700fc;

  public static final int gdt_ic_volume_off = 0x7f0700fd;

  public static final int gdt_ic_volume_on = 0x7f0700fe;

  public static final int good_level_shape = 0x7f0700ff;

  /**
   * The entry index rises above one byte here: 0x7f070100 has index 0x0100 = 256, one above
   * good_level_shape at 0x00ff = 255. The index field is 16 bits wide, so this crossing changes
   * nothing about how the ID is read.
   */
  public static final int guaguaka_list_item_note1 = 0x7f070100;

  public static final int guaguaka_list_item_note2 = 0x7f070101;

  public static final int guaguaka_winner = 0x7f070102;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f070103;

  public static final int ic_baseline_account_circle_24 = 0x7f070104;

  public static final int ic_check_white_18dp = 0x7f070105;

  public static final int ic_empty_dracula = 0x7f070106;

  public static final int ic_empty_zhihu = 0x7f070107;

  public static final int ic_gif = 0x7f070108;

  public static final int ic_mtrl_checked_circle = 0x7f070109;

  public static final int ic_mtrl_chip_checked_black = 0x7f07010a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07010b;

  public static final int ic_mtrl_chip_close_circle = 0x7f07010c;

  public static final int ic_photo_camera_white_24dp = 0x7f07010d;

  public static final int ic_play_circle_outline_white_48dp = 0x7f07010e;

  public static final int ic_preview_radio_off = 0x7f07010f;

  public static final int ic_preview_radio_on = 0x7f070110;

  public static final int ic_stat_bd_notif_download = 0x7f070111;

  public static final int icon_finger = 0x7f070112;

  public static final int icon_magic_logo = 0x7f070113;

  public static final int icon_more = 0x7f070114;

  public static final int icon_tip = 0x7f070115;

  public static final int img_notification_ios = 0x7f070116;

  public static final int input_bg = 0x7f070117;

  public static final int ios_edit_box_bkg = 0x7f070118;

  public static final int item_click = 0x7f070119;

  public static final int vallavel_ad_mc_bg = 0x7f07011a;

  public static final int vallavel_ad_mc_icon_1 = 0x7f07011b;

  public static final int vallavel_bg_login = 0x7f07011c;

  public static final int vallavel_bg_progress = 0x7f07011d;

  public static final int vallavel_bg_retry = 0x7f07011e;

  public static final int vallavel_bg_skip_coner_white = 0x7f07011f;

  public static final int vallavel_bg_time = 0x7f070120;

  public static final int vallavel_bg_video_bottom_ad = 0x7f070121;

  public static final int vallavel_bg_video_bottom_ad_btn = 0x7f070122;

  public static final int vallavel_bg_video_time = 0x7f070123;

  public static final int vallavel_bg_watch_reward_video = 0x7f070124;

  public static final int vallavel_icon_back = 0x7f070125;

  public static final int vallavel_icon_no_login = 0x7f070126;

  public static final int vallavel_icon_not_unlocked_reward_video = 0x7f070127;

  public static final int vallavel_icon_progress_coin = 0x7f070128;

  public static final int vallavel_icon_read_ad_finish = 0x7f070129;

  public static final int vallavel_icon_unlocked_reward_video = 0x7f07012a;

  public static final int vallavel_icon_volume = 0x7f07012b;

  public static final int vallavel_icon_volume_close = 0x7f07012c;

  public static final int vallavel_logo = 0x7f07012d;

  public static final int vallavel_mc_content_bg = 0x7f07012e;

  public static final int vallavel_pg = 0x7f07012f;

  public static final int vallavel_read_ad_failure = 0x7f070130;

  public static final int vallavel_read_ad_finish = 0x7f070131;

  public static final int vallavel_read_ad_no_finish = 0x7f070132;

  public static final int vallavel_read_ad_no_finish_circle = 0x7f070133;

  public static final int vallavel_time_delete = 0x7f070134;

  public static final int vallavel_toast_bg = 0x7f070135;

  public static final int vallavel_video_close = 0x7f070136;

  public static final int jhsdk_adbg = 0x7f070137;

  public static final int jhsdk_api_download = 0x7f070138;

  public static final int jhsdk_buttonstyle = 0x7f070139;

  public static final int jhsdk_rec_buttonstyle = 0x7f07013a;

  public static final int jhsdk_rwv_close = 0x7f07013b;

  public static final int jhsdk_rwv_tm_bg = 0x7f07013c;

  public static final int jhsdk_rwv_volume_off = 0x7f07013d;

  public static final int jhsdk_rwv_volume_on = 0x7f07013e;

  public static final int jhsdk_shap_skip = 0x7f07013f;

  public static final int jhsdk_tvbg = 0x7f070140;

  public static final int jhsdk_web_back = 0x7f070141;

  public static final int jz_add_volume = 0x7f070142;

  public static final int jz_back_normal = 0x7f070143;

  public static final int jz_back_pressed = 0x7f070144;

  public static final int jz_back_tiny_normal = 0x7f070145;

  public static final int jz_back_tiny_pressed = 0x7f070146;

  public static final int jz_backward_icon = 0x7f070147;

  /**
   * Sorting is by text, so the battery levels come out as 10, 100, 30, 50, 70, 90, not in numeric
   * order. Code that steps through these IDs by adding 1 gets that text order, not rising levels.
   */
  public static final int jz_battery_level_10 = 0x7f070148;

  /**
   * This entry (index 0x149 = 329) sits between level_10 at 328 and level_30 at 330 because "100"
   * sorts before "30" as text.
   */
  public static final int jz_battery_level_100 = 0x7f070149;

  public static final int jz_battery_level_30 = 0x7f07014a;

  public static final int jz_battery_level_50 = 0x7f07014b;

  public static final int jz_battery_level_70 = 0x7f07014c;

  public static final int jz_battery_level_90 = 0x7f07014d;

  public static final int jz_bottom_bg = 0x7f07014e;

  public static final int jz_bottom_progress = 0x7f07014f;

  public static final int jz_bottom_seek_poster = 0x7f070150;

  public static final int jz_bottom_seek_progress = 0x7f070151;

  public static final int jz_bottom_seek_thumb = 0x7f070152;

  public static final int jz_brightness_video = 0x7f070153;

  public static final int jz_clarity_popwindow_bg = 0x7f070154;

  public static final int jz_click_back_selector = 0x7f070155;

  public static final int jz_click_back_tiny_selector = 0x7f070156;

  public static final int jz_click_pause_selector = 0x7f070157;

  public static final int jz_click_play_selector = 0x7f070158;

  public static final int jz_click_replay_selector = 0x7f070159;

  public static final int jz_click_share_selector = 0x7f07015a;

  public static final int jz_close_volume = 0x7f07015b;

  public static final int jz_dialog_progress = 0x7f07015c;

  public static final int jz_dialog_progress_bg = 0x7f07015d;

  public static final int jz_enlarge = 0x7f07015e;

  public static final int jz_forward_icon = 0x7f07015f;

  public static final int jz_loading = 0x7f070160;

  public static final int jz_loading_bg = 0x7f070161;

  public static final int jz_pause_normal = 0x7f070162;

  public static final int jz_pause_pressed = 0x7f070163;

  public static final int jz_play_normal = 0x7f070164;

  public static final int jz_play_pressed = 0x7f070165;

  public static final int jz_restart_normal = 0x7f070166;

  public static final int jz_restart_pressed = 0x7f070167;

  public static final int jz_retry = 0x7f070168;

  public static final int jz_seek_poster_normal = 0x7f070169;

  public static final int jz_seek_poster_pressed = 0x7f07016a;

  public static final int jz_seek_thumb_normal = 0x7f07016b;

  public static final int jz_seek_thumb_pressed = 0x7f07016c;

  public static final int jz_share_normal = 0x7f07016d;

  public static final int jz_share_pressed = 0x7f07016e;

  public static final int jz_shrink = 0x7f07016f;

  public static final int jz_title_bg = 0x7f070170;

  public static final int jz_volume_icon = 0x7f070171;

  public static final int jz_volume_progress_bg = 0x7f070172;

  public static final int launch_screen = 0x7f070173;

  public static final int left_corners_black = 0x7f070174;

  public static final int list_item_task_normal_button = 0x7f070175;

  public static final int list_item_task_normal_button_disable = 0x7f070176;

  public static final int list_item_task_normal_button_enable2 = 0x7f070177;

  public static final int list_item_task_normal_coin_back = 0x7f070178;

  public static final int list_item_task_normal_money_back = 0x7f070179;

  public static final int loading_bg = 0x7f07017a;

  public static final int login_bg = 0x7f07017b;

  public static final int login_check_box = 0x7f07017c;

  public static final int login_edittext = 0x7f07017d;

  public static final int material_ic_calendar_black_24dp = 0x7f07017e;

  public static final int material_ic_clear_black_24dp = 0x7f07017f;

  public static final int material_ic_edit_black_24dp = 0x7f070180;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070181;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070182;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070183;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070184;

  public static final int mdtec_ui_back_icon = 0x7f070185;

  public static final int mdtec_ui_btn_blue = 0x7f070186;

  public static final int mdtec_ui_btn_enable_bg = 0x7f070187;

  public static final int mdtec_ui_btn_exit_bg = 0x7f070188;

  public static final int mdtec_ui_btn_exit_bg2 = 0x7f070189;

  public static final int mdtec_ui_btn_quick_task_bg = 0x7f07018a;

  public static final int mdtec_ui_btn_red_bg = 0x7f07018b;

  public static final int mdtec_ui_btn_stroke_red = 0x7f07018c;

  public static final int mdtec_ui_btn_sure_bg = 0x7f07018d;

  public static final int mdtec_ui_btn_sure_bg2 = 0x7f07018e;

  public static final int mdtec_ui_click_icon = 0x7f07018f;

  public static final int mdtec_ui_default_app_icon = 0x7f070190;

  public static final int mdtec_ui_exit_dialog_icon = 0x7f070191;

  public static final int mdtec_ui_novel_task_dialog_bg = 0x7f070192;

  public static final int mdtec_ui_progress_bar_bg = 0x7f070193;

  public static final int mdtec_ui_progress_bar_bg_new = 0x7f070194;

  public static final int mdtec_ui_progress_bg = 0x7f070195;

  public static final int mdtec_ui_refresh_icon = 0x7f070196;

  public static final int mdtec_ui_service_icon = 0x7f070197;

  public static final int mdtec_ui_share_moment = 0x7f070198;

  public static final int mdtec_ui_share_wechat = 0x7f070199;

  public static final int mdtec_ui_task_dialog_back1 = 0x7f07019a;

  public static final int mdtec_ui_task_dialog_back2 = 0x7f07019b;

  public static final int mdtec_ui_task_dialog_reward_bg = 0x7f07019c;

  public static final int mdtec_ui_task_reward_top = 0x7f07019d;

  public static final int mdtec_ui_tip_bg = 0x7f07019e;

  public static final int mdtec_ui_usage_dialog_center = 0x7f07019f;

  public static final int mdtec_ui_usage_dialog_top = 0x7f0701a0;

  public static final int mdtec_ui_warm_dialog_center = 0x7f0701a1;

  public static final int mdtec_ui_warm_dialog_top = 0x7f0701a2;

  public static final int mdtect_ui_dialog_top2 = 0x7f0701a3;

  public static final int metec_ui_toast_bg = 0x7f0701a4;

  public static final int mid_level_shape = 0x7f0701a5;

  public static final int mine_coin_bg = 0x7f0701a6;

  public static final int mtrl_dialog_background = 0x7f0701a7;

  public static final int mtrl_dropdown_arrow = 0x7f0701a8;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0701a9;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0701aa;

  public static final int mtrl_ic_cancel = 0x7f0701ab;

  public static final int mtrl_ic_error = 0x7f0701ac;

  public static final int mtrl_popupmenu_background = 0x7f0701ad;

  public static final int mtrl_popupmenu_background_dark = 0x7f0701ae;

  public static final int mtrl_tabs_default_indicator = 0x7f0701af;

  public static final int navigation_empty_icon = 0x7f0701b0;

  public static final int notification_action_background = 0x7f0701b1;

  public static final int notification_bg = 0x7f0701b2;

  public static final int notification_bg_low = 0x7f0701b3;

  public static final int notification_bg_low_normal = 0x7f0701b4;

  public static final int notification_bg_low_pressed = 0x7f0701b5;

  public static final int notification_bg_normal = 0x7f0701b6;

  public static final int notification_bg_normal_pressed = 0x7f0701b7;

  public static final int notification_icon_background = 0x7f0701b8;

  public static final int notification_template_icon_bg = 0x7f0701b9;

  public static final int notification_template_icon_low_bg = 0x7f0701ba;

  public static final int notification_tile_bg = 0x7f0701bb;

  public static final int notify_panel_notification_icon_bg = 0x7f0701bc;

  public static final int point_normal = 0x7f0701bd;

  public static final int point_selected = 0x7f0701be;

  public static final int poison_level_shape = 0x7f0701bf;

  public static final int pop_up_bg_offerwall = 0x7f0701c0;

  public static final int progress_bar_bg = 0x7f0701c1;

  public static final int rect_bottom_dialog = 0x7f0701c2;

  public static final int rect_bottom_dialog_dark = 0x7f0701c3;

  public static final int rect_dark = 0x7f0701c4;

  public static final int rect_dialog_ios_bottom_press_dark = 0x7f0701c5;

  public static final int rect_dialog_ios_bottom_press_light = 0x7f0701c6;

  public static final int rect_dialog_ios_top_press_dark = 0x7f0701c7;

  public static final int rect_dialog_ios_top_press_light = 0x7f0701c8;

  public static final int rect_ios_edit_box_bkg_focus = 0x7f0701c9;

  public static final int rect_ios_edit_box_bkg_normal = 0x7f0701ca;

  public static final int rect_light = 0x7f0701cb;

  public static final int rect_menu_bkg_ios = 0x7f0701cc;

  public static final int rect_menu_ios_bottom_press_dark = 0x7f0701cd;

  public static final int rect_menu_ios_bottom_press_light = 0x7f0701ce;

  public static final int rect_menu_ios_center_press = 0x7f0701cf;

  public static final int rect_menu_ios_press_dark = 0x7f0701d0;

  public static final int rect_menu_ios_press_light = 0x7f0701d1;

  public static final int rect_menu_ios_top_press_dark = 0x7f0701d2;

  public static final int rect_menu_ios_top_press_light = 0x7f0701d3;

  public static final int rect_miui_button_blue_dark_normal = 0x7f0701d4;

  public static final int rect_miui_button_blue_dark_press = 0x7f0701d5;

  public static final int rect_miui_button_blue_light_normal = 0x7f0701d6;

  public static final int rect_miui_button_blue_light_press = 0x7f0701d7;

  public static final int rect_miui_button_gray_dark_normal = 0x7f0701d8;

  public static final int rect_miui_button_gray_dark_press = 0x7f0701d9;

  public static final int rect_miui_button_gray_light_normal = 0x7f0701da;

  public static final int rect_miui_button_gray_light_press = 0x7f0701db;

  public static final int rect_miui_editbox_bkg_dark_focus = 0x7f0701dc;

  public static final int rect_miui_editbox_bkg_dark_normal = 0x7f0701dd;

  public static final int rect_miui_editbox_bkg_light_focus = 0x7f0701de;

  public static final int rect_miui_editbox_bkg_light_normal = 0x7f0701df;

  public static final int rect_pop_bkg_dark = 0x7f0701e0;

  public static final int rect_pop_bkg_green = 0x7f0701e1;

  public static final int rect_pop_bkg_orange = 0x7f0701e2;

  public static final int rect_pop_bkg_red = 0x7f0701e3;

  public static final int rect_selectdialog_ios_bkg_dark = 0x7f0701e4;

  public static final int rect_selectdialog_ios_bkg_light = 0x7f0701e5;

  public static final int rect_selectdialog_ios_left = 0x7f0701e6;

  public static final int rect_selectdialog_ios_left_press_dark = 0x7f0701e7;

  public static final int rect_selectdialog_ios_left_press_light = 0x7f0701e8;

  public static final int rect_selectdialog_ios_right = 0x7f0701e9;

  public static final int rect_selectdialog_ios_right_press_dark = 0x7f0701ea;

  public static final int rect_selectdialog_ios_right_press_light = 0x7f0701eb;

  public static final int rect_selectdialog_miui_bkg_dark = 0x7f0701ec;

  public static final int rect_selectdialog_miui_bkg_light = 0x7f0701ed;

  public static final int rect_share_material_tab = 0x7f0701ee;

  public static final int rect_share_material_tab_dark = 0x7f0701ef;

  public static final int retry_bg = 0x7f0701f0;

  public static final int right_arrow = 0x7f0701f1;

  public static final int right_corners_black = 0x7f0701f2;

  public static final int ripple_circle = 0x7f0701f3;

  public static final int scroll_bar_thumb = 0x7f0701f4;

  public static final int scrollbar_vertical_track = 0x7f0701f5;

  public static final int scrollbar_vertical_track_dark = 0x7f0701f6;

  public static final int selector_app_comment_confirm_bg = 0x7f0701f7;

  public static final int selector_close_red_wallet = 0x7f0701f8;

  public static final int selector_pickerview_btn = 0x7f0701f9;

  public static final int shape_12dp_white = 0x7f0701fa;

  /**
   * Names starting with a digit after the underscore, such as 5day, sort before those with a
   * letter, so this block comes ahead of shape_ad_city_et_bg. Index 0x1fb = 507.
   */
  public static final int shape_5day_baobiao = 0x7f0701fb;

  public static final int shape_5day_liang = 0x7f0701fc;

  public static final int shape_5day_qingdu = 0x7f0701fd;

  public static final int shape_5day_yanzhong = 0x7f0701fe;

  public static final int shape_5day_you = 0x7f0701ff;

  /**
   * zdu sorts before zhongdu because 'd' precedes 'h'. The two get 0x200 = 512 and 0x201 = 513.
   */
  public static final int shape_5day_zdu = 0x7f070200;

  public static final int shape_5day_zhongdu = 0x7f070201;

  public static final int shape_ad_city_et_bg = 0x7f070202;

  public static final int shape_again = 0x7f070203;

  public static final int shape_agree_solide_1dp = 0x7f070204;

  public static final int shape_agree_stroke_1dp = 0x7f070205;

  public static final int shape_air_quality = 0x7f070206;

  public static final int shape_black_circle = 0x7f070207;

  public static final int shape_calorie_bg = 0x7f070208;

  public static final int shape_charge_coin = 0x7f070209;

  public static final int shape_chart_white = 0x7f07020a;

  public static final int shape_chat_blue = 0x7f07020b;

  public static final int shape_close_ad_bg = 0x7f07020c;

  public static final int shape_coin_collection_bg = 0x7f07020d;

  public static final int shape_coin_collection_white_bg = 0x7f07020e;

  public static final int shape_coin_valuation = 0x7f07020f;

  public static final int shape_conner_white_bg_10dp = 0x7f070210;

  public static final int shape_corner_14dp = 0x7f070211;

  public static final int shape_corner_1e9cfd = 0x7f070212;

  public static final int shape_corner_dddddd = 0x7f070213;

  public static final int shape_corner_progress_reachedbg = 0x7f070214;

  public static final int shape_corner_progress_unreachedbg = 0x7f070215;

  public static final int shape_corner_white_80 = 0x7f070216;

  public static final int shape_counter_round_bg = 0x7f070217;

  public static final int shape_dialog_double = 0x7f070218;

  public static final int shape_done = 0x7f070219;

  public static final int shape_dot_red = 0x7f07021a;

  public static final int shape_ffd4c5_10dp = 0x7f07021b;

  public static final int shape_finished_sport = 0x7f07021c;

  public static final int shape_give_up_redeem = 0x7f07021d;

  public static final int shape_go_done = 0x7f07021e;

  public static final int shape_gold_time_counter = 0x7f07021f;

  public static final int shape_half_round_white = 0x7f070220;

  public static final int shape_later = 0x7f070221;

  public static final int shape_logo = 0x7f070222;

  public static final int shape_mine = 0x7f070223;

  public static final int shape_mine_info = 0x7f070224;

  public static final int shape_mobile_login_bg = 0x7f070225;

  public static final int shape_mobile_login_hint_bg = 0x7f070226;

  public static final int shape_money_bg = 0x7f070227;

  public static final int shape_new_bee = 0x7f070228;

  public static final int shape_new_bee_red = 0x7f070229;

  public static final int shape_reciver = 0x7f07022a;

  public static final int shape_round_white = 0x7f07022b;

  public static final int shape_running_sport = 0x7f07022c;

  public static final int shape_sign_tips = 0x7f07022d;

  public static final int shape_sign_tips_round = 0x7f07022e;

  public static final int shape_start_sport = 0x7f07022f;

  public static final int shape_start_sport_175 = 0x7f070230;

  public static final int shape_start_sport_disabled = 0x7f070231;

  public static final int shape_start_sport_gifted_coin = 0x7f070232;

  public static final int shape_temp_view = 0x7f070233;

  public static final int shape_timer = 0x7f070234;

  public static final int shape_watch_history_time_bg = 0x7f070235;

  public static final int shape_wechat_login_bg = 0x7f070236;

  public static final int shape_white_6dp = 0x7f070237;

  public static final int shape_withdraw_ff4d4d = 0x7f070238;

  public static final int small_level_shape = 0x7f070239;

  public static final int small_withdraw_button = 0x7f07023a;

  public static final int tab_indicator = 0x7f07023b;

  public static final int test_custom_background = 0x7f07023c;

  public static final int timeout = 0x7f07023d;

  public static final int tooltip_frame_dark = 0x7f07023e;

  public static final int tooltip_frame_light = 0x7f07023f;

  public static final int tri_pop_horizontal_dark = 0x7f070240;

  public static final int tri_pop_horizontal_green = 0x7f070241;

  public static final int tri_pop_horizontal_orange = 0x7f070242;

  public static final int tri_pop_horizontal_red = 0x7f070243;

  public static final int tri_pop_vertical_dark = 0x7f070244;

  public static final int tri_pop_vertical_green = 0x7f070245;

  public static final int tri_pop_vertical_orange = 0x7f070246;

  public static final int tri_pop_vertical_red = 0x7f070247;

  /**
   * From here the tt_ entries fill one unbroken run of indexes, 0x248 through 0x2b8. Adding a
   * drawable whose name sorts inside the run would shift every later ID by one after the next
   * build.
   */
  public static final int tt_ad_backup_bk = 0x7f070248;

  public static final int tt_ad_backup_bk2 = 0x7f070249;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f07024a;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f07024b;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f07024c;

  public static final int tt_ad_logo = 0x7f07024d;

  public static final int tt_ad_logo_background = 0x7f07024e;

  public static final int tt_ad_logo_reward_full = 0x7f07024f;

  public static final int tt_ad_logo_small = 0x7f070250;

  public static final int tt_ad_logo_small_rectangle = 0x7f070251;

  public static final int tt_ad_skip_btn_bg = 0x7f070252;

  public static final int tt_app_detail_back_btn = 0x7f070253;

  public static final int tt_app_detail_bg = 0x7f070254;

  public static final int tt_app_detail_black = 0x7f070255;

  public static final int tt_app_detail_info = 0x7f070256;

  public static final int tt_back_video = 0x7f070257;

  public static final int tt_backup_btn_1 = 0x7f070258;

  public static final int tt_backup_btn_2 = 0x7f070259;

  public static final int tt_browser_download_selector = 0x7f07025a;

  public static final int tt_browser_progress_style = 0x7f07025b;

  public static final int tt_circle_solid_mian = 0x7f07025c;

  public static final int tt_close_move_detail = 0x7f07025d;

  public static final int tt_close_move_details_normal = 0x7f07025e;

  public static final int tt_close_move_details_pressed = 0x7f07025f;

  public static final int tt_comment_tv = 0x7f070260;

  public static final int tt_common_download_bg = 0x7f070261;

  public static final int tt_common_download_btn_bg = 0x7f070262;

  public static final int tt_custom_dialog_bg = 0x7f070263;

  public static final int tt_detail_video_btn_bg = 0x7f070264;

  public static final int tt_dislike_bottom_seletor = 0x7f070265;

  public static final int tt_dislike_cancle_bg_selector = 0x7f070266;

  public static final int tt_dislike_dialog_bg = 0x7f070267;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f070268;

  public static final int tt_dislike_icon = 0x7f070269;

  public static final int tt_dislike_icon2 = 0x7f07026a;

  public static final int tt_dislike_middle_seletor = 0x7f07026b;

  public static final int tt_dislike_son_tag = 0x7f07026c;

  public static final int tt_dislike_top_bg = 0x7f07026d;

  public static final int tt_dislike_top_seletor = 0x7f07026e;

  public static final int tt_download_btn_bg = 0x7f07026f;

  public static final int tt_download_corner_bg = 0x7f070270;

  public static final int tt_download_dialog_btn_bg = 0x7f070271;

  public static final int tt_draw_back_bg = 0x7f070272;

  public static final int tt_enlarge_video = 0x7f070273;

  public static final int tt_forward_video = 0x7f070274;

  public static final int tt_install_bk = 0x7f070275;

  public static final int tt_install_btn_bk = 0x7f070276;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f070277;

  public static final int tt_leftbackicon_selector = 0x7f070278;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f070279;

  public static final int tt_lefterbackicon_titlebar = 0x7f07027a;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f07027b;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f07027c;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f07027d;

  public static final int tt_mute = 0x7f07027e;

  public static final int tt_mute_btn_bg = 0x7f07027f;

  public static final int tt_new_pause_video = 0x7f070280;

  public static final int tt_new_pause_video_press = 0x7f070281;

  public static final int tt_new_play_video = 0x7f070282;

  public static final int tt_normalscreen_loading = 0x7f070283;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f070284;

  public static final int tt_open_app_detail_list_item = 0x7f070285;

  public static final int tt_play_movebar_textpage = 0x7f070286;

  public static final int tt_playable_btn_bk = 0x7f070287;

  public static final int tt_playable_l_logo = 0x7f070288;

  public static final int tt_playable_progress_style = 0x7f070289;

  public static final int tt_refreshing_video_textpage = 0x7f07028a;

  public static final int tt_refreshing_video_textpage_normal = 0x7f07028b;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f07028c;

  public static final int tt_reward_countdown_bg = 0x7f07028d;

  public static final int tt_reward_dislike_icon = 0x7f07028e;

  public static final int tt_reward_full_new_bar_bg = 0x7f07028f;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f070290;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f070291;

  public static final int tt_reward_video_download_btn_bg = 0x7f070292;

  public static final int tt_seek_progress = 0x7f070293;

  public static final int tt_seek_thumb = 0x7f070294;

  public static final int tt_seek_thumb_fullscreen = 0x7f070295;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f070296;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f070297;

  public static final int tt_seek_thumb_normal = 0x7f070298;

  public static final int tt_seek_thumb_press = 0x7f070299;

  public static final int tt_shadow_btn_back = 0x7f07029a;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f07029b;

  public static final int tt_shadow_fullscreen_top = 0x7f07029c;

  public static final int tt_shadow_lefterback_titlebar = 0x7f07029d;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f07029e;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f07029f;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0702a0;

  public static final int tt_shrink_fullscreen = 0x7f0702a1;

  public static final int tt_shrink_video = 0x7f0702a2;

  public static final int tt_skip_text_bg = 0x7f0702a3;

  public static final int tt_splash_ad_logo = 0x7f0702a4;

  public static final int tt_splash_mute = 0x7f0702a5;

  public static final int tt_splash_unmute = 0x7f0702a6;

  public static final int tt_star_empty_bg = 0x7f0702a7;

  public static final int tt_star_full_bg = 0x7f0702a8;

  public static final int tt_stop_movebar_textpage = 0x7f0702a9;

  public static final int tt_suggestion_logo = 0x7f0702aa;

  public static final int tt_titlebar_close_drawable = 0x7f0702ab;

  public static final int tt_titlebar_close_for_dark = 0x7f0702ac;

  public static final int tt_titlebar_close_press = 0x7f0702ad;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0702ae;

  public static final int tt_titlebar_close_seletor = 0x7f0702af;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0702b0;

  public static final int tt_unmute = 0x7f0702b1;

  public static final int tt_video_black_desc_gradient = 0x7f0702b2;

  public static final int tt_video_close_drawable = 0x7f0702b3;

  public static final int tt_video_loading_progress_bar = 0x7f0702b4;

  public static final int tt_video_progress_drawable = 0x7f0702b5;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0702b6;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0702b7;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0702b8;

  /**
   * ttdownloader_ sorts after every tt_ name that continues with an underscore, because '_' comes
   * before 'd' in character order. This block therefore starts right after
   * tt_white_lefterbackicon_titlebar_press at 0x2b8.
   */
  public static final int ttdownloader_bg_ad_corner_red_button = 0x7f0702b9;

  public static final int ttdownloader_bg_ad_install_vivo = 0x7f0702ba;

  public static final int ttdownloader_bg_ad_left_corner_gray = 0x7f0702bb;

  public static final int ttdownloader_bg_ad_right_corner_gray = 0x7f0702bc;

  public static final int ttdownloader_bg_ad_white_top_corner = 0x7f0702bd;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0702be;

  public static final int ttdownloader_bg_huawei_btn1 = 0x7f0702bf;

  public static final int ttdownloader_bg_huawei_btn2 = 0x7f0702c0;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0702c1;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0702c2;

  public static final int ttdownloader_bg_phone_border = 0x7f0702c3;

  public static final int ttdownloader_bg_phone_cover = 0x7f0702c4;

  public static final int ttdownloader_bg_transparent = 0x7f0702c5;

  public static final int ttdownloader_bg_vivo_btn1 = 0x7f0702c6;

  public static final int ttdownloader_bg_vivo_btn2 = 0x7f0702c7;

  public static final int ttdownloader_bg_white_corner = 0x7f0702c8;

  public static final int ttdownloader_icon_finger = 0x7f0702c9;

  public static final int upsdk_btn_emphasis_normal_layer = 0x7f0702ca;

  public static final int upsdk_cancel_bg = 0x7f0702cb;

  public static final int upsdk_cancel_normal = 0x7f0702cc;

  public static final int upsdk_cancel_pressed_bg = 0x7f0702cd;

  public static final int upsdk_third_download_bg = 0x7f0702ce;

  public static final int upsdk_update_all_button = 0x7f0702cf;

  public static final int walk_tab = 0x7f0702d0;

  public static final int wechat_bg = 0x7f0702d1;

  /**
   * Last entry: 0x7f0702d2 has index 0x2d2 = 722. With the first at index 6 and steps of one, the
   * class holds 722 - 6 + 1 = 717 drawable IDs, one per field shown. A new drawable whose name
   * sorts after this one would take 0x2d3. One that sorts earlier would push this and every later
   * ID up by one.
   */
  public static final int withdraw_menu_item_edge = 0x7f0702d2;

  /**
   * The private constructor, together with the final class, keeps the table from being
   * instantiated or subclassed. It is only a holder for static constants and has no instance
   * state.
   */
  private R$drawable() {}
}
