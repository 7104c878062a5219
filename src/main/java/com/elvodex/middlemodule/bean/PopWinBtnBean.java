/*
 * Serializable popup button: label, colour, login check as a string, jump URL and statistics code.
 */
package com.elvodex.middlemodule.bean;

import java.io.Serializable;

public class PopWinBtnBean implements Serializable {
    public String title;
    public String color;
    public String checkLogin;
    public String jumpUrl;
    public String statCode;
}
