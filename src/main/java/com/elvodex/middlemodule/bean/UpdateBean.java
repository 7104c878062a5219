/*
 * Serializable update description: download url, version, update time as a long, dialog texts, an
 * int update type and a hasNewVersion flag.
 */
package com.elvodex.middlemodule.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public String url;
    public String version;
    public long updatetime;
    public String title;//提示框标题
    public String content;//文字 提示框内容
    public int type;//更新类型
    public String confirmButtonTitle;//按钮一上面的文字，确认更新
    public String cancelButtonTitle;//按钮二上面的文字，暂不更新
    public boolean hasNewVersion;
}
