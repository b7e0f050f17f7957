/*
 * Holds a flat table of int identifiers in the shape of Android's R class, one public static final
 * constant per layout name, with no methods that read or change them. Names are listed in
 * ascending character order, and values rise by exactly one with each name, from 2130968576 for
 * the first to 2130968906 for the last. The table therefore covers 331 consecutive integers with
 * no gaps or repeats. The value ranges of the sibling menu, mipmap and plurals tables do not
 * overlap this one, so a single int matches at most one entry among the four classes.
 */
package lorriren;

/**
 * The class is final, so no subclass can add or hide constants. All values live in static fields,
 * so callers read them as R$layout.name without creating an instance.
 */
public final class R$layout {
    /**
     * Each field here is a constant variable: it is static, final, of primitive type and set from
     * a literal. Java therefore copies the value into each class that names it when that class is
     * built, so changing a number here without rebuilding those classes leaves them holding the
     * old value.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    /**
     * The 25 names with the abc_ prefix take offsets 0 through 24 from the first value, ending at
     * 2130968576 + 24 = 2130968600. The next name continues at 2130968601, so there is no gap
     * between prefix groups.
     */
    public static final int abc_simple_dropdown_hint = 2130968600;
    public static final int actionbar = 2130968601;
    public static final int actionbar_item = 2130968602;
    /**
     * The 50 activity_ names run from 2130968603 to 2130968652. Within the group, order follows
     * the characters of the names: activity_set_password comes before activity_setting because the
     * underscore (code 95) sorts before t (code 116).
     */
    public static final int activity_about = 2130968603;
    public static final int activity_account_setting = 2130968604;
    public static final int activity_clean = 2130968605;
    public static final int activity_clean_duplicate = 2130968606;
    public static final int activity_cropper = 2130968607;
    public static final int activity_dir = 2130968608;
    public static final int activity_dir_preview = 2130968609;
    public static final int activity_dir_setting = 2130968610;
    public static final int activity_expansion = 2130968611;
    public static final int activity_feedback = 2130968612;
    public static final int activity_holder = 2130968613;
    public static final int activity_init = 2130968614;
    public static final int activity_invite_contact = 2130968615;
    public static final int activity_lib_preview = 2130968616;
    public static final int activity_liked_medias = 2130968617;
    /**
     * Because these values are compile-time constants, they can serve as case labels in a switch
     * over a layout id. Two labels with the same value would not compile, and the one-step spacing
     * keeps every name here on its own value.
     */
    public static final int activity_main = 2130968618;
    public static final int activity_my_friends = 2130968619;
    public static final int activity_my_profile = 2130968620;
    public static final int activity_my_setting = 2130968621;
    public static final int activity_navigation_drawer_empty = 2130968622;
    public static final int activity_new_stream = 2130968623;
    public static final int activity_notification_center = 2130968624;
    public static final int activity_people_region_label = 2130968625;
    public static final int activity_pick = 2130968626;
    public static final int activity_pick_preview = 2130968627;
    public static final int activity_profile = 2130968628;
    public static final int activity_recommend_friends = 2130968629;
    public static final int activity_recycler = 2130968630;
    public static final int activity_search_result = 2130968631;
    public static final int activity_search_suggestion = 2130968632;
    public static final int activity_secret_media = 2130968633;
    public static final int activity_secret_setting = 2130968634;
    public static final int activity_secret_stream = 2130968635;
    public static final int activity_set_password = 2130968636;
    public static final int activity_setting = 2130968637;
    public static final int activity_simple = 2130968638;
    public static final int activity_singlepane_empty = 2130968639;
    public static final int activity_splash = 2130968640;
    public static final int activity_story = 2130968641;
    public static final int activity_stream = 2130968642;
    public static final int activity_stream_feed = 2130968643;
    public static final int activity_stream_invite = 2130968644;
    public static final int activity_stream_invite_code = 2130968645;
    public static final int activity_stream_invite_contact = 2130968646;
    public static final int activity_stream_preview = 2130968647;
    public static final int activity_stream_setting = 2130968648;
    public static final int activity_suggestion_detail = 2130968649;
    public static final int activity_unlock_password = 2130968650;
    public static final int activity_video_splash = 2130968651;
    public static final int activity_web = 2130968652;
    /**
     * The seven names with the com_ prefix take 2130968653 through 2130968659, which are offsets
     * 77 to 83 from the first constant.
     */
    public static final int com_mixpanel_android_activity_notification_full = 2130968653;
    public static final int com_mixpanel_android_activity_notification_mini = 2130968654;
    public static final int com_mixpanel_android_activity_survey = 2130968655;
    public static final int com_mixpanel_android_first_choice_answer = 2130968656;
    public static final int com_mixpanel_android_last_choice_answer = 2130968657;
    public static final int com_mixpanel_android_middle_choice_answer = 2130968658;
    public static final int com_mixpanel_android_question_card = 2130968659;
    /**
     * A name that belongs to no prefix group still uses up one value, here 2130968660. The design_
     * group therefore begins at 2130968661 and ends at 2130968665.
     */
    public static final int content_main = 2130968660;
    public static final int design_navigation_item = 2130968661;
    public static final int design_navigation_item_header = 2130968662;
    public static final int design_navigation_item_separator = 2130968663;
    public static final int design_navigation_item_subheader = 2130968664;
    public static final int design_navigation_menu = 2130968665;
    /**
     * The 19 dialog_ names cover 2130968666 through 2130968684. The single drawer_list_item after
     * them takes the next value, 2130968685.
     */
    public static final int dialog_add_comment = 2130968666;
    public static final int dialog_clean_duplicate_preview = 2130968667;
    public static final int dialog_confirm = 2130968668;
    public static final int dialog_create_people_confirm = 2130968669;
    public static final int dialog_expand_suggestion = 2130968670;
    public static final int dialog_info_list = 2130968671;
    public static final int dialog_join_stream = 2130968672;
    public static final int dialog_modify_name = 2130968673;
    public static final int dialog_modify_stream_name = 2130968674;
    public static final int dialog_new_stream = 2130968675;
    public static final int dialog_pick_face_target = 2130968676;
    public static final int dialog_recycler_first = 2130968677;
    public static final int dialog_search_stream = 2130968678;
    public static final int dialog_set_stream_name = 2130968679;
    public static final int dialog_set_suggestion_name = 2130968680;
    public static final int dialog_share_to_stream = 2130968681;
    public static final int dialog_stream_guide = 2130968682;
    public static final int dialog_tags = 2130968683;
    public static final int dialog_tip = 2130968684;
    public static final int drawer_list_item = 2130968685;
    /**
     * The 10 fragment_ names cover 2130968686 through 2130968695. fragment_lib precedes
     * fragment_lib_expansion because a name that is a prefix of another sorts first.
     */
    public static final int fragment_lib = 2130968686;
    public static final int fragment_lib_expansion = 2130968687;
    public static final int fragment_local_dir = 2130968688;
    public static final int fragment_mine = 2130968689;
    public static final int fragment_people_cluster_list = 2130968690;
    public static final int fragment_recommend = 2130968691;
    public static final int fragment_search = 2130968692;
    public static final int fragment_stream_list = 2130968693;
    public static final int fragment_suggestion = 2130968694;
    public static final int fragment_tab_lib = 2130968695;
    /**
     * In Java, reading a constant variable does not trigger initialization of the class that
     * declares it, so looking up any of these values has no class-loading side effect.
     */
    public static final int getui_notification = 2130968696;
    public static final int gl_root_group = 2130968697;
    public static final int increment_popup_dialog = 2130968698;
    /**
     * The 95 item_ names form the largest group, from 2130968699 to 2130968793. Inserting a name
     * in the middle while keeping both the character order and the one-step spacing would push
     * every later value in the table up by one.
     */
    public static final int item_card_stack_view = 2130968699;
    public static final int item_clean_duplicate_header = 2130968700;
    public static final int item_contact_entry = 2130968701;
    public static final int item_contact_suggestion = 2130968702;
    public static final int item_contact_suggestion_search = 2130968703;
    public static final int item_country = 2130968704;
    public static final int item_dir = 2130968705;
    public static final int item_face_cluster = 2130968706;
    public static final int item_face_divider = 2130968707;
    public static final int item_face_people = 2130968708;
    public static final int item_face_placeholder = 2130968709;
    public static final int item_face_select_contact = 2130968710;
    public static final int item_feed_cell_image = 2130968711;
    public static final int item_feed_cell_more_image = 2130968712;
    public static final int item_feed_entry = 2130968713;
    public static final int item_feed_message = 2130968714;
    public static final int item_feed_text = 2130968715;
    public static final int item_feed_text_image = 2130968716;
    public static final int item_friends = 2130968717;
    public static final int item_friends_apply = 2130968718;
    public static final int item_invite_contact = 2130968719;
    public static final int item_invite_contacts_entry = 2130968720;
    public static final int item_invite_section = 2130968721;
    public static final int item_invite_user = 2130968722;
    public static final int item_invite_user_contact = 2130968723;
    public static final int item_invite_weixin_entry = 2130968724;
    public static final int item_lib_header_state = 2130968725;
    public static final int item_lib_sync_setting = 2130968726;
    public static final int item_local_dir = 2130968727;
    public static final int item_local_dir_sync_state = 2130968728;
    public static final int item_media = 2130968729;
    public static final int item_media_duplicate = 2130968730;
    public static final int item_media_placeholder = 2130968731;
    public static final int item_media_preview = 2130968732;
    public static final int item_media_section = 2130968733;
    /**
     * item_media_section_duplicate sits just before item_mosaic_month because the names first
     * differ at e versus o. Their values, 2130968734 and 2130968735, follow that order.
     */
    public static final int item_media_section_duplicate = 2130968734;
    public static final int item_mosaic_month = 2130968735;
    public static final int item_mosaic_year = 2130968736;
    public static final int item_need_competence = 2130968737;
    public static final int item_new_tag_cover = 2130968738;
    public static final int item_no_contact = 2130968739;
    public static final int item_pending_stream = 2130968740;
    public static final int item_pending_suggestion = 2130968741;
    public static final int item_people_cluster_section = 2130968742;
    public static final int item_people_search_header = 2130968743;
    public static final int item_people_section = 2130968744;
    public static final int item_profile_me = 2130968745;
    public static final int item_profile_user = 2130968746;
    public static final int item_progress_load_more = 2130968747;
    public static final int item_recommend_friend = 2130968748;
    public static final int item_recommend_friend_section = 2130968749;
    public static final int item_recommend_friend_section_divider = 2130968750;
    public static final int item_region_label = 2130968751;
    public static final int item_search_header_state = 2130968752;
    public static final int item_search_query_suggestion = 2130968753;
    public static final int item_select_app = 2130968754;
    public static final int item_select_contact = 2130968755;
    public static final int item_select_friend = 2130968756;
    public static final int item_select_last = 2130968757;
    public static final int item_select_people = 2130968758;
    public static final int item_select_stream = 2130968759;
    public static final int item_select_stream_expand = 2130968760;
    public static final int item_select_stream_section = 2130968761;
    public static final int item_select_stream_section_divider = 2130968762;
    public static final int item_select_user = 2130968763;
    public static final int item_share_btn = 2130968764;
    public static final int item_share_section = 2130968765;
    public static final int item_social_comment = 2130968766;
    public static final int item_social_forward = 2130968767;
    public static final int item_story_cover = 2130968768;
    public static final int item_story_one = 2130968769;
    public static final int item_stream_divider = 2130968770;
    public static final int item_stream_entry = 2130968771;
    public static final int item_stream_guide = 2130968772;
    public static final int item_stream_header = 2130968773;
    public static final int item_stream_invite_share = 2130968774;
    public static final int item_stream_media = 2130968775;
    public static final int item_stream_media_preview = 2130968776;
    public static final int item_stream_members = 2130968777;
    public static final int item_stream_section = 2130968778;
    public static final int item_stream_setting_add = 2130968779;
    public static final int item_stream_setting_head = 2130968780;
    public static final int item_stream_share_guide = 2130968781;
    /**
     * item_suggest_name (2130968782) comes ahead of item_suggestion_multi (2130968783) because, at
     * the first differing character, the underscore (code 95) precedes i (code 105).
     */
    public static final int item_suggest_name = 2130968782;
    public static final int item_suggestion_multi = 2130968783;
    public static final int item_suggestion_single = 2130968784;
    public static final int item_suggestion_tripple = 2130968785;
    public static final int item_tab = 2130968786;
    public static final int item_tag = 2130968787;
    public static final int item_tag_cover_placeholder = 2130968788;
    public static final int item_tag_type_section = 2130968789;
    public static final int item_text_section = 2130968790;
    public static final int item_unconfirm_user = 2130968791;
    public static final int item_unconfirm_user_section = 2130968792;
    public static final int item_user_grid = 2130968793;
    /**
     * The 22 layout_ names cover 2130968794 through 2130968815. In the same way,
     * layout_recycler_header sorts ahead of layout_recyclerview_fastscroller because the
     * underscore precedes v.
     */
    public static final int layout_botbar = 2130968794;
    public static final int layout_divider = 2130968795;
    public static final int layout_edit_line = 2130968796;
    public static final int layout_filter_items = 2130968797;
    public static final int layout_friend_recommend_search_box = 2130968798;
    public static final int layout_fuzzy_grep_search_box = 2130968799;
    public static final int layout_lib_filter = 2130968800;
    public static final int layout_list = 2130968801;
    public static final int layout_new_tream = 2130968802;
    public static final int layout_null = 2130968803;
    public static final int layout_progress = 2130968804;
    public static final int layout_recycler_header = 2130968805;
    public static final int layout_recyclerview_fastscroller = 2130968806;
    public static final int layout_secret_header = 2130968807;
    public static final int layout_setting_divider = 2130968808;
    public static final int layout_share_bar = 2130968809;
    public static final int layout_sheet_divider = 2130968810;
    public static final int layout_snackbar = 2130968811;
    public static final int layout_snackbar_include = 2130968812;
    public static final int layout_tab_icon = 2130968813;
    public static final int layout_tab_text = 2130968814;
    public static final int layout_view_more = 2130968815;
    /**
     * main stands alone at 2130968816, offset 240 from the first constant, between the layout_ and
     * md_ groups.
     */
    public static final int main = 2130968816;
    /**
     * The 15 md_ names cover 2130968817 through 2130968831. They are ordered as dialog, listitem
     * and then stub, and the three menu_item_ names follow at 2130968832 to 2130968834.
     */
    public static final int md_dialog_basic = 2130968817;
    public static final int md_dialog_custom = 2130968818;
    public static final int md_dialog_input = 2130968819;
    public static final int md_dialog_list = 2130968820;
    public static final int md_dialog_progress = 2130968821;
    public static final int md_dialog_progress_indeterminate = 2130968822;
    public static final int md_dialog_progress_indeterminate_horizontal = 2130968823;
    public static final int md_listitem = 2130968824;
    public static final int md_listitem_multichoice = 2130968825;
    public static final int md_listitem_singlechoice = 2130968826;
    public static final int md_stub_actionbuttons = 2130968827;
    public static final int md_stub_progress = 2130968828;
    public static final int md_stub_progress_indeterminate = 2130968829;
    public static final int md_stub_progress_indeterminate_horizontal = 2130968830;
    public static final int md_stub_titleframe = 2130968831;
    public static final int menu_item_complete = 2130968832;
    public static final int menu_item_jump = 2130968833;
    public static final int menu_item_next = 2130968834;
    /**
     * The nine notification_ names run from 2130968835 to 2130968843. rvp_fragment_container takes
     * the next value, 2130968844.
     */
    public static final int notification_inc = 2130968835;
    public static final int notification_media_action = 2130968836;
    public static final int notification_media_cancel_action = 2130968837;
    public static final int notification_template_big_media = 2130968838;
    public static final int notification_template_big_media_narrow = 2130968839;
    public static final int notification_template_lines = 2130968840;
    public static final int notification_template_media = 2130968841;
    public static final int notification_template_part_chronometer = 2130968842;
    public static final int notification_template_part_time = 2130968843;
    public static final int rvp_fragment_container = 2130968844;
    /**
     * The 12 screen_ names cover 2130968845 through 2130968856. The three select_dialog_ names
     * follow at 2130968857 to 2130968859.
     */
    public static final int screen_forgot_password = 2130968845;
    public static final int screen_last_account = 2130968846;
    public static final int screen_login = 2130968847;
    public static final int screen_manul_reset_password = 2130968848;
    public static final int screen_new_account = 2130968849;
    public static final int screen_register = 2130968850;
    public static final int screen_register_code = 2130968851;
    public static final int screen_reset_password = 2130968852;
    public static final int screen_select_country = 2130968853;
    public static final int screen_weixin_auth = 2130968854;
    public static final int screen_weixin_bind_mobile = 2130968855;
    public static final int screen_weixin_verify_code = 2130968856;
    public static final int select_dialog_item_material = 2130968857;
    public static final int select_dialog_multichoice_material = 2130968858;
    public static final int select_dialog_singlechoice_material = 2130968859;
    public static final int sheet_new_stream = 2130968860;
    public static final int support_simple_spinner_dropdown_item = 2130968861;
    public static final int tb_munion_aditem = 2130968862;
    public static final int tb_munion_adview = 2130968863;
    /**
     * The nine toolbar names cover 2130968864 through 2130968872. Plain toolbar comes first
     * because it is a prefix of every other name in the group.
     */
    public static final int toolbar = 2130968864;
    public static final int toolbar_dark = 2130968865;
    public static final int toolbar_edit = 2130968866;
    public static final int toolbar_expand_suggestion = 2130968867;
    public static final int toolbar_preview_extra = 2130968868;
    public static final int toolbar_search_box = 2130968869;
    public static final int toolbar_stream_list = 2130968870;
    public static final int toolbar_stream_preview_extra = 2130968871;
    public static final int toolbar_x = 2130968872;
    /**
     * The 24 umeng_ names cover 2130968873 through 2130968896, with the common, example, fb and
     * update names in character order.
     */
    public static final int umeng_common_download_notification = 2130968873;
    public static final int umeng_example_about_update = 2130968874;
    public static final int umeng_example_auto_update = 2130968875;
    public static final int umeng_example_home_dashboard_fragment = 2130968876;
    public static final int umeng_example_manual_update = 2130968877;
    public static final int umeng_example_silent_update = 2130968878;
    public static final int umeng_example_tab_indicator = 2130968879;
    public static final int umeng_example_update_main = 2130968880;
    public static final int umeng_example_update_process = 2130968881;
    public static final int umeng_example_update_setting = 2130968882;
    public static final int umeng_fb_activity_conversation = 2130968883;
    public static final int umeng_fb_audio_dialog = 2130968884;
    public static final int umeng_fb_contact = 2130968885;
    public static final int umeng_fb_contact_spinner = 2130968886;
    public static final int umeng_fb_fragment = 2130968887;
    public static final int umeng_fb_image_dialog = 2130968888;
    public static final int umeng_fb_input_contact = 2130968889;
    public static final int umeng_fb_input_conversation = 2130968890;
    public static final int umeng_fb_input_conversation_audio = 2130968891;
    public static final int umeng_fb_reply_item_audio = 2130968892;
    public static final int umeng_fb_reply_item_image = 2130968893;
    public static final int umeng_fb_reply_item_text = 2130968894;
    public static final int umeng_fb_welcome_item = 2130968895;
    public static final int umeng_update_dialog = 2130968896;
    /**
     * The 10 view_ names close the table at 2130968897 through 2130968906.
     */
    public static final int view_feed_multi_image = 2130968897;
    public static final int view_fuzzy_grep_searchbox = 2130968898;
    /**
     * view_fuzzy_grep_searchbox2 is a separate entry with its own value, 2130968899, one above the
     * name without the digit.
     */
    public static final int view_fuzzy_grep_searchbox2 = 2130968899;
    public static final int view_hint_item = 2130968900;
    public static final int view_laminated_image = 2130968901;
    public static final int view_mask_item = 2130968902;
    public static final int view_media_social = 2130968903;
    public static final int view_media_sync_indicator = 2130968904;
    public static final int view_stream_multi_image = 2130968905;
    /**
     * The last value is 2130968906. Checking 2130968906 − 2130968576 + 1 = 331, which equals the
     * number of fields, confirms that the table has no gap or repeated value.
     */
    public static final int view_title_choose = 2130968906;

    /**
     * The public no-argument constructor has an empty body and sets nothing. Since every field is
     * static, an instance carries no state of its own.
     */
    public R$layout() {
    }
}
