package com.elvodex.framework.utils.shared;

/**
 * Callers depend on the string values, not the constant names. Renaming a constant is harmless,
 * but changing a value means anything saved under the old string is no longer found.
 */
public class SharedKeyDef {
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String FEATURE = "feature";
    public static final String USE_NEW_ALIYUN_KEY = "isUseNewAliYunKey";
    public static final String FALLLOGIN_PARAM = "fallloginParam";
    /**
     * 读取手机状态权限
     */
    public static final String READ_PHONE_STATE = "read_phone_state";



    /**
     * 记录起始时间
     */
    public static final String START_TIME = "start_time";

    /**
     * USER_PHONE, ACCOUNT_PHONE and ACCOUNT_LOGIN_PHONE are three separate keys.
     */
    public static final String USER_PHONE = "user_phone";
    /**
     * APP是否第一次启动
     */
    public static final String APP_FIRST_START = "app_first_start";
    /**
     * APP是否第一次进入主页面
     */
    public static final String APP_FIRST_IN_MAIN = "app_first_in_main";

    /**
     * 是否已显示权限对话框
     */
    public static final String HAS_SHOW_PERMISSION_DIALOG = "has_show_permission_dialog";

    /**
     *  从未注册提示
     */
    public static final String NEVER_REGISTER = "never_register";

    /**
     * 存储手机号码
     */
    public static final String ACCOUNT_PHONE = "account_phone";

    public static final String ACCOUNT_LOGIN_PHONE = "account_login_phone";
    /**
     * 存储姓名
     */
    public static final String ACCOUNT_NAME = "account_name";
    /**
     * 用户的gid
     */
    public static final String USER_GID = "userGid";
    /**
     *
     *  微笑服务用户的Gid
     */
    public static final String SMILE_USER_GID = "smileUserGid";
    /**
     * userId
     */
    public static final String USER_ID = "userid";
    public static final String SHOPMALL = "shopmall";
    /**
     * Each HY_ key is distinct from its unprefixed counterpart.
     */
    public static final String HY_USER_ID="hyUserid";
    public static final String USER_TOKEN = "userToken";
    public static final String HY_USER_TOKEN="hyUserToken";
    public static final String ACCESS_TOKEN="accessToken";
    public  static final  String GRANT_TYPE="grantType";
    public static final String SUB_CHANNEL_CODE ="subChannelCode";
    public static final String HY_SUB_CHANNEL_CODE ="hySubChannelCode";
    public static final String HY_C ="hyC";
    public static final String SENSOR_UPLOAD = "sensor_upload";

    public static final String REVIEW_FLAG = "review_flag";

    public static final String FINISH_INFO = "finish_info";

    // protocols
    public static final String KEY_PROTOCOL = "key_protocol";
    /**
     * This is a separate key from REVIEW_FLAG.
     */
    public static final String KEY_REVIEW_FLAG_STATUS = "key_review_flag_status";

}
