/*
 * String keys that name EventBus events; a subscriber compares EventBusParams.key with one of
 * these to choose its handling. Every value must stay distinct, because two constants sharing a
 * value would make their events indistinguishable to all subscribers. Most values are lower-case
 * forms of the constant names, but two are upper-case, so compare against the constants rather
 * than retyped literals. Nothing here ties a key to a payload type, so the sender and the
 * subscriber must agree on what object carries for each key.
 */
package com.elvodex.middlemodule.eventbus;

public class EventKeyDef {

    /**
     * Calendar fragment keys; the reject counterpart is FRAGMENT_CALENDAR_REJECT further down.
     */
    public static final String FRAGMENT_CALENDAR_GRAND = "fragment_calendar_grand";
    public static final String KEY_LOGIN_SUCCESS = "key_login_success";
    public static final String KEY_LOGOUT_SUCCESS = "key_logout_success";

    public static final String KEY_GET_CONTACTINFO = "key_get_contactinfo";
    public static final String KEY_GET_CONTACTURL = "key_get_contacturl";
    public static final String KEY_BANKCARD_RESULT = "key_bankcard_result";
    public static final String KEY_GOTO_BANKCARD = "key_goto_bankcard";

    public static final String KEY_UPDATE_CALENDAR = "key_update_calendar";
    public static final String KEY_GET_CALENDAR_SWITCH = "key_get_calendar_switch";
    public static final String KEY_GET_LOCATION_INFO = "key_get_location_info";

    public static final String KEY_REFRESH_BASE_INFO = "key_refresh_base_info";

    /**
     * The value is upper-case, unlike most keys; string comparison is case-sensitive, so
     * "key_show_toast" would not match.
     */
    public static final String KEY_SHOW_TOAST = "KEY_SHOW_TOAST";

    /**
     * Upper-case value as well, so a lower-case literal would not match.
     */
    public static final String KEY_SETTING_ACTION = "KEY_SETTING_ACTION";

    public static final String KEY_USERACCOUNT_BANKCARD = "key_useraccount_bankcard";
    public static final String KEY_HOME_REPAYMENT = "key_home_repayment";
    public static final String KEY_REFRESH_REPAYMENT = "key_refresh_repayment";
    public static final String KEY_REPAYMENT_CLICK = "key_repayment_click";

    public static final String KEY_CLOSE_CREDIT_DIALOG = "key_close_credit_dialog";
    public static final String KEY_CONFIRM_CONTRACT = "key_confirm_contract";

    /**
     * These two keys start the liveness and OCR flows; their outcomes come back under the finish,
     * cancel and fail keys below.
     */
    public static final String KEY_OPEN_LIVENESS = "key_open_liveness";
    public static final String KEY_OPEN_OCR = "key_open_ocr";
    public static final String KEY_EVENT_GET_ANTI_FRAUT = "key_event_get_anti_fraut";
    public static final String KEY_SAVE_AND_OPEN_WEIXIN = "key_save_and_open_weixin";
    public static final String KEY_EVENT_SY_LOGIN_SUCCESS = "key_event_sy_login_success";
    public static final String KEY_EVENT_SY_LOGIN_FAIL = "key_event_sy_login_fail";
    public static final String KEY_EVENT_SHARE = "key_event_share";
    /**
     * Foreground and background are two separate keys with different values, not one key with a
     * boolean payload.
     */
    public static final String APP_IS_FOREGROUND = "app_is_foreground";
    public static final String KEY_EVENT_WX_SHARE = "key_event_wx_share";
    public static final String KEY_SHOP_ITEM_PAY_CLICK = "key_shop_item_pay_click";
    public static final String KEY_EVENT_SHOP_CAR_REDUCE = "key_event_shop_car_reduce";
    public static final String KEY_EVENT_SHOP_CAR_PLUS = "key_event_shop_car_plus";
    public static final String KEY_EVENT_SHOP_CAR_REMOVE = "key_event_shop_car_remove";

    public static final String KEY_EVENT_UPDATE_APPLICATION = "key_event_update_application";
    /**
     * Distinct from KEY_LOGIN_SUCCESS: the values differ, so a subscriber listening for one does
     * not receive events posted with the other.
     */
    public static final String KEY_EVENT_LOGIN_SUCCESS = "key_event_login_success";
    /**
     * Likewise distinct from KEY_LOGOUT_SUCCESS.
     */
    public static final String KEY_EVENT_LOGOUT = "key_event_logout";
    public static final String KEY_EVENT_DEVICE_INFO = "key_event_device_info";
    public static final String KEY_EVENT_PAY = "key_event_pay";
    public static final String APP_IS_BACKGROUND = "app_is_background";

    public static final String APP_IS_TIME_OUT = "app_is_time_out";
    public static final String CLOSE_APP = "close_app";
    public static final String KEY_ON_CARD_ITEM_BUTTON_CLICK = "key_on_card_item_button_click";
    public static final String KEY_ON_CARD_ITEM_BUTTON_QUOTA_CLICK = "key_on_card_item_button_quota_click";
    public static final String KEY_ON_CARD_ITEM_QUOTA_CLICK = "key_on_card_item_quota_click";

    /**
     * OCR and liveness outcomes each have finish, cancel and fail keys, plus separate yx-prefixed
     * keys; the yx liveness set has only a finish key.
     */
    public static final String KEY_OCR_FINISH = "key_ocr_finish";
    public static final String KEY_YX_OCR_FINISH = "key_yx_ocr_finish";
    public static final String KEY_YX_OCR_CANCLE = "key_yx_ocr_cancle";
    public static final String KEY_YX_OCR_FAIL = "key_yx_ocr_fail";
    public static final String KEY_OCR_CANCLE = "key_ocr_cancle";
    public static final String KEY_OCR_FAIL = "key_ocr_fail";
    public static final String KEY_LIVENESS_FINISH = "key_liveness_finish";
    public static final String KEY_YX_LIVENESS_FINISH = "key_yx_liveness_finish";
    public static final String KEY_LIVENESS_CANCLE = "key_liveness_cancle";
    public static final String KEY_LIVENESS_FAIL = "key_liveness_fail";

    public static final String FRAGMENT_CALENDAR_REJECT = "fragment_calendar_reject";

    /**
     * Keys for the bank card flow, from choosing a card through the two steps to bind success,
     * save, clear, verify error and delete.
     */
    public static final String KEY_GETCASH_CHOOSE_BANKCARD = "key_getcash_choose_bankcard";
    public static final String KEY_BANKCARD_STEP_ONE_NEXT = "key_bankcard_step_one_next";
    public static final String KEY_BANKCARD_STEP_TWO_NEXT = "key_bankcard_step_two_next";
    public static final String KEY_BANKCARD_BIND_SUCCESS = "key_bankcard_bind_success";
    public static final String KEY_BANKCARD_BIND_SAVE = "key_bankcard_bind_save";
    public static final String KEY_BANKCARD_BIND_CLEAR = "key_bankcard_bind_clear";
    public static final String KEY_BANKCARD_BIND_VERIFY_ERROR = "key_bankcard_bind_verify_error";
    public static final String KEY_BANKCARD_DELETE_SUCCESS = "key_bankcard_delete_success";
}
