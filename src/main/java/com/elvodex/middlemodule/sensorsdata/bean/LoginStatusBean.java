/*
 * Reports the result and failure reason of a login attempt, plus the inherited common fields; both
 * values are stored as given.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

/**
 * 登录
 */
public class LoginStatusBean extends BaseStatsBean {

    // 是否成功
    private String Loginresult_v33 ;
    // 失败原因 选择成功无该字段
    private String Failreason_v33;

    public LoginStatusBean(String Loginresult_v33, String Failreason_v33){
        this.Loginresult_v33 = Loginresult_v33;
        this.Failreason_v33 = Failreason_v33;
    }
}
