/*
 * Serializable item holding text, hyperlink, image URL, title, info id, statistics code and a
 * login flag, with a getter and setter for each field. The constructor fills five of the fields.
 * title and infoId stay null until their setters are called.
 */
package com.elvodex.middlemodule.bean;

import java.io.Serializable;

public class MarqueeDetailBean implements Serializable {
    private String hyperlink;
    private String text;
    private String imgUrl;
    private String title;
    private String infoId;
    private String statisticsCode;//统计码
    private boolean needLogin;

    /**
     * The parameter order (text before hyperlink) differs from the field order. Because both are
     * Strings, the compiler would not catch swapped arguments.
     */
    public MarqueeDetailBean(String text, String hyperlink, boolean needLogin, String statisticsCode, String imgUrl) {
        this.text = text;
        this.hyperlink = hyperlink;
        this.needLogin = needLogin;
        this.statisticsCode = statisticsCode;
        this.imgUrl = imgUrl;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public String getStatisticsCode() {
        return statisticsCode;
    }

    public void setStatisticsCode(String statisticsCode) {
        this.statisticsCode = statisticsCode;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public String getText() {
        return text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * The output leaves out statisticsCode and needLogin, so two beans that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "MarqueeDetailBean{" +
                "hyperlink='" + hyperlink + '\'' +
                ", text='" + text + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", infoId='" + infoId + '\'' +
                '}';
    }
}
