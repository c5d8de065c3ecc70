/*
 * Maps each drawable name to a fixed 32-bit int resource id that code passes wherever a drawable
 * id is expected; the class holds only constants and no behaviour, so nothing here runs and no
 * call order applies. Each field is a static final int set from a literal, which makes it a
 * compile-time constant that javac copies into every class that reads it, so a changed value
 * reaches callers only after they are recompiled. All 388 values share the top bytes 0x7f02 and
 * differ only in the low 16-bit index, which spans 0x0000 to 0x0183.
 */
package com.elsavan.app;

/** Per-drawable int handles used as {@code R.drawable.NAME} in source.
 *  Each value is the resource id itself (package 0x7f + type code + index,
 *  packed as a single int). */
public final class R$drawable {
    /**
     * Lowest id in the table: decoding 0x7f020000 with (id >>> 24) & 0xff gives 0x7f, (id >>> 16)
     * & 0xff gives 0x02, and id & 0xffff gives index 0, so the index count starts here and most
     * later fields step up from it by one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    /**
     * The high byte 0x7f leaves the int sign bit clear, so every id here is positive; none is 0 or
     * negative, and a caller can keep 0 or -1 as a "no drawable" marker without colliding with a
     * real entry.
     */
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    /**
     * abc_btn_check_to_on_mtrl_000 and _015 hold the adjacent ids 0x7f020003 and 0x7f020004
     * because their suffix strings sort next to each other; the step between them is 1, not 15, so
     * the digits inside a name say nothing about the distance between ids.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    /**
     * Ids follow the alphabetical order of the names for nearly the whole table, so star_off at
     * index 9 comes just before star_on at index 10 (0x0a), and neighbours in the list usually
     * differ by exactly one.
     */
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    /**
     * The low word rolls over as ordinary hex: after 0x7f020009 comes 0x7f02000a for index 10, and
     * this field's 0x7f02000b is index 11, so comparing two of these ids as plain ints orders them
     * by index.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    /**
     * Because javac inlines these constants, a reference to this field from another class compiles
     * to the literal 0x7f020026 rather than a field read; renaming the field breaks each caller at
     * compile time, while changing its value leaves callers that were not rebuilt holding the old
     * number.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    /**
     * Being constant expressions, these fields can serve as case labels in a switch over a
     * drawable id; a case naming abc_menu_hardkey_panel_mtrl_mult matches the int 0x7f02002c
     * (index 44), and two labels with equal values in one switch would fail to compile as
     * duplicates.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    /**
     * abc_textfield_search_material at 0x7f02003a (index 58) is the last abc_ entry; the next
     * field begins another name group but continues the count at 0x3b with no gap.
     */
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * The anim_circle_128_ frames are numbered in string order, not numeric order: _0 is
     * 0x7f02003b and _1 is 0x7f02003c, then _10 is 0x7f02003d and _11 is 0x7f02003e, and only then
     * _2 at 0x7f02003f. Building a frame id as anim_circle_128_0 + n therefore yields _10 for n =
     * 2, not _2, so each frame has to be named or mapped through these fields.
     */
    public static final int anim_circle_128_0 = 0x7f02003b;
    public static final int anim_circle_128_1 = 0x7f02003c;
    public static final int anim_circle_128_10 = 0x7f02003d;
    public static final int anim_circle_128_11 = 0x7f02003e;
    /**
     * For frames _2 to _9 the id is anim_circle_128_0 + k + 2, since _10 and _11 sit in between:
     * _2 is 0x3b + 4 = 0x3f, and _9 is 0x3b + 11 = 0x46.
     */
    public static final int anim_circle_128_2 = 0x7f02003f;
    public static final int anim_circle_128_3 = 0x7f020040;
    public static final int anim_circle_128_4 = 0x7f020041;
    public static final int anim_circle_128_5 = 0x7f020042;
    public static final int anim_circle_128_6 = 0x7f020043;
    public static final int anim_circle_128_7 = 0x7f020044;
    public static final int anim_circle_128_8 = 0x7f020045;
    /**
     * _9 at 0x7f020046 closes the group, so the twelve frames occupy the twelve consecutive
     * indices 0x3b through 0x46, with no other drawable between them.
     */
    public static final int anim_circle_128_9 = 0x7f020046;
    public static final int app_button_bg = 0x7f020047;
    /**
     * bg and bg_blue9 are separate constants, 0x7f020048 and 0x7f020049; a prefix shared by two
     * names implies nothing about their ids beyond where the names sort.
     */
    public static final int bg = 0x7f020048;
    public static final int bg_blue9 = 0x7f020049;
    public static final int bg_bombbox = 0x7f02004a;
    public static final int bg_bottom = 0x7f02004b;
    public static final int bg_title = 0x7f02004c;
    public static final int btn_bg_normal = 0x7f02004d;
    public static final int btn_bg_selected = 0x7f02004e;
    /**
     * btn_cancel (0x4f), btn_cancel_pressed (0x50) and btn_cancel_selector (0x51) are three
     * independent ids; nothing in this table ties them together, so a caller that needs the
     * selector references btn_cancel_selector directly rather than reaching it by arithmetic on
     * btn_cancel.
     */
    public static final int btn_cancel = 0x7f02004f;
    public static final int btn_cancel_pressed = 0x7f020050;
    public static final int btn_cancel_selector = 0x7f020051;
    public static final int btn_circle = 0x7f020052;
    public static final int btn_gray_bg = 0x7f020053;
    public static final int btn_line_white = 0x7f020054;
    public static final int btn_ok_normal = 0x7f020055;
    public static final int btn_ok_pressed = 0x7f020056;
    public static final int btn_ok_selector = 0x7f020057;
    public static final int btn_red_bg = 0x7f020058;
    public static final int btn_white_bg = 0x7f020059;
    /**
     * Worked decode of a mid-table entry: 0x7f02005a & 0xffff is 0x5a, or index 90, one above
     * btn_white_bg's 0x59 and one below change_down's 0x5b.
     */
    public static final int btn_xbb_xl = 0x7f02005a;
    public static final int change_down = 0x7f02005b;
    public static final int change_up = 0x7f02005c;
    public static final int choose_coupon_top_left = 0x7f02005d;
    public static final int circle_bg = 0x7f02005e;
    public static final int circle_bg_jia = 0x7f02005f;
    /**
     * The com_facebook_ entries fill indices 0x60 through 0x71, eighteen consecutive ids in name
     * order, so adding or removing one of them would change the numbering of every entry that
     * sorts after it.
     */
    public static final int com_facebook_button_background = 0x7f020060;
    public static final int com_facebook_button_icon = 0x7f020061;
    public static final int com_facebook_button_like_background = 0x7f020062;
    public static final int com_facebook_button_like_icon_selected = 0x7f020063;
    public static final int com_facebook_button_login_silver_background = 0x7f020064;
    public static final int com_facebook_button_send_background = 0x7f020065;
    public static final int com_facebook_button_send_icon = 0x7f020066;
    public static final int com_facebook_close = 0x7f020067;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f020068;
    public static final int com_facebook_profile_picture_blank_square = 0x7f020069;
    public static final int com_facebook_tooltip_black_background = 0x7f02006a;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f02006b;
    public static final int com_facebook_tooltip_black_topnub = 0x7f02006c;
    public static final int com_facebook_tooltip_black_xout = 0x7f02006d;
    public static final int com_facebook_tooltip_blue_background = 0x7f02006e;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02006f;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f020070;
    public static final int com_facebook_tooltip_blue_xout = 0x7f020071;
    /**
     * common_back at index 0x72 is the last field before the first place where position in the
     * list stops predicting the id; the field that follows jumps far outside the running sequence.
     */
    public static final int common_back = 0x7f020072;
    /**
     * common_gray_bg holds 0x7f02017f (index 383), although its neighbours by name hold 0x72 and
     * 0x73; list order and id order disagree here, so the table cannot be treated as sorted by
     * value, and ids cannot be binary-searched in name order.
     */
    public static final int common_gray_bg = 0x7f02017f;
    /**
     * Numbering resumes at 0x73 right after common_back's 0x72, so the ids from common_iasku_icon
     * through common_progressbar, 0x73 to 0x77, are contiguous as if common_gray_bg were not
     * listed between them.
     */
    public static final int common_iasku_icon = 0x7f020073;
    public static final int common_loading = 0x7f020074;
    public static final int common_loading_rorate = 0x7f020075;
    public static final int common_no_data = 0x7f020076;
    public static final int common_progressbar = 0x7f020077;
    /**
     * common_white_bg is another late id, 0x7f020180 or index 384, one above common_gray_bg; the
     * two are adjacent by value even though four fields separate them in the list.
     */
    public static final int common_white_bg = 0x7f020180;
    /**
     * The main run continues at 0x78, one past common_progressbar's 0x77, and skips 0x17f and
     * 0x180, which belong to the two late entries above.
     */
    public static final int default_ptr_flip = 0x7f020078;
    public static final int default_ptr_rotate = 0x7f020079;
    public static final int dialog_bg_box_shape = 0x7f02007a;
    public static final int dialog_bottom_bg = 0x7f02007b;
    public static final int dialog_loading_bg = 0x7f02007c;
    public static final int dialog_positivebutton_bg = 0x7f02007d;
    public static final int dialog_white_to_gray_selector = 0x7f02007e;
    public static final int edit_green_line = 0x7f02007f;
    public static final int edit_line = 0x7f020080;
    public static final int evaluation_item_bg = 0x7f020081;
    public static final int evaluation_item_color = 0x7f020082;
    public static final int evaluation_item_normal = 0x7f020083;
    public static final int evaluation_item_selected = 0x7f020084;
    public static final int fab_background = 0x7f020085;
    public static final int gray_line_white_bg = 0x7f020086;
    public static final int homework_greedbtn_bg = 0x7f020087;
    public static final int homework_menu_bg = 0x7f020088;
    public static final int homework_radius = 0x7f020089;
    /**
     * iasku_icon (0x8a) and common_iasku_icon (0x73) are distinct drawables with unrelated
     * indices; matching words in two names never make them share or neighbour an id.
     */
    public static final int iasku_icon = 0x7f02008a;
    public static final int ic_launcher = 0x7f02008b;
    public static final int indicator_arrow = 0x7f02008c;
    public static final int indicator_bg_bottom = 0x7f02008d;
    public static final int indicator_bg_top = 0x7f02008e;
    /**
     * item_bg_normal and item_bg_selected carry 0x181 and 0x182 (indices 385 and 386), continuing
     * the late block after common_white_bg's 0x180 rather than following indicator_bg_top's 0x8e
     * just above them.
     */
    public static final int item_bg_normal = 0x7f020181;
    public static final int item_bg_selected = 0x7f020182;
    /**
     * launcher_icon at 0x8f picks up from indicator_bg_top's 0x8e, and it differs from ic_launcher
     * at 0x8b even though the two names overlap.
     */
    public static final int launcher_icon = 0x7f02008f;
    public static final int line_horizontal = 0x7f020090;
    public static final int line_vertical = 0x7f020091;
    /**
     * loading_0 to loading_7 have single-digit suffixes, so string order matches numeric order and
     * the ids run 0x92 to 0x99 in step; loading_0 + k equals loading_k for k from 0 to 7, e.g.
     * loading_0 + 5 = 0x7f020097 = loading_5, which does not hold for the anim_circle_128_ frames.
     */
    public static final int loading_0 = 0x7f020092;
    public static final int loading_1 = 0x7f020093;
    public static final int loading_2 = 0x7f020094;
    public static final int loading_3 = 0x7f020095;
    public static final int loading_4 = 0x7f020096;
    public static final int loading_5 = 0x7f020097;
    public static final int loading_6 = 0x7f020098;
    /**
     * loading_7 at 0x7f020099 is the last of the eight; k = 8 would give 0x7f02009a, which is
     * main_menu_btn, so any loop that computes these ids from loading_0 must stop at 7.
     */
    public static final int loading_7 = 0x7f020099;
    public static final int main_menu_btn = 0x7f02009a;
    public static final int message_time_bg = 0x7f02009b;
    public static final int messenger_bubble_large_blue = 0x7f02009c;
    public static final int messenger_bubble_large_white = 0x7f02009d;
    public static final int messenger_bubble_small_blue = 0x7f02009e;
    public static final int messenger_bubble_small_white = 0x7f02009f;
    public static final int messenger_button_blue_bg_round = 0x7f0200a0;
    public static final int messenger_button_blue_bg_selector = 0x7f0200a1;
    public static final int messenger_button_send_round_shadow = 0x7f0200a2;
    public static final int messenger_button_white_bg_round = 0x7f0200a3;
    public static final int messenger_button_white_bg_selector = 0x7f0200a4;
    public static final int more = 0x7f0200a5;
    public static final int more_down = 0x7f0200a6;
    public static final int mybutton_bg_selector = 0x7f0200a7;
    /**
     * notification_template_icon_bg holds 0x7f020183, index 387 and the highest id in the table,
     * while its list neighbours hold 0xa7 and 0xa8; it is the fifth and last field whose id lies
     * outside the list order.
     */
    public static final int notification_template_icon_bg = 0x7f020183;
    /**
     * progressbar at 0xa8 follows mybutton_bg_selector's 0xa7 directly, so the five late ids 0x17f
     * to 0x183 never interrupt the main count.
     */
    public static final int progressbar = 0x7f0200a8;
    public static final int red_line = 0x7f0200a9;
    public static final int report_class_down_bg = 0x7f0200aa;
    public static final int report_class_normal_bg = 0x7f0200ab;
    public static final int room_rating_bar = 0x7f0200ac;
    public static final int round_box_bg = 0x7f0200ad;
    /**
     * segment_left, segment_center and segment_right each come in _bg, _normal and _selected forms
     * at separate ids, e.g. segment_center_bg 0xae, _normal 0xaf and _selected 0xb0; each trio is
     * consecutive because the suffixes sort b, n, s.
     */
    public static final int segment_center_bg = 0x7f0200ae;
    public static final int segment_center_normal = 0x7f0200af;
    public static final int segment_center_selected = 0x7f0200b0;
    public static final int segment_left_bg = 0x7f0200b1;
    public static final int segment_left_normal = 0x7f0200b2;
    public static final int segment_left_selected = 0x7f0200b3;
    public static final int segment_right_bg = 0x7f0200b4;
    public static final int segment_right_normal = 0x7f0200b5;
    public static final int segment_right_selected = 0x7f0200b6;
    /**
     * The shake_umeng_socialize_ entries sit at 0xb7 to 0xbe, sorted under s, apart from the
     * umeng_ entries that start at 0xcb; a shared word inside two names does not bring their ids
     * together.
     */
    public static final int shake_umeng_socialize_close = 0x7f0200b7;
    public static final int shake_umeng_socialize_close_button_style = 0x7f0200b8;
    public static final int shake_umeng_socialize_close_pressed = 0x7f0200b9;
    public static final int shake_umeng_socialize_edittext_corner = 0x7f0200ba;
    public static final int shake_umeng_socialize_imgview_border = 0x7f0200bb;
    public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f0200bc;
    public static final int shake_umeng_socialize_shake_layout_corner = 0x7f0200bd;
    public static final int shake_umeng_socialize_share_btn_style = 0x7f0200be;
    public static final int shape_progressbar_bg = 0x7f0200bf;
    public static final int share_via_barcode = 0x7f0200c0;
    public static final int snackbar_background = 0x7f0200c1;
    public static final int sort = 0x7f0200c2;
    public static final int study_item_bg = 0x7f0200c3;
    public static final int tb_munion_icon = 0x7f0200c4;
    public static final int tb_munion_item_selector = 0x7f0200c5;
    public static final int titlebar_bt_left = 0x7f0200c6;
    public static final int titlebar_bt_left_normal = 0x7f0200c7;
    public static final int titlebar_bt_left_selected = 0x7f0200c8;
    public static final int transcripts_fail_bg = 0x7f0200c9;
    public static final int transcripts_success_bg = 0x7f0200ca;
    public static final int umeng_common_gradient_green = 0x7f0200cb;
    public static final int umeng_common_gradient_orange = 0x7f0200cc;
    public static final int umeng_common_gradient_red = 0x7f0200cd;
    public static final int umeng_fb_action_replay = 0x7f0200ce;
    public static final int umeng_fb_arrow_right = 0x7f0200cf;
    public static final int umeng_fb_audio_dialog_cancel = 0x7f0200d0;
    public static final int umeng_fb_audio_dialog_content = 0x7f0200d1;
    /**
     * The audio_play frames use zero-padded two-digit suffixes, so string order equals numeric
     * order and ids 0xd2, 0xd3 and 0xd4 step by one; umeng_fb_audio_play_01 + 2 gives 0x7f0200d4,
     * which is _03, while + 3 gives 0xd5, the _bg entry, not a fourth frame.
     */
    public static final int umeng_fb_audio_play_01 = 0x7f0200d2;
    public static final int umeng_fb_audio_play_02 = 0x7f0200d3;
    public static final int umeng_fb_audio_play_03 = 0x7f0200d4;
    public static final int umeng_fb_audio_play_bg = 0x7f0200d5;
    public static final int umeng_fb_help_tab_bg = 0x7f0200d6;
    public static final int umeng_fb_keyboard = 0x7f0200d7;
    public static final int umeng_fb_plus = 0x7f0200d8;
    public static final int umeng_fb_record = 0x7f0200d9;
    public static final int umeng_fb_round_white_bg = 0x7f0200da;
    /**
     * The umeng_socialize_ block starting here spans 0xdb through 0x164; at 0x100
     * (umeng_socialize_evernote) the low word carries into a third hex digit, which is still only
     * index 256 within the 16-bit field and leaves the type byte 0x02 untouched.
     */
    public static final int umeng_socialize_action_back = 0x7f0200db;
    public static final int umeng_socialize_action_back_normal = 0x7f0200dc;
    public static final int umeng_socialize_action_back_selected = 0x7f0200dd;
    public static final int umeng_socialize_action_like = 0x7f0200de;
    public static final int umeng_socialize_action_personal_icon = 0x7f0200df;
    public static final int umeng_socialize_action_personal_normal = 0x7f0200e0;
    public static final int umeng_socialize_action_personal_selected = 0x7f0200e1;
    public static final int umeng_socialize_action_share_icon = 0x7f0200e2;
    public static final int umeng_socialize_action_share_normal = 0x7f0200e3;
    public static final int umeng_socialize_action_share_selected = 0x7f0200e4;
    public static final int umeng_socialize_action_unlike = 0x7f0200e5;
    public static final int umeng_socialize_actionbar_bg = 0x7f0200e6;
    public static final int umeng_socialize_at_button = 0x7f0200e7;
    public static final int umeng_socialize_at_normal = 0x7f0200e8;
    public static final int umeng_socialize_at_selected = 0x7f0200e9;
    public static final int umeng_socialize_bind_bg = 0x7f0200ea;
    public static final int umeng_socialize_button_blue = 0x7f0200eb;
    public static final int umeng_socialize_button_grey = 0x7f0200ec;
    public static final int umeng_socialize_button_grey_blue = 0x7f0200ed;
    public static final int umeng_socialize_button_login = 0x7f0200ee;
    public static final int umeng_socialize_button_login_normal = 0x7f0200ef;
    public static final int umeng_socialize_button_login_pressed = 0x7f0200f0;
    public static final int umeng_socialize_button_red = 0x7f0200f1;
    public static final int umeng_socialize_button_red_blue = 0x7f0200f2;
    public static final int umeng_socialize_button_white = 0x7f0200f3;
    public static final int umeng_socialize_button_white_blue = 0x7f0200f4;
    public static final int umeng_socialize_checked = 0x7f0200f5;
    public static final int umeng_socialize_comment_bg = 0x7f0200f6;
    public static final int umeng_socialize_comment_icon = 0x7f0200f7;
    public static final int umeng_socialize_comment_item_bg_shape = 0x7f0200f8;
    public static final int umeng_socialize_comment_normal = 0x7f0200f9;
    public static final int umeng_socialize_comment_selected = 0x7f0200fa;
    public static final int umeng_socialize_commnet_header_bg = 0x7f0200fb;
    public static final int umeng_socialize_default_avatar = 0x7f0200fc;
    public static final int umeng_socialize_divider_line = 0x7f0200fd;
    /**
     * Names that differ only by a final _off or _on sort off before on, so in each such pair here
     * the _on id is the _off id plus one, e.g. douban_off 0xfe and douban_on 0xff, or qq_off 0x12d
     * and qq_on 0x12e.
     */
    public static final int umeng_socialize_douban_off = 0x7f0200fe;
    public static final int umeng_socialize_douban_on = 0x7f0200ff;
    public static final int umeng_socialize_evernote = 0x7f020100;
    public static final int umeng_socialize_evernote_gray = 0x7f020101;
    public static final int umeng_socialize_facebook = 0x7f020102;
    public static final int umeng_socialize_facebook_close = 0x7f020103;
    public static final int umeng_socialize_facebook_off = 0x7f020104;
    public static final int umeng_socialize_fetch_image = 0x7f020105;
    public static final int umeng_socialize_fetch_location_disabled = 0x7f020106;
    public static final int umeng_socialize_flickr = 0x7f020107;
    public static final int umeng_socialize_flickr_gray = 0x7f020108;
    public static final int umeng_socialize_follow_check = 0x7f020109;
    public static final int umeng_socialize_follow_off = 0x7f02010a;
    public static final int umeng_socialize_follow_on = 0x7f02010b;
    public static final int umeng_socialize_gmail_off = 0x7f02010c;
    public static final int umeng_socialize_gmail_on = 0x7f02010d;
    public static final int umeng_socialize_google = 0x7f02010e;
    public static final int umeng_socialize_instagram_off = 0x7f02010f;
    public static final int umeng_socialize_instagram_on = 0x7f020110;
    public static final int umeng_socialize_kakao = 0x7f020111;
    public static final int umeng_socialize_kakao_gray = 0x7f020112;
    public static final int umeng_socialize_selrovel = 0x7f020113;
    public static final int umeng_socialize_selrovel_dynamic = 0x7f020114;
    public static final int umeng_socialize_selrovel_dynamic_gray = 0x7f020115;
    public static final int umeng_socialize_selrovel_gray = 0x7f020116;
    public static final int umeng_socialize_light_bar_bg = 0x7f020117;
    public static final int umeng_socialize_light_bar_bg_pad = 0x7f020118;
    public static final int umeng_socialize_line = 0x7f020119;
    public static final int umeng_socialize_line_gray = 0x7f02011a;
    public static final int umeng_socialize_linkedin = 0x7f02011b;
    public static final int umeng_socialize_linkedin_gray = 0x7f02011c;
    public static final int umeng_socialize_location_grey = 0x7f02011d;
    public static final int umeng_socialize_location_ic = 0x7f02011e;
    public static final int umeng_socialize_location_mark = 0x7f02011f;
    public static final int umeng_socialize_location_off = 0x7f020120;
    public static final int umeng_socialize_location_on = 0x7f020121;
    public static final int umeng_socialize_nav_bar_bg = 0x7f020122;
    public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020123;
    public static final int umeng_socialize_oauth_check = 0x7f020124;
    public static final int umeng_socialize_oauth_check_off = 0x7f020125;
    public static final int umeng_socialize_oauth_check_on = 0x7f020126;
    public static final int umeng_socialize_pinterest = 0x7f020127;
    public static final int umeng_socialize_pinterest_gray = 0x7f020128;
    public static final int umeng_socialize_pocket = 0x7f020129;
    public static final int umeng_socialize_pocket_gray = 0x7f02012a;
    public static final int umeng_socialize_pulltorefresh_arrow = 0x7f02012b;
    public static final int umeng_socialize_pv = 0x7f02012c;
    public static final int umeng_socialize_qq_off = 0x7f02012d;
    public static final int umeng_socialize_qq_on = 0x7f02012e;
    public static final int umeng_socialize_qzone_off = 0x7f02012f;
    public static final int umeng_socialize_qzone_on = 0x7f020130;
    public static final int umeng_socialize_refersh = 0x7f020131;
    public static final int umeng_socialize_renren_off = 0x7f020132;
    public static final int umeng_socialize_renren_on = 0x7f020133;
    public static final int umeng_socialize_search_icon = 0x7f020134;
    public static final int umeng_socialize_shape_solid_black = 0x7f020135;
    public static final int umeng_socialize_shape_solid_grey = 0x7f020136;
    public static final int umeng_socialize_share_music = 0x7f020137;
    public static final int umeng_socialize_share_pic = 0x7f020138;
    public static final int umeng_socialize_share_to_button = 0x7f020139;
    public static final int umeng_socialize_share_transparent_corner = 0x7f02013a;
    public static final int umeng_socialize_share_video = 0x7f02013b;
    public static final int umeng_socialize_shareboard_item_background = 0x7f02013c;
    public static final int umeng_socialize_sidebar_normal = 0x7f02013d;
    public static final int umeng_socialize_sidebar_selected = 0x7f02013e;
    public static final int umeng_socialize_sidebar_selector = 0x7f02013f;
    public static final int umeng_socialize_sina_off = 0x7f020140;
    public static final int umeng_socialize_sina_on = 0x7f020141;
    public static final int umeng_socialize_sms_off = 0x7f020142;
    public static final int umeng_socialize_sms_on = 0x7f020143;
    public static final int umeng_socialize_switchimage_choose = 0x7f020144;
    public static final int umeng_socialize_switchimage_unchoose = 0x7f020145;
    public static final int umeng_socialize_title_back_bt = 0x7f020146;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f020147;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f020148;
    public static final int umeng_socialize_title_right_bt = 0x7f020149;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f02014a;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f02014b;
    public static final int umeng_socialize_title_tab_button_left = 0x7f02014c;
    public static final int umeng_socialize_title_tab_button_right = 0x7f02014d;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f02014e;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f02014f;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f020150;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f020151;
    public static final int umeng_socialize_tumblr = 0x7f020152;
    public static final int umeng_socialize_tumblr_gray = 0x7f020153;
    public static final int umeng_socialize_twitter = 0x7f020154;
    public static final int umeng_socialize_tx_off = 0x7f020155;
    public static final int umeng_socialize_tx_on = 0x7f020156;
    public static final int umeng_socialize_wechat = 0x7f020157;
    public static final int umeng_socialize_wechat_gray = 0x7f020158;
    public static final int umeng_socialize_whatsapp = 0x7f020159;
    public static final int umeng_socialize_whatsapp_gray = 0x7f02015a;
    public static final int umeng_socialize_window_shadow_pad = 0x7f02015b;
    public static final int umeng_socialize_wxcircle = 0x7f02015c;
    public static final int umeng_socialize_wxcircle_gray = 0x7f02015d;
    public static final int umeng_socialize_x_button = 0x7f02015e;
    /**
     * A _gray variant is not always its base id plus one: umeng_socialize_yixin is 0x15f but
     * yixin_gray is 0x162, because yixin_circle (0x160) and yixin_circle_gray (0x161) sort between
     * them, whereas tumblr 0x152 and tumblr_gray 0x153 differ by one only because nothing sorts
     * between those two.
     */
    public static final int umeng_socialize_yixin = 0x7f02015f;
    public static final int umeng_socialize_yixin_circle = 0x7f020160;
    public static final int umeng_socialize_yixin_circle_gray = 0x7f020161;
    public static final int umeng_socialize_yixin_gray = 0x7f020162;
    public static final int umeng_socialize_ynote = 0x7f020163;
    public static final int umeng_socialize_ynote_gray = 0x7f020164;
    /**
     * The umeng_update_ entries take the 21 ids 0x165 through 0x179; check_off and check_on forms
     * lie three apart, not one, e.g. btn_check_off_holo_light 0x166 and btn_check_on_holo_light
     * 0x169, because the focused and pressed variants sort between them.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020165;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f020166;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020167;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020168;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f020169;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02016a;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f02016b;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f02016c;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f02016d;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f02016e;
    public static final int umeng_update_button_check_selector = 0x7f02016f;
    public static final int umeng_update_button_close_bg_selector = 0x7f020170;
    public static final int umeng_update_button_ok_bg_focused = 0x7f020171;
    public static final int umeng_update_button_ok_bg_normal = 0x7f020172;
    public static final int umeng_update_button_ok_bg_selector = 0x7f020173;
    public static final int umeng_update_button_ok_bg_tap = 0x7f020174;
    public static final int umeng_update_close_bg_normal = 0x7f020175;
    public static final int umeng_update_close_bg_tap = 0x7f020176;
    public static final int umeng_update_dialog_bg = 0x7f020177;
    public static final int umeng_update_title_bg = 0x7f020178;
    public static final int umeng_update_wifi_disable = 0x7f020179;
    /**
     * video_player_pause_small (0x17a) sorts before video_player_play_small (0x17b) letter by
     * letter, pa before pl, so the pause id is the lower of the two adjacent values.
     */
    public static final int video_player_pause_small = 0x7f02017a;
    public static final int video_player_play_small = 0x7f02017b;
    public static final int white_circle_bg = 0x7f02017c;
    /**
     * zxing_choose_picture 0x17d and zxing_open_lamp 0x17e end the main run at index 382; the next
     * value, 0x17f, is held by common_gray_bg, so the main run and the five late ids together
     * cover 0x000 to 0x183 with no gap.
     */
    public static final int zxing_choose_picture = 0x7f02017d;
    /**
     * Last field in the list but not the largest id: 0x7f02017e is below
     * notification_template_icon_bg's 0x7f020183, so the highest drawable id has to be found by
     * comparing values rather than by reading the final line.
     */
    public static final int zxing_open_lamp = 0x7f02017e;
}
