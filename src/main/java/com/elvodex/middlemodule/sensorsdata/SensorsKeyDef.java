/*
 * Central set of string constants for analytics reporting: profile property keys, event names that
 * mostly share one suffix, common property keys, a yes/no flag pair and a timestamp pattern.
 * Changing a value here changes that key or event for every caller that uses the constant.
 */
package com.elvodex.middlemodule.sensorsdata;

public class SensorsKeyDef {
    /**
     * The spelling and capital letters are the exact key text, so an edit here changes the
     * reported key.
     */
    public static final String REGIST_TIME = "Registtime";
    public static final String REGIST_SOURCE = "Registsource";
    public static final String REGISTRATION_PLATFORM = "Registrationplatform";
    public static final String LAST_LOGIN_TIME = "Lastlogintime";
    public static final String REGISTRATION_ID = "RegistrationId";
    // 公共属性
    public static final String IS_PUSH = "IsPush";
    // 浮层APP信息
    public static final String FLOATING_LAYER_APP = "Floating_layer_app_v01";

    //1：是；0：否
    public static final String ONE = "1";
    /**
     * The flags are strings, not ints, so they must be compared with equals against other text
     * values.
     */
    public static final String ZERO = "0";

    // 定位SDK信息收集
    public static final String LOCATION_SDK_INFO = "location_sdk_info";
    // 定位开始
    public static final String LOCATION_SDK_BEGIN = "location_sdk_begin";
    // 定位结束
    public static final String LOCATION_SDK_END = "location_sdk_end";


    // 注册事件
    public static final String REGISTER_EVENT = "Register_huayajq";
    // 登录事件
    public static final String LOGIN_EVENT = "Login_huayajq";

    // 分享
    public static final String WX_SHARE = "wx_share";

    /**
     * Uses SimpleDateFormat pattern letters, giving a 24-hour time with three-digit milliseconds,
     * such as 09:05:03.045.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    //渠道固定值
    public static final String BRAND = "示例品牌";

    // 针对抖音渠道：抖音渠道号
    public static final String DY_CHANNEL_EVENT = "dy_channle_huayajq";
    // APP启动
    public static final String APP_START_EVENT = "APP_Start_huayajq";
    // 权限授权
    public static final String PERMISSION_AUTH_EVENT = "Permission_authorization_huayajq";
    // 触发oauth事件
    public static final String CALL_OAUTH_EVENT = "Call_oauth_item_huayajq";
    // 从OCR识别识别到第3方服务商回到APP界面结束
    public static final String OAUTH_RESULT_EVENT = "Oauth_result_callback_huayajq";

    // 页面进入
    public static final String ENTER_PAGE_EVENT = "Enter_page_huayajq";
    // 页面离开
    public static final String LEAVE_PAGE_EVENT = "Leave_page_huayajq";
    // icon点击事件
    public static final String ICON_CLICK_EVENT = "Icon_click_event_huayajq";
    // 卡片加载时上报该事件
    public static final String CARD_LOAD_EVENT = "Cardload_huayajq";
    // 上报浮层弹窗
    public static final String FLOATING_LAYER_EVENT = "Floating_layer_huayajq";
    // 输入框失焦事件
    public static final String INPUT_BLUR_EVENT = "Input_blur_event_huayajq";
    // server接口异常
    public static final String SERVER_INFO_EVENT = "server_info_huayajq";

    /**
     * A separate event name with its own suffix, reported apart from SERVER_INFO_EVENT.
     */
    public static final String SERVER_INFO_EVENT_V33 = "server_info_huayajq_v33";

    public static final String H5_EVENT = "H5_event_huayajq";
    // 审核中状态下存储
    public static final String REVIEW_STATUS_EVENT = "review_status_event_huayajq";
    public static final String H5_EVENT_KEY = "KEY_H5_EVENT";
    public static final String H5_ERROR_EVENT_KEY = "KEY_H5_ERROR_EVENT";
    // 提交资料事件处理
    public static final String SUBMIT_DATA_EVENT_V33 = "Submit_data_process_v33_huayajq";
    // tinker补丁
    public static final String TINKER_PATCH = "Tinker_patch";
    // 资料提交的OCR分发
    public static final String OCR_DISPATCH_V33 = "ocr_dispatch_v33";


    //通用公共属性
    public static final String USER_PHONE = "Userphone";
    /**
     * The mixed case, such as lowercase userid next to Deviceid, is part of each key text and must
     * be kept.
     */
    public static final String DEVICE_ID = "Deviceid";
    public static final String VERSION = "Version";
    public static final String USER_ID = "userid";
    public static final String OS = "OS";
    public static final String ACTIVATE_DATE = "Activatedate";
    public static final String CHANNEL = "Channel";
    // 注册所属渠道
    public static final String RECENT_CHANNEL = "RecentChannel";

}
