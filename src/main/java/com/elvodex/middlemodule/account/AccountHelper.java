/*
 * Keeps the signed-in user's identity and tokens in static fields backed by SharedManager storage,
 * along with agreement lists and a few flags. setAccount fills both the fields and storage from a
 * login response and registers the user with the analytics and push services, and clearAccessToken
 * wipes them and unbinds the push alias. The gid, phone, access-token and grant-type getters load
 * storage into their field while it is empty, while the others read storage every time.
 * getLoginStatus ties the session to a stored start time and clears it once seven days have
 * passed.
 */
package com.elvodex.middlemodule.account;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.talvinia.ppjidailogutil.PPLogUtil;
import com.elvodex.framework.Md5Utils;
import com.elvodex.framework.share.SharedManager;
import com.elvodex.framework.utils.JsonUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.framework.utils.system.SystemUtil;
import com.elvodex.middlemodule.sensorsdata.SensorsManager;
import com.elvodex.middlemodule.utils.HttpUtils;
import com.elvodex.middlemodule.utils.StackManager;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Account助手，清除账号登陆凭证
 */
public class AccountHelper {
    /**
     * 注销状态
     */
    public static final int LAUNCH_STATUS_NO_LOGIN = -1;
    /**
     * 重新登录状态（包括启动app和超过7天）
     */
    public static final int LAUNCH_STATUS_AFRESH = 0;

    /**
     * 手势密码登录状态
     */
    public static final int LAUNCH_STATUS_GESTURE_PWD = 2;


    /**
     * Cache of the stored account_phone value; empty means not yet loaded or already cleared.
     */
    private static String phoneNum = "";

    private static String realName = "";

    /**
     * Set by setAccount and cleared by clearAccessToken, but getUserToken reads storage, not this
     * field.
     */
    private static String userToken = "";

    private static String lmAccessToken = "";

    private static String userId = "";

    private static String userGid = "";

    private static String smileUserGid = "";

    //是否存在限制  true-存在  false-不存在
    private static boolean hasLimit = false;

    private static String userState;

    private static String grantType = "";

    private static int bisStatus = 0;

    private static boolean isRealNameOauth;

    private static String producetType;

    private static int subChannelCode;

    //协议集合
    private static ArrayList<ContractBean> authorizationList;
    /**
     * Never assigned here; setRegisterList writes its list to storage as JSON instead.
     */
    private static ArrayList<ContractBean> registerList;
    private static ArrayList<ContractBean> authList;

    //是否显示日历
    private boolean isCalendarOpen = false;

    /**
     * Unlike the rest of this class, the calendar flag belongs to an instance, so it needs an
     * AccountHelper object and is not stored.
     */
    public boolean isCalendarOpen() {
        return isCalendarOpen;
    }

    public void setCalendarOpen(boolean calendarOpen) {
        isCalendarOpen = calendarOpen;
    }

    public static void setRealName(String realName) {
        AccountHelper.realName = realName;
    }

    /**
     * 获取姓名
     */
    public static String getRealName() {
        return realName;
    }

    public static boolean isRealNamOauth() {
        return isRealNameOauth;
    }

    public static void setRealNameOauth(boolean realNameOauth) {
        isRealNameOauth = realNameOauth;
    }

    public static void setBizStatus(int status) {
        bisStatus = status;
    }

    public static void setProducetType(String type) {
        producetType = type;
    }

    public static String getProducetType() {
        // A null or empty type is replaced by 12 and kept, so later calls return 12 until
        // setProducetType changes it.
        if (TextUtils.isEmpty(producetType)) {
            producetType = "12";
        }

        return producetType;
    }

    public static boolean isHasLimit() {
        return hasLimit;
    }

    public static void setHasLimit(boolean status) {
        hasLimit = status;
    }

    /**
     * 获取当前登录账户的状态
     */
    public static String getUserState() {
        return userState;
    }

    public static void setUserState(String state) {
        userState = state;
    }
    
    public static int getBizStatus() {
        return bisStatus;
    }

    public static String getUserToken() {
        return SharedManager.getString2("userToken");
    }

