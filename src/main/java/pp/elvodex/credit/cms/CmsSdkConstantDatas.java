/*
 * Defines string keys naming the fields of CMS advertisement and popup entries: link and picture
 * URLs, popup kind and how often it appears, text and colour fields, statistics codes, login
 * requirements and the buttons of a general dialog. The class holds only constants, with no state
 * or methods.
 */
package pp.elvodex.credit.cms;

/**
 * 返回CMS广告信息的常量类
 */
public class CmsSdkConstantDatas {
    /**
     * JUMP_URL and LINK_URL are separate keys with different values, so one cannot stand in for
     * the other.
     */
    public static final String JUMP_URL = "jumpUrl";
    public static final String LINK_URL = "linkUrl";
    /**
     * "popuptype" and POP_TYPE's "popType" differ in spelling and case, so they name two different
     * fields.
     */
    public static final String POPUP_TYPE = "popuptype";
    public static final String APP_OS = "appOS";
    public static final String DISABLE = "disable";
    public static final String RESOLUTION = "resolution";
    public static final String MARGIN = "margin";
    public static final String PRODUCTIDS = "productIds";

    public static final String POP_TYPE = "popType";
    public static final String CREDITSTATUS = "creditStatus";

    public static final String PIC_URL = "picUrl";
    public static final String URL = "url";

    public static final String CONTENT = "content";
    public static final String MSG = "msg";
    public static final String IMG = "img";
    public static final String TITLE = "title";
    public static final String LABEL = "label";
    public static final String TITLE_COLOR = "titleColor";
    public static final String SUB_TITLE = "subTitle";

    /**
     * POP_TIMES holds a count, and POP_TIMES_UNIT holds the unit that count refers to.
     */
    public static final String POP_TIMES = "popTimes";
    public static final String POP_TIMES_UNIT = "popTimesUnit";

    /**
     * The value is KEY_PREFIX followed by ServicePhone, written out in full.
     */
    public static final String CMS_KEY_SERVICE_PHONE = "setting.ServicePhone";

    // 常规点击事件进入方式字符串
    public static final String COMMON_CLICK_ENTER_KEY = "EnterPager";

    public static final String TOOLS_KID_ICON = "toolskidicon";
    public static final String TOOLS_KID_URL = "toolskidurl";
    public static final String STATCODE = "statisticsCode";

    /**
     * The DC_ keys form one group: location id, product name and product type.
     */
    public static final String DC_LOCATIONID = "locationId";
    public static final String DC_PRODUCTNAME = "productName";
    public static final String DC_PRODUCTTYPE = "productType";

    /**
     * Same value as Cms2Constant.CMS2_PREFIX, so setting names from both classes share the prefix.
     */
    public static final String KEY_PREFIX = "setting.";

    // 是否登录后才能点击
    public static final String CHECK_LOGIN = "checkLogin";

    // 通用弹框
    public static final String CONFIRM_BUTTON_TITLE = "confirmButtonTitle";
    /**
     * Confirm and cancel buttons each have four parallel keys: title, jump URL, login check and
     * title colour.
     */
    public static final String CONFIRM_BUTTON_JUMP_URL = "confirmButtonJumpUrl";
    public static final String CONFIRM_BUTTON_CHECK_LOGIN = "confirmButtonCheckLogin";
    public static final String CONFIRM_BUTTON_TITLE_COLOR = "confirmButtonTitleColor";
    public static final String CANCEL_BUTTON_TITLE = "cancelButtonTitle";
    public static final String CANCEL_BUTTON_JUMP_URL = "cancelButtonJumpUrl";
    public static final String CANCEL_BUTTON_CHECK_LOGIN = "cancelButtonCheckLogin";
    public static final String CANCEL_BUTTON_TITLE_COLOR = "cancelButtonTitleColor";
    /**
     * BUTTON_COLOR is the normal button colour and BUTTON_CLICK_COLOR the pressed one; both apply
     * to the dialog as a whole.
     */
    public static final String BUTTON_COLOR = "buttonColor";
    public static final String BUTTON_CLICK_COLOR = "buttonClickColor";
    public static final String CLOSE_BUTTON_ICON_STATUS = "closeButtonIconStatus";

}
