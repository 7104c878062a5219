/*
 * Reports a registration attempt: the interface used, the result and a failure reason, plus the
 * common fields.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

/**
 * 注册
 */
public class RegisteredStatusBean extends BaseStatsBean {

    // 注册接口 注册1.0（手机号+密码）|注册2.0（用户名+密码）|手机号快速注册（手机号+验证码）
    private String Registeredinterface_v33 ;
    // 注册结果 成功；失败
    private String Registeredresult_v33;
    // 失败原因 包括：接口返回错误；闪验失败；手机号格式错误
    private String Failreason_v33;

    /**
     * No validation is done; a null reason is stored as null.
     */
    public RegisteredStatusBean(String Registeredinterface_v33, String Registeredresult_v33, String Failreason_v33){
        this.Registeredinterface_v33 = Registeredinterface_v33;
        this.Registeredresult_v33 = Registeredresult_v33;
        this.Failreason_v33 = Failreason_v33;
    }

}
