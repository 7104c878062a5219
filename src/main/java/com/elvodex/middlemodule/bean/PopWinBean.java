/*
 * Serializable popup description: type and subtype ints, strings for the close icon status, title,
 * text, picture URL and remark, and a bean for each button.
 */
package com.elvodex.middlemodule.bean;

import java.io.Serializable;

public class PopWinBean implements Serializable {
    public int popupType;
    public int subPopupType;
    public String closeButtonIconStatus;
    public String title;
    public String text;
    public String picUrl;
    public String remark;
    /**
     * Despite the name, each of these fields holds a whole button bean, not just its title text.
     */
    public PopWinBtnBean confirmButtonTitle;
    public PopWinBtnBean cancelButtonTitle;
}
