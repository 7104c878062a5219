/*
 * Carries one identity-check result for reporting, on top of the channel and login fields
 * inherited from BaseStatsBean.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class AuthStatusBean extends BaseStatsBean{
    // 必填项
    public static final String NECESSARY = "必填项";
    // 选填项
    public static final String OPTIONAL = "选填项";
    // M选N项  存在列表中，需要解析
    public static final String OPTIONAL_MN = "M选N项";
    // 实名认证
    public static final String AUTH_ID_CARD = "实名认证";
    // 肖像认证
    public static final String AUTH_LIVING_BODY = "肖像认证";

    // 类型 实名认证；肖像认证；……
    private String Legalizeitem_v33 ;
    // 认证入口 必填项；可选信息; 运营商； Face++ ......
    private String Legalizeentrance_v33;
    // 校验结果 成功；失败
    private String Result_v33 ;
    // 失败原因 示例值：错误 ; 拍摄照片不清晰;
    private String Failreason_v33;
    // 是否可选 ：是；否
    private String  Isoptional_v33;

    /**
     * Stores all five values as given, with no checks. The constants above match the item and
     * entrance values, for example AUTH_ID_CARD for the item and NECESSARY for the entrance.
     */
    public AuthStatusBean(String Legalizeitem_v33 , String Legalizeentrance_v33, String Result_v33, String Failreason_v33, String Isoptional_v33){
        this.Legalizeitem_v33 = Legalizeitem_v33;
        this.Legalizeentrance_v33 = Legalizeentrance_v33;
        this.Result_v33 = Result_v33;
        this.Failreason_v33 = Failreason_v33;
        this.Isoptional_v33 = Isoptional_v33;
    }
}