    /**
     * lmaccess_token
     */
    public static String getLmAccessToken() {
        // Loads storage only while the cached field is empty, then turns a still-empty or null
        // value into an empty string, so callers never get null.
        if (TextUtils.isEmpty(lmAccessToken)) {
            lmAccessToken = SharedManager.getString2("accessToken");
        }

        if (TextUtils.isEmpty(lmAccessToken)) {
            return "";
        }

        return lmAccessToken;
    }

    /**
     * grant_type
     */
    public static String getGrantType() {
        if (TextUtils.isEmpty(grantType)) {
            grantType = SharedManager.getString2("grantType");
        }

        if (TextUtils.isEmpty(grantType)) {
            return "";
        }

        return grantType;
    }

    /**
     * 登录状态
     * -1、不登录 0、重新登录(超过7天)  2、手势密码
     *
     * @return 登录状态
     */
    public static int getLoginStatus() {
        if (StringUtil.isNotEmpty(getUserToken())) {
            // Whole days since the stored start time, by integer division by 86,400,000 ms: 6.9
            // days (596,160,000 ms) gives 6 and keeps the gesture status, while 7 days gives 7 and
            // expires the session. An unset start time defaults to 0, so the count spans the whole
            // epoch and the session expires at once.
            if ((int) ((System.currentTimeMillis() - getStartTimeFlag()) / (24 * 60 * 60 * 1000)) >= 7) {
                // The clear happens as a side effect of this check; because the token is then
                // gone, the next call returns LAUNCH_STATUS_NO_LOGIN, not this status again.
                clearAccessToken();
                setStartTimeFlag(0L);
                return LAUNCH_STATUS_AFRESH;
            }

            return LAUNCH_STATUS_GESTURE_PWD;
        }

        return LAUNCH_STATUS_NO_LOGIN;
    }

    public static long getStartTimeFlag() {
        return SharedManager.getLongOrDefault("start_time", 0L);
    }

    public static void setStartTimeFlag(long timeFlag) {
        SharedManager.putLong2("start_time", timeFlag);
    }

    /**
     * 判断用户是否登录，包含自动登录和手势密码登录
     *
     * @return true 登录 false 未登录
     */
    public static boolean isLogin() {
        int loginStatus = getLoginStatus();

        // Only the gesture-password status counts as logged in, and calling this can itself clear
        // an expired session through getLoginStatus.
        return loginStatus != -1 && loginStatus != 0;
    }

    /**
     * 判断app是否首次启动
     *
     * @return true 首次启动 false 非首次启动
     */
    public static boolean isFirstStart() {
        String firstStart = "app_first_start";
        // True when nothing is stored under app_first_start (default empty) or the stored name
        // differs from the running versionName, e.g. stored 1.0 while running 1.1.
        return !SharedManager.getStringOrDefault(firstStart, "").equals(SystemUtil.getAppInfo().versionName);
    }

    /**
     * 保存用户名
     *
     * @param name 用户名
     */
    public static void setUserRealName(String name) {
        SharedManager.putString2("account_name", name);
    }

    /**
     * 获取登录号码(一般情况下，是和手机号码保持一致)
     *
     * @return String
     */
    public static String getUserPhone() {
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = SharedManager.getString2("account_phone");
        }

        if (TextUtils.isEmpty(phoneNum)) {
            return "";
        }

