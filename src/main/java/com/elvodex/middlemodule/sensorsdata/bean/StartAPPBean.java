/*
 * Reports an app start with a first-start flag, plus the common fields.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class StartAPPBean extends BaseStatsBean{
    // 是否首次启动
    private String Iffirststar ;

    public StartAPPBean(String Iffirststar){
        this.Iffirststar = Iffirststar;
    }
}
