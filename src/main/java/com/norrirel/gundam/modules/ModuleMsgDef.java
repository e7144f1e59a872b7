/*
 * Groups message keys by module in nested classes used only as namespaces, each field a constant
 * string. Because every field is a static final String set from a literal, Java inlines its value
 * into the code that reads it, so changing a value means rebuilding those callers, and only the
 * value, never the field name, survives there. Several values differ from their field names, so a
 * key has to be matched by the value shown here. No two keys in this class share a value, and most
 * groups carry a loader, init and unplug trio.
 */
package com.norrirel.gundam.modules;

public final class ModuleMsgDef {
    /**
     * The speech recognition keys; asr_cmd is also the prefix of the message entry held in G.
     */
    public static final class asr {
        /**
         * The value reads asr_h5_event, while the field is named on_h5_event.
         */
        public static final String on_h5_event = "asr_h5_event";
        public static final String asr_command = "asr_cmd";
    }

    /**
     * The test group has init and unplug keys but no loader key.
     */
    public static final class test{
        public static final String test_init = "test_init";
        public static final String test_unplug = "test_unplug";
        public static final String test_show_test_case = "test_show_test_case";
    }

    /**
     * All update values keep their field names; plugin_update is the one without the update_
     * prefix.
     */
    public static final class update {
        public static final String plugin_update = "plugin_update";
        public static final String update_unplug = "update_unplug";
        public static final String update_loader = "update_loader";
        public static final String update_init = "update_init";
    }

    /**
     * Prefixes are mixed here: the loader key starts with init_, the init and unplug keys start
     * with sdk_, and get_aegis_datagram has neither.
     */
    public static final class init {
        public static final String init_loader = "init_loader";
        public static final String sdk_init = "sdk_init";
        public static final String sdk_unplug = "sdk_unplug";
        public static final String get_aegis_datagram = "get_aegis_datagram";
    }

    /**
     * Every floater value begins with floater_, though a few do not match their field names
     * exactly.
     */
    public static final class floater {
        public static final String floater_loader = "floater_loader";
        public static final String floater_init = "floater_init";
        public static final String floater_unplug = "floater_unplug";
        public static final String floater_is_show = "floater_is_show";
        public static final String floater_has_tab = "floater_has_tab";
        public static final String floater_switch = "floater_switch";
        public static final String floater_switch_enable = "floater_switch_enable";
        public static final String floater_fire_popup = "floater_fire_popup";
        public static final String floater_set_reddot_msg_read = "floater_set_reddot_msg_read";
        public static final String floater_is_float_window_enabled = "floater_is_float_window_enabled";
        public static final String floater_check_reddot_msg_read = "floater_check_reddot_msg_read";
        /**
         * The _cache suffix is not in the value, which is floater_get_homepage_list; only the
         * server variant carries a suffix.
         */
        public static final String floater_get_homepage_list_cache = "floater_get_homepage_list";
        public static final String floater_get_homepage_list_server = "floater_get_homepage_list_server";
        public static final String floater_get_home_column_list = "floater_get_home_column_list";
        public static final String floater_filter_notice_biz_list = "floater_filter_notice_biz_list";
        public static final String floater_handle_notice_list = "floater_handle_notice_list";
        public static final String floater_display_msg = "floater_display_msg";
        public static final String floater_get_homepage_reddot = "floater_get_homepage_reddot";
        public static final String floater_get_homepage_tips = "floater_get_homepage_tips";
        /**
         * The value names homepage tips rather than reddot, and it differs from the next field's
         * value only by the _read suffix, so each holder of these keys must use the field it
         * means.
         */
        public static final String floater_set_homepage_reddot_read = "floater_set_homepage_tips";
        public static final String floater_set_homepage_tips_read = "floater_set_homepage_tips_read";
        public static final String floater_request_keyboard = "floater_request_keyboard";
        public static final String floater_insert_new_notice = "floater_insert_new_notice";
        public static final String floater_load_notice_count = "floater_load_notice_count";
        public static final String floater_qry_new_gift_count = "floater_qry_new_gift_count";
        public static final String floater_notify_gift_column_change = "floater_notify_gift_column_change";
        public static final String floater_check_home_reddot_state = "floater_check_home_reddot_state";
        public static final String floater_clear_home_reddot_state = "floater_clear_home_reddot_state";
        public static final String floater_init_gifts_commander = "floater_init_gifts_commander";
        public static final String floater_picked_unread_gift = "floater_picked_unread_gift";
        public static final String floater_should_show_gift_column = "floater_should_show_gift_column";
        public static final String floater_init_asr_preloader = "floater_init_asr_preloader";
    }

