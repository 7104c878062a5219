/*
 * Describes a popup shown to the user for reporting: its title, a selection marker and its content
 * name. The constants above are fixed popup names.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class FloatingStatusBean extends BaseStatsBean{
    // 放弃提交资料提示弹窗
    public static final String FLOATING_NAME_BASE = "放弃资料提交弹窗";
    // 实名认证提交资料弹窗
    public static final String FLOATING_NAME_REAL = "实名认证提交资料弹窗";
    // 手机号已注册提示
    public static final String FLOATING_NAME_PHONE = "手机号已注册弹窗";
    // 放弃提现提示弹窗
    public static final String FLOATING_NAME_WITHDRAWAL = "放弃提现提示弹窗";
    // 关闭自动还款弹窗
    public static final String FLOATING_NAME_AUTO_REPAY = "关闭自动还款弹窗";
    // 复制微信号弹窗
    public static final String FLOATING_COPY_WEIXIN = "复制微信号弹窗";

    //换卡
    public static final String FLOATING_CHNAGE_BANKCARD = "换卡弹窗";

    //提现补充活体
    public static final String FLOATING_ADD_XIAOXIANG = "提现补充活体弹窗";

    //开户
    public static final String FLOATING_OPEN_ACCOUNT = "开户弹窗";

    /**
     * The explicit serialVersionUID fixes the version id of the serialized form instead of having
     * Java compute one from the class shape.
     */
    private static final long serialVersionUID = 56817390214943312L;


    // 弹窗标题
    private String Title_v33;
    // 浮层内容标识
    private String Floatinglayerselect_v33;
    // 浮层内容
    private String Floatinglayername_v33;

    /**
     * All three fields are set only here; the class has no setters.
     */
    public FloatingStatusBean(String Title_v33, String Floatinglayerselect_v33, String Floatinglayername_v33){
        this.Title_v33 = Title_v33;
        this.Floatinglayerselect_v33 = Floatinglayerselect_v33;
        this.Floatinglayername_v33 = Floatinglayername_v33;
    }
}