        return phoneNum;
    }

    /**
     * get userGid.
     *
     * @return String
     */
    public static String getUserGid() {
        if (TextUtils.isEmpty(userGid)) {
            userGid = SharedManager.getString2("userGid");
        }

        if (TextUtils.isEmpty(userGid)) {
            return "";
        }

        return userGid;
    }

    /**
     * 获取smileUserGid
     */
    public static String getSmileUserGid() {
        return SharedManager.getString2("smileUserGid");
    }

    /**
     * 获取userId
     *
     * @return String
     */
    public static String getUserId() {
        return SharedManager.getString2("userid");
    }
    
    public static String getShopMall() {
        return SharedManager.getString2("shopmall");
    }

    public static String getHyUserId() {
        return SharedManager.getString2("hyUserid");
    }

    public static String getHyUserToken() {
        return SharedManager.getString2("hyUserToken");
    }

    public static int getHySubChannelCode() {
        // Falls back to 133 when the key was never stored; getHyCode and geSubChannelCode use the
        // same default.
        return SharedManager.getIntOrDefault("hySubChannelCode", 133);
    }

    public static int getHyCode() {
        return SharedManager.getIntOrDefault("hyC", 133);
    }

    /**
     * get loginPhone.
     *
     * @return String
     */
    public static String getLoginPhone() {
        String loginPhone = SharedManager.getString2("account_phone");
        // Unlike getUserPhone, this reads storage on every call and never fills the phoneNum
        // cache.
        if (StringUtil.isNotEmpty(loginPhone))
            return loginPhone;
        return "";
    }

    public static int geSubChannelCode() {
        return SharedManager.getIntOrDefault("subChannelCode", 133);
    }

    public static boolean isShowProtist() {
        // Only a stored 0 turns this on; the default of 2 means an unset flag returns false.
        return SharedManager.getIntOrDefault("feature", 2) == 0;
    }

    /**
     * 设置基本用户的相关信息
     *
     * @param accountResp 帐务实体
     */
    public static void setAccount(JTBAccountResp accountResp) {
        if (accountResp != null) {
            String phone = accountResp.getPhone();
            // Response values overwrite the cached fields even when empty, but storage is written
            // below only for non-empty ones. An empty userGid in the response therefore leaves the
            // old stored value in place, and getUserGid reloads it because its cache is now empty.
            userGid = accountResp.getUserGid();
            userId = accountResp.getUserId();
            userToken = accountResp.getUserToken();
            grantType = accountResp.getGrantType();
            subChannelCode = accountResp.getSubChannelCode();
            lmAccessToken = accountResp.getLmAccessToken();

            if (StringUtil.isNotEmpty(phone)) {
                phoneNum = phone;
                SharedManager.putString2("account_phone", phoneNum);
            }

            if (StringUtil.isNotEmpty(userToken)) {
                SharedManager.putString2("userToken", userToken);
            }

            String realname = accountResp.getRealName();

            if (StringUtil.isNotEmpty(realname)) {
                SharedManager.putString2("account_name", realname);
            }

            if (StringUtil.isNotEmpty(userGid)) {
                SharedManager.putString2("userGid", userGid);
            }

            if (StringUtil.isNotEmpty(userId)) {
                SharedManager.putString2("userid", userId);
            }

            if (StringUtil.isNotEmpty(grantType)) {
                SharedManager.putString2("grantType", grantType);
            }

            if (StringUtil.isNotEmpty(lmAccessToken)) {
                SharedManager.putString2("accessToken", lmAccessToken);
            }

            // Stored unconditionally, so a response without a code stores 0.
            SharedManager.putInt2("subChannelCode", subChannelCode);

            SensorsManager.INSTANCE.login(phone);

            // The MD5 of the phone is both the analytics Userphone value and the push alias, so
            // clearAccessToken must hash the same phone to unbind it.
            String md5phone = Md5Utils.md5Text(phone);
            String registrationId = "";
            SensorsManager.INSTANCE.profileSet("RegistrationId", registrationId);

            // A new formatter in the default locale, with millisecond precision, records the login
            // time in the analytics profile.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            final String dateDesc = dateFormat.format(new Date());
            SensorsManager.INSTANCE.profileSet("Lastlogintime", dateDesc);

            SensorsManager.INSTANCE.profileSetOnce("Userphone", md5phone);

            // bind the hashed phone as push alias
            PushManager.getInstance().bindAlias(StackManager.getInstance().getContext(), md5phone);
        }
    }

    /**
     * 清除userToken
     */
    public static void clearAccessToken() {
        PPLogUtil.logInfo("login", "clearToken");
        // The phone must be read before the reset, because once phoneNum and storage are cleared
        // getUserPhone returns an empty string and the push alias could not be unbound.
        String lastPhone = getUserPhone();
        userToken = "";
        lmAccessToken = "";
        userId = "";
        userGid = "";
        smileUserGid = "";
        grantType = "";
        phoneNum = "";

        // Removals are synchronous, so getters called right afterwards see empty storage. The
        // grantType entry stays in storage, so getGrantType reloads it now that its field is
        // empty.
        SharedManager.removeSync("userGid");
        SharedManager.removeSync("smileUserGid");
        SharedManager.removeSync("userToken");
        SharedManager.removeSync("accessToken");
        SharedManager.removeSync("userid");
        SharedManager.removeSync("account_name");
        SharedManager.removeSync("account_phone");
        SharedManager.removeSync("subChannelCode");
        SharedManager.putBoolean2("review_flag", false);
        setRealNameOauth(false);
        setUserState("");
        setBizStatus(0);

        // With no remembered phone there is no alias to unbind, so the push call is skipped.
        if (!TextUtils.isEmpty(lastPhone)) {
            String md5phone = Md5Utils.md5Text(lastPhone);
            PushManager.getInstance().unBindAlias(StackManager.getInstance().getContext(), md5phone, true);
        }
    }
    
    public static void setAuthList(ArrayList<ContractBean> list) {
        authList = list;
    }

    public static void setAuthorizationList(ArrayList<ContractBean> list) {
        authorizationList = list;
    }

    public static ArrayList<ContractBean> getAuthorizationList() {
        return authorizationList;
    }

    public static ContractBean getCreditContract() {
        // The first authorization entry serves as the credit contract; with no list set, a
        // built-in agreement pointing at promo page five is returned instead.
        List<ContractBean> list = getAuthorizationList();
        if (list == null || list.isEmpty()) {
            ContractBean bean = new ContractBean();
            bean.setName("个人信息查询及使用授权协议");
            bean.setContent(HttpUtils.INSTANCE.getPromoPageUrlFive());
            bean.setType("test");
            return bean;
        }
        return list.get(0);
    }

    public static void setRegisterList(ArrayList<ContractBean> list) {
        // The list goes to storage as JSON rather than into a field, so getRegisterList parses a
        // new list on every call.
        final String protocolJson = JsonUtil.getInstance().toJson(list);
        SharedManager.putString2("key_protocol", protocolJson);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<ContractBean> getRegisterList() {
        final String protocolJson = SharedManager.getString2("key_protocol");
        // The anonymous TypeToken subclass captures the full generic ArrayList<ContractBean> type
        // for the JSON parser.
        Type listType = new TypeToken<ArrayList<ContractBean>>() {
        }.getType();

        return (ArrayList<ContractBean>) JsonUtil.getInstance().fromJson(protocolJson, listType);
    }


    /**
     * 注册隐私协议列表
     */
    public static List<ContractBean> getDefaultRegisterProtocols() {
        // Holds the same two agreements as getDefaultPrivacyProtocols, but with the registration
        // agreement first, so callers that rely on position must pick the right method.
        ArrayList<ContractBean> list = new ArrayList<>();
        ContractBean bean = new ContractBean();
        bean.setContent(HttpUtils.INSTANCE.getPromoPageUrlTwo());
        bean.setName("隐私政策协议");
        ContractBean bean2 = new ContractBean();
        bean2.setContent(HttpUtils.INSTANCE.getPromoPageUrlFour());
        bean2.setName("注册协议");
        list.add(bean2);
        list.add(bean);
        return list;
    }

    /**
     * 注册隐私协议列表
     */
    public static List<ContractBean> getDefaultPrivacyProtocols() {
        ArrayList<ContractBean> list = new ArrayList<>();
        ContractBean bean = new ContractBean();
        bean.setContent(HttpUtils.INSTANCE.getPromoPageUrlTwo());
        bean.setName("隐私政策协议");
        list.add(bean);

        ContractBean bean2 = new ContractBean();
        bean2.setContent(HttpUtils.INSTANCE.getPromoPageUrlFour());
        bean2.setName("注册协议");
        list.add(bean2);
        return list;
    }

    /**
     * 设备权限使用授权列表
     */
    public static List<ContractBean> getDefaultPermissionProtocols() {
        // A non-empty list from setAuthList is returned as the same instance, so a caller's
        // changes affect it; otherwise a new single-entry default list is built.
        if (authList != null && authList.size() > 0) {
            return authList;
        }
        ArrayList<ContractBean> list = new ArrayList<>();
        ContractBean bean = new ContractBean();
        bean.setContent(HttpUtils.INSTANCE.getPromoPageUrlFive());
        bean.setName("个人信息查询及使用授权协议");
        list.add(bean);

        return list;
    }
}