    /**
     * The core group mixes value styles: most keep the field name, some add a prefix such as exit_
     * or an underscore, and some change the wording.
     */
    public static final class core {
        public static final String core_loader = "core_loader";
        public static final String core_init = "core_init";
        public static final String core_unplug = "core_unplug";
        public static final String preload_exit_msg_dlg = "preload_exit_msg_dlg";
        public static final String clean_preload_exit_msg_dlg = "clean_preload_exit_msg_dlg";
        public static final String preload_exit_dlg = "preload_exit_dlg";
        public static final String init_exit_dlg_commander = "init_exit_dlg_commander";
        /**
         * Both exit keys gain an exit_ prefix that their field names lack.
         */
        public static final String show_force_exit = "exit_show_force_exit";
        public static final String force_exit = "exit_force_exit";
        public static final String exit_sdk = "exit_sdk";
        public static final String enter_user_center = "enter_user_center";
        public static final String on_recheck_cancel = "on_recheck_cancel";
        public static final String start_recheck_auth = "start_recheck_auth";
        public static final String exec_bridge_service = "exec_bridge_service";
        public static final String exec_native_service = "exec_native_service";
        public static final String webres_init = "webres_init";
        public static final String pay = "pay";
        public static final String pay_init_async = "pay_init_async";
        public static final String sg_pay = "sg_pay";
        public static final String sg_sync_fee_record = "sg_sync_fee_record";
        public static final String sg_process_fee = "sg_process_fee";
        /**
         * These two values begin with an underscore that the field names lack, unlike the
         * target-activity pair below, whose values match their names.
         */
        public static final String push_cmd_activity_to_stack = "_push_cmd_activity_to_stack";
        public static final String pop_cmd_activity_to_stack = "_pop_cmd_activity_to_stack";
        public static final String push_target_activity_to_stack = "push_target_activity_to_stack";
        public static final String pop_target_activity_to_stack = "pop_target_activity_to_stack";
        /**
         * A camel-case field whose value is handle_cmd_req.
         */
        public static final String handleCmdRequest = "handle_cmd_req";
        public static final String download = "download";
        public static final String get_syscfg = "get_syscfg";
        public static final String sync_syscfg = "sync_syscfg";
        public static final String read_syscfg_local = "read_syscfg_local";
        public static final String update_res_templ = "update_res_templ";
        public static final String get_user_age_info = "get_user_age_info";
        public static final String show_notice_after_login = "show_notice_after_login";
        public static final String show_notice_before_login = "show_notice_before_login";
        public static final String get_notice_before_login = "get_notice_before_login";
        public static final String update_apk_channelid = "update_apk_channelid";
        public static final String check_anti_addiction = "check_anti_addiction";
        public static final String start_real_name_authenticate = "start_real_name_authenticate";
        public static final String start_anti_addiction = "start_anti_addiction";
        public static final String show_real_name_authenticate = "show_real_name_authenticate";
        public static final String init_cutpay_defender = "init_cutpay_defender";
        public static final String show_login_view_notice = "show_login_view_notice";
        public static final String parse_pull_up_info = "parse_pull_up_info";
        public static final String get_last_pull_up_info = "get_last_pull_up_info";
        public static final String take_last_pull_up_info_by_biz = "take_last_pull_up_info_by_biz";
        public static final String submit_extend_data = "submit_extend_data";
        public static final String open_sdk_view = "open_sdk_view";
        public static final String open_sdk_hash_view = "open_sdk_hash_view";
        public static final String finish_recheck_webview = "finish_recheck_webview";
        public static final String behavior_heart_beat = "behavior_heart_beat";
        /**
         * A camel-case field whose value is send_forbid_play_cmd.
         */
        public static final String sendForbidPlayCmd = "send_forbid_play_cmd";
        public static final String update_current_scene = "update_current_scene";
        public static final String update_user_cumulative_time = "update_user_cumulative_time";
        public static final String behavior_event_upload ="behavior_event_upload";
        public static final String organize_msg_db = "organize_msg_db";
        /**
         * The value is download_pic_list, not the field name.
         */
        public static final String download_adv_pic = "download_pic_list";
        public static final String update_res_apk = "update_res_apk";
        public static final String pre_download_ng = "pre_download_ng";
        public static final String update_game = "update_game";
        public static final String core_open_fullscreen_web_activity = "core_open_fullscreen_web_activity";
        public static final String data_mining_login_success="data_mining_login_success";
    }

    /**
     * Every account value starts with account_ except get_current_account and anonymity_login.
     */
    public static final class account {
        public static final String account_loader = "account_loader";
        public static final String account_init = "account_init";
        public static final String account_unplug = "account_unplug";
        public static final String get_current_account = "get_current_account";
        /**
         * This value and the next drop the underscore before adv: account_pickadv and
         * account_download_loginadv.
         */
        public static final String account_pick_login_adv = "account_pickadv";
        public static final String account_download_login_adv = "account_download_loginadv";
        public static final String account_login_from_cp = "account_login_from_cp";
        public static final String account_sys_kick_out = "account_sys_kick_out";
        public static final String account_logout = "account_logout";
        public static final String account_set_logout_callback = "account_set_logout_callback";
        public static final String account_fee_bind_by_phone = "account_fee_bind_by_phone";
        public static final String account_update_sid = "account_update_sid";
        public static final String account_h5_callback = "account_h5_callback";
        public static final String anonymity_login = "anonymity_login";
        public static final String account_get_current_sid = "account_get_current_sid";
    }
}
