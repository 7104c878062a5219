package com.elvodex.middlemodule.bean;

import java.io.Serializable;

/**
 * 一般建议升级弹窗
 */
public class SystemUpgradeData implements Serializable {
    /**
     * Title, message text and picture URL for that popup.
     */
    public String title;
    public String msg;
    public String picUrl;
}
