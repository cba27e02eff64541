/*
 * Maps each string resource name to the int id that Android uses to look up that text. Code passes
 * these ids to Context.getString, Resources.getString or any view method that takes a string
 * resource id, instead of hard-coding text. The class holds only constants, has no state and needs
 * no call order. Every id shares the high part 0x7f08 and differs only in the low part, which runs
 * from 0x0000 to 0x016b. Each field is a static final int with a literal value, so Java copies the
 * number into every class that reads it, at the time that class is compiled.
 */
package cn.talnerex.moment;

/**
 * Nothing needs an instance; callers read the fields statically, so getString(R$string.app_name)
 * is the same call as getString(0x7f080025). Fields are not listed in id order, so two
 * neighbouring fields need not hold neighbouring ids.
 */
public final class R$string {
    /**
     * QQ and Sagittarius, the only two names starting with a capital letter, hold 0x7f080014 and
     * 0x7f080015. Those ids come directly after status_bar_notification_info_overflow at
     * 0x7f080013, not before the abc_ entries that start at 0x7f080000.
     */
    public static final int QQ=0x7f080014;
    public static final int Sagittarius=0x7f080015;
    /**
     * The abc_ entries take ids 0x7f080000 through 0x7f080012 in the listed order, nineteen values
     * with no gap. Ids are lookup keys only, so code must not do arithmetic on them to step from
     * one string to the next.
     */
    public static final int abc_action_bar_home_description=0x7f080000;
    /**
     * An id only selects text. If that text holds format specifiers, the caller supplies the
     * values through getString(id, formatArgs), and passing too few arguments makes String.format
     * throw at run time, not at compile time.
     */
    public static final int abc_action_bar_home_description_format=0x7f080001;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f080002;
    public static final int abc_action_bar_up_description=0x7f080003;
    public static final int abc_action_menu_overflow_description=0x7f080004;
    public static final int abc_action_mode_done=0x7f080005;
    public static final int abc_activity_chooser_view_see_all=0x7f080006;
    public static final int abc_activitychooserview_choose_application=0x7f080007;
    public static final int abc_capital_off=0x7f080008;
    public static final int abc_capital_on=0x7f080009;
    public static final int abc_search_hint=0x7f08000a;
    public static final int abc_searchview_description_clear=0x7f08000b;
    public static final int abc_searchview_description_query=0x7f08000c;
    public static final int abc_searchview_description_search=0x7f08000d;
    public static final int abc_searchview_description_submit=0x7f08000e;
    public static final int abc_searchview_description_voice=0x7f08000f;
    public static final int abc_shareactionprovider_share_with=0x7f080010;
    public static final int abc_shareactionprovider_share_with_application=0x7f080011;
    public static final int abc_toolbar_collapse_description=0x7f080012;
    public static final int account_name=0x7f080016;
    public static final int action_press_long=0x7f080017;
    public static final int action_press_stop=0x7f080018;
    public static final int action_report=0x7f080019;
    public static final int action_resend=0x7f08001a;
    public static final int action_save=0x7f08001b;
    /**
     * action_settings holds 0x7f08001e, although it is listed after action_save (0x7f08001b) and
     * before action_top (0x7f08001c) and action_untop (0x7f08001d). Only the pairing of name and
     * id carries meaning, and that pairing is what every lookup uses.
     */
    public static final int action_settings=0x7f08001e;
    public static final int action_top=0x7f08001c;
    public static final int action_untop=0x7f08001d;
    public static final int add_friend=0x7f08001f;
    public static final int agree=0x7f080020;
    public static final int agree_data=0x7f080021;
    public static final int album=0x7f080022;
    public static final int album_item_count=0x7f080023;
    public static final int all=0x7f080024;
    /**
     * Worked case: 0x7f080025 minus the first id 0x7f080000 is 0x25, which is 37, so app_name is
     * the thirty-eighth value in the block.
     */
    public static final int app_name=0x7f080025;
    public static final int appbar_scrolling_view_behavior=0x7f080026;
    /**
     * The zodiac-named fields are separate ids with no built-in sequence; for example aquarius is
     * 0x7f080027 and aries is 0x7f080028 only because of where they fall in this listing. Code
     * that needs them in some other order must list them itself.
     */
    public static final int aquarius=0x7f080027;
    public static final int aries=0x7f080028;
    public static final int back=0x7f080029;
    public static final int bao_cun=0x7f08002a;
    public static final int bian_ji_xing_ming=0x7f08002b;
    public static final int blog_msg_failed=0x7f08002c;
    public static final int blog_msg_posting=0x7f08002d;
    public static final int bottom_sheet_behavior=0x7f08002e;
    public static final int btn_ok=0x7f08002f;
    public static final int camera=0x7f080030;
    public static final int cancel=0x7f080031;
    public static final int cancer=0x7f080032;
    public static final int capricorn=0x7f080033;
    public static final int character_counter_pattern=0x7f080034;
    public static final int chat=0x7f080035;
    public static final int chat_image=0x7f080036;
    public static final int chat_message_empty=0x7f080037;
    public static final int chat_msg_begin_chat=0x7f080038;
    public static final int chat_msg_new=0x7f080039;
    public static final int clear=0x7f08003a;
    /**
     * Passing one of these ids to an int-taking method such as TextView.setText(int) shows the
     * text behind it. Passing an ordinary count to the same method is also treated as an id and
     * usually throws Resources.NotFoundException.
     */
    public static final int conf_count=0x7f08003b;
    public static final int d0d0d=0x7f08003c;
    /**
     * date_day is 0x7f080045, while the date_ entries listed around it take 0x7f08003d to
     * 0x7f080044 (date_day_before_yesterday first, date_yesterday last). date_hour and date_time
     * then follow at 0x7f080046 and 0x7f080047, so here listing order and id order differ again.
     */
    public static final int date_day=0x7f080045;
    public static final int date_day_before_yesterday=0x7f08003d;
    public static final int date_format_hour_ago=0x7f08003e;
    public static final int date_format_just=0x7f08003f;
    public static final int date_format_minutes_ago=0x7f080040;
    public static final int date_format_one_minute_ago=0x7f080041;
    public static final int date_format_three_day_ago=0x7f080042;
    public static final int date_format_yesterday=0x7f080043;
    public static final int date_hour=0x7f080046;
    public static final int date_time=0x7f080047;
    public static final int date_yesterday=0x7f080044;
    public static final int delete=0x7f080048;
    public static final int deng_lu=0x7f080049;
    public static final int deng_lu_mi_ma=0x7f08004a;
    public static final int deng_lu_shi_bai=0x7f08004b;
    public static final int dialog_content_blacklist=0x7f08004c;
    public static final int down_timer_format=0x7f08004d;
    public static final int edit=0x7f08004e;
    public static final int edit_nick=0x7f08004f;
    /**
     * An id only resolves if the running package has a string entry for it; Resources.getString
     * throws Resources.NotFoundException otherwise. A constant kept after its resource entry is
     * gone therefore fails at run time rather than at compile time.
     */
    public static final int empty=0x7f080050;
    public static final int er_wei_ma=0x7f080051;
    public static final int ex_value=0x7f080052;
    public static final int feng_mi_hao=0x7f080053;
    public static final int feng_mi_hao1=0x7f080054;
    /**
     * Callers refer to each field by this exact name, so renaming one breaks every reference to it
     * at compile time. Changing only its value leaves already compiled callers holding the old
     * number, because the literal was copied into them.
     */
    public static final int feng_mi_hao_shi_zhang_hwypzznszycpymkytgfmhzd=0x7f080055;
    public static final int friend=0x7f080056;
    public static final int friend_list=0x7f080057;
    public static final int friends_action_add=0x7f080058;
    public static final int friends_maybe_know=0x7f080059;
    public static final int friends_new=0x7f08005a;
    public static final int friends_qq=0x7f08005b;
    public static final int friends_we_chat=0x7f08005c;
    public static final int fu_jin_hao_you=0x7f08005d;
    public static final int gai_hao_ma_mei_you_zc=0x7f08005e;
    public static final int gai_shou_ji_hao_ma_yzcqzjdl=0x7f08005f;
    public static final int ge_ren_zhong_xin=0x7f080060;
    public static final int ge_ren_zi_liao=0x7f080061;
    public static final int gemini=0x7f080062;
    public static final int gender_man=0x7f080063;
    public static final int gender_woman=0x7f080064;
    public static final int gold=0x7f080065;
    public static final int good_friend=0x7f080066;
    public static final int guide_blog_gesture=0x7f080067;
    public static final int guide_description=0x7f080068;
    public static final int hao_you_huo_qu_cheng_g=0x7f080069;
    public static final int hao_you_tian_jia_cheng_g=0x7f08006a;
    public static final int hao_you_tian_jia_shi_b=0x7f08006b;
    public static final int have_add=0x7f08006c;
    public static final int have_register=0x7f08006d;
    public static final int hello_blank_fragment=0x7f08006e;
    public static final int helper=0x7f08006f;
    public static final int hint=0x7f080070;
    public static final int hint_bfriend=0x7f080071;
    public static final int hint_brelate=0x7f080072;
    public static final int hint_delete_friend=0x7f080073;
    public static final int hint_nick=0x7f080074;
    public static final int hint_no_pic=0x7f080075;
    public static final int hint_number=0x7f080076;
    public static final int hint_say_something=0x7f080077;
    public static final int hint_search_country=0x7f080078;
    public static final int hint_search_no=0x7f080079;
    public static final int hint_verify_friend=0x7f08007a;
    public static final int huo_qu_hao_you_xin_xsb=0x7f08007b;
    public static final int huo_qu_yan_zheng=0x7f08007c;
    public static final int in_verify=0x7f08007d;
    public static final int input_type=0x7f08007e;
    public static final int invite=0x7f08007f;
    public static final int leo=0x7f080080;
    public static final int level=0x7f080081;
    public static final int liao_tian=0x7f080082;
    public static final int libra=0x7f080083;
    public static final int man=0x7f080084;
    public static final int me=0x7f080085;
    public static final int mei_you_an_zhuang_wei_xbnsyggn=0x7f080086;
    public static final int mei_you_cha_zhao_dao_sje=0x7f080087;
    public static final int message_upload_profile_fail=0x7f080088;
    public static final int mine_my_memory=0x7f080089;
    public static final int msg_add_friend=0x7f08008a;
    public static final int msg_add_friend_fail=0x7f08008b;
    public static final int msg_add_friend_ok=0x7f08008c;
    public static final int msg_all=0x7f08008d;
    public static final int msg_bind_error=0x7f08008e;
    public static final int msg_bind_ok=0x7f08008f;
    public static final int msg_black_add_content=0x7f080090;
    public static final int msg_black_fail=0x7f080091;
    public static final int msg_black_ok=0x7f080092;
    public static final int msg_cancel_black=0x7f080093;
    public static final int msg_canel_relation=0x7f080094;
    public static final int msg_change_bind_ok=0x7f080095;
    public static final int msg_change_number=0x7f080096;
    public static final int msg_contact_cancel_black=0x7f080097;
    public static final int msg_custom=0x7f080098;
    public static final int msg_do_delete_friend=0x7f080099;
    public static final int msg_error_account=0x7f08009a;
    public static final int msg_error_account_format=0x7f08009b;
    public static final int msg_error_add_fail=0x7f08009c;
    public static final int msg_error_del=0x7f08009d;
    public static final int msg_error_input_error=0x7f08009e;
    public static final int msg_error_invalid_code=0x7f08009f;
    public static final int msg_error_invalid_number=0x7f0800a0;
    public static final int msg_error_invalid_pwd=0x7f0800a1;
    public static final int msg_error_load_fail=0x7f0800a2;
    public static final int msg_error_no_register=0x7f0800a3;
    public static final int msg_error_open_camera=0x7f0800a4;
    public static final int msg_error_phone=0x7f0800a5;
    public static final int msg_error_profile=0x7f0800a6;
    public static final int msg_error_pwd=0x7f0800a7;
    /**
     * msg_error_pwd and msg_error_pwd_mathch differ only in their suffix but are unrelated ids,
     * 0x7f0800a7 and 0x7f0800a8. Choose a constant by its exact name, not by its nearness to a
     * similar one.
     */
    public static final int msg_error_pwd_mathch=0x7f0800a8;
    public static final int msg_error_set_account=0x7f0800a9;
    public static final int msg_error_unsaved=0x7f0800aa;
    public static final int msg_error_upload=0x7f0800ab;
    public static final int msg_info_con_pwd=0x7f0800ac;
    public static final int msg_info_new_pwd=0x7f0800ad;
    public static final int msg_info_set_pwd=0x7f0800ae;
    public static final int msg_logout=0x7f0800af;
    public static final int msg_my_code=0x7f0800b0;
    public static final int msg_no_black=0x7f0800b1;
    public static final int msg_no_moment=0x7f0800b2;
    public static final int msg_no_net=0x7f0800b3;
    public static final int msg_quit=0x7f0800b4;
    public static final int msg_remove=0x7f0800b5;
    public static final int msg_report_fail=0x7f0800b6;
    public static final int msg_report_ok=0x7f0800b7;
    public static final int msg_resend_code=0x7f0800b8;
    public static final int msg_resend_no_timer=0x7f0800b9;
    public static final int msg_send_msg=0x7f0800ba;
    public static final int msg_story=0x7f0800bb;
    public static final int msg_tip_add_common_friend=0x7f0800bc;
    public static final int msg_tip_add_contact=0x7f0800bd;
    public static final int msg_tip_add_fengmi=0x7f0800be;
    public static final int msg_tip_add_near=0x7f0800bf;
    public static final int msg_tip_add_qr=0x7f0800c0;
    public static final int msg_tip_beauty_off=0x7f0800c1;
    public static final int msg_tip_beauty_on=0x7f0800c2;
    public static final int msg_tip_saved=0x7f0800c3;
    public static final int msg_upload=0x7f0800c4;
    public static final int name=0x7f0800c5;
    public static final int nan=0x7f0800c6;
    public static final int ni_cha_zhao_de_yong_hbcz=0x7f0800c7;
    public static final int ni_zui_duo_neng_xuan_z1d_ztp=0x7f0800c8;
    public static final int no_contact=0x7f0800c9;
    public static final int no_friend=0x7f0800ca;
    public static final int no_register=0x7f0800cb;
    public static final int notification_login=0x7f0800cc;
    public static final int notification_register=0x7f0800cd;
    public static final int notify_add_friend=0x7f0800ce;
    public static final int notify_msg_pic=0x7f0800cf;
    public static final int notify_msg_text=0x7f0800d0;
    public static final int nv=0x7f0800d1;
    public static final int operation=0x7f0800d2;
    public static final int or=0x7f0800d3;
    public static final int other=0x7f0800d4;
    public static final int phone_mi=0x7f0800d5;
    public static final int pisces=0x7f0800d6;
    public static final int poinst=0x7f0800d7;
    public static final int profile_input_name=0x7f0800d8;
    public static final int qing_bian_ji_ni_de_xmfbndpyzfmzrdn=0x7f0800d9;
    public static final int qing_shu_ru_ni_yao_xgdnr=0x7f0800da;
    public static final int qing_wan_shan_ge_ren_zl=0x7f0800db;
    public static final int qr_add_friend=0x7f0800dc;
    public static final int qr_cannot_open_camera=0x7f0800dd;
    public static final int qr_content_qr_code=0x7f0800de;
    public static final int qr_invalid=0x7f0800df;
    public static final int qr_load_fail=0x7f0800e0;
    public static final int qr_scan=0x7f0800e1;
    public static final int qu_xiao=0x7f0800e2;
    public static final int qu_xiao_le_shou_quan=0x7f0800e3;
    public static final int que_ding=0x7f0800e4;
    public static final int que_ren_shou_ji_hao=0x7f0800e5;
    public static final int que_ren_ti_jiao=0x7f0800e6;
    public static final int rec_msg_error_short_time=0x7f0800e7;
    public static final int rec_tip_orientation=0x7f0800e8;
    public static final int report_adv=0x7f0800e9;
    public static final int report_item_cheat=0x7f0800ea;
    public static final int report_item_rumor=0x7f0800eb;
    public static final int report_item_violence=0x7f0800ec;
    public static final int report_msg_failed=0x7f0800ed;
    public static final int report_msg_reported=0x7f0800ee;
    public static final int report_other=0x7f0800ef;
    public static final int report_rumor=0x7f0800f0;
    public static final int report_se=0x7f0800f1;
    public static final int scorpio=0x7f0800f2;
    public static final int search=0x7f0800f3;
    public static final int search_hint_fengmi_shouji=0x7f0800f4;
    public static final int send=0x7f0800f5;
    public static final int set_clear_chat=0x7f0800f6;
    public static final int set_nick_name=0x7f0800f7;
    public static final int setting_account=0x7f0800f8;
    /**
     * setting_bind_phone (0x7f0800f9) is listed before setting_bind_description (0x7f0800fa). Here
     * the ids rise with listing order, unlike the action_ and date_ groups, so position alone
     * cannot show which case applies.
     */
    public static final int setting_bind_phone=0x7f0800f9;
    public static final int setting_bind_description=0x7f0800fa;
    public static final int setting_black=0x7f0800fb;
    public static final int setting_black_list=0x7f0800fc;
    public static final int setting_change_phone=0x7f0800fd;
    public static final int setting_change_phone_number=0x7f0800fe;
    public static final int setting_check_update=0x7f0800ff;
    public static final int setting_clear=0x7f080100;
    public static final int setting_date=0x7f080101;
    public static final int setting_flow=0x7f080102;
    public static final int setting_help=0x7f080103;
    public static final int setting_interrupt=0x7f080104;
    public static final int setting_intimate=0x7f080105;
    public static final int setting_name_des=0x7f080106;
    public static final int setting_new_pwd=0x7f080107;
    public static final int setting_new_pwd_again=0x7f080108;
    public static final int setting_next=0x7f080109;
    public static final int setting_notify_voice=0x7f08010a;
    public static final int setting_origin_pwd=0x7f08010b;
    public static final int setting_password=0x7f08010c;
    public static final int setting_provicy=0x7f08010d;
    public static final int setting_remark=0x7f08010e;
    public static final int setting_scan_title=0x7f08010f;
    public static final int setting_search_description=0x7f080110;
    public static final int setting_send_picture=0x7f080111;
    public static final int setting_top=0x7f080112;
    public static final int setting_unset=0x7f080113;
    public static final int setting_verify_phone_desc=0x7f080114;
    public static final int setting_who_can=0x7f080115;
    public static final int she_zhi_mi_ma=0x7f080116;
    public static final int she_zhi_xin_mi_ma=0x7f080117;
    public static final int sheng_ri=0x7f080118;
    public static final int shou_ji_hao=0x7f080119;
    public static final int shou_ji_hao_feng_mi_h=0x7f08011a;
    public static final int shou_ji_hao_ma_bu_zqqcxsr=0x7f08011b;
    public static final int shou_ji_lian_xi_ren=0x7f08011c;
    public static final int shou_quan_shi_bai=0x7f08011d;
    public static final int shu_ru_shou_ji_hao_fmh=0x7f08011e;
    public static final int shu_ru_xing_ming=0x7f08011f;
    public static final int sign=0x7f080120;
    public static final int sms_content=0x7f080121;
    public static final int space_add=0x7f080122;
    public static final int space_black=0x7f080123;
    public static final int space_title_mine=0x7f080124;
    /**
     * This entry sits here in the listing but holds 0x7f080013, the last id of the low block that
     * the abc_ entries open. The next id, 0x7f080014, belongs to QQ.
     */
    public static final int status_bar_notification_info_overflow=0x7f080013;
    public static final int taurus=0x7f080125;
    public static final int ti_jiao_shi_bai=0x7f080126;
    public static final int tian_jia=0x7f080127;
    public static final int tian_jia_hao_you=0x7f080128;
    public static final int tip_continue=0x7f080129;
    public static final int title_add_friend=0x7f08012a;
    public static final int title_aggrement=0x7f08012b;
    public static final int title_birthday=0x7f08012c;
    public static final int title_black_friend=0x7f08012d;
    public static final int title_black_list=0x7f08012e;
    public static final int title_blog=0x7f08012f;
    public static final int title_country_code=0x7f080130;
    public static final int title_del_friend=0x7f080131;
    public static final int title_feng_mi_id=0x7f080132;
    public static final int title_modify_pwd=0x7f080133;
    public static final int title_msg=0x7f080134;
    public static final int title_my_blog=0x7f080135;
    public static final int title_my_friend=0x7f080136;
    public static final int title_my_phone_number=0x7f080137;
    public static final int title_new_friend=0x7f080138;
    public static final int title_nick_name=0x7f080139;
    public static final int title_no_net=0x7f08013a;
    public static final int title_page=0x7f08013b;
    public static final int title_phone_contact=0x7f08013c;
    public static final int title_private=0x7f08013d;
    public static final int title_remark=0x7f08013e;
    public static final int title_remove=0x7f08013f;
    public static final int title_send=0x7f080140;
    public static final int title_send_msg=0x7f080141;
    public static final int title_setting=0x7f080142;
    public static final int title_setting_nickname=0x7f080143;
    public static final int title_story=0x7f080144;
    public static final int title_verify_friend=0x7f080145;
    public static final int title_verify_phone_number=0x7f080146;
    public static final int title_want=0x7f080147;
    /**
     * title_want (0x7f080147) comes before title_activity_bind_phone_complete (0x7f080148) and
     * title_activity_bind_phone_confirm (0x7f080149), so the listing is not alphabetical either.
     * Locating an entry by position instead of by name is not reliable.
     */
    public static final int title_activity_bind_phone_complete=0x7f080148;
    public static final int title_activity_bind_phone_confirm=0x7f080149;
    public static final int toast_have_binded=0x7f08014a;
    public static final int toast_pwd_is_same=0x7f08014b;
    public static final int toast_pwd_no_match=0x7f08014c;
    public static final int toast_pwd_wrong=0x7f08014d;
    public static final int topic=0x7f08014e;
    public static final int tou_xiang=0x7f08014f;
    public static final int transmit=0x7f080150;
    public static final int tu_pian_bu_cun_zai=0x7f080151;
    public static final int tui_chu_deng_lu=0x7f080152;
    public static final int unbind=0x7f080153;
    public static final int unbind_phone=0x7f080154;
    public static final int verify=0x7f080155;
    public static final int virgo=0x7f080156;
    public static final int wan_cheng=0x7f080157;
    public static final int wang_ji_mi_ma=0x7f080158;
    public static final int wechat_fail=0x7f080159;
    /**
     * Field names are case sensitive, so every caller must write the upper-case SD in
     * wei_fa_xian_SD_ka exactly so.
     */
    public static final int wei_fa_xian_SD_ka=0x7f08015a;
    public static final int wei_xin=0x7f08015b;
    public static final int wo_de_hao_you=0x7f08015c;
    public static final int wo_men_jiang_fa_song_yzmdxdzghm=0x7f08015d;
    public static final int woman=0x7f08015e;
    public static final int xia_yi_bu=0x7f08015f;
    public static final int xing_bie=0x7f080160;
    public static final int yan_zheng_ma=0x7f080161;
    public static final int yan_zheng_ma_shu_ru_cw=0x7f080162;
    public static final int yan_zheng_ma_yi_fa_sqzycs=0x7f080163;
    public static final int yao_qing_hao_you=0x7f080164;
    public static final int yes=0x7f080165;
    public static final int yin_si_ji_an_quan=0x7f080166;
    public static final int zhao_pian=0x7f080167;
    public static final int zhong_fa=0x7f080168;
    public static final int zhong_zhi_mi_ma=0x7f080169;
    public static final int zhu_ce=0x7f08016a;
    /**
     * zui_jin_zhao_pian holds 0x7f08016b, the highest id in the class. 0x16b is 363, so the range
     * from 0x7f080000 spans 364 values, the same as the number of fields declared here.
     */
    public static final int zui_jin_zhao_pian=0x7f08016b;
}
