/*
 * Base class that every report bean here extends. It holds the fields shared by all reports:
 * channel, login state, platform name and business type.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

import com.elvodex.framework.utils.StringUtil;
import com.elvodex.framework.utils.system.SystemUtil;
import com.elvodex.middlemodule.account.AccountHelper;

import java.io.Serializable;

public class BaseStatsBean implements Serializable {


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -9067117668862834470L;

    /**
     * 渠道
     */
    private String channel_v33;
    /**
     * 是否已登陆
     */
    private String Iflogin_v33;
    /**
     * 平台
     */
    private String Platform_v33_zxd = "Android";
    // 大数据定义业务类型
    private String biz_type = "2";

    /**
     * Runs before any subclass constructor body, so each bean records the channel and login state
     * when it is created, not when it is sent.
     */
    public BaseStatsBean() {
        this.channel_v33 = SystemUtil.getAppInfo().channel;
        this.Iflogin_v33 = StringUtil.isNotEmpty(AccountHelper.getUserToken()) ? "是":"否";
    }
}
