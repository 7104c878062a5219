/*
 * Serializable page settings: a title, its colour strings, and a goback flag that starts as true.
 */
package com.elvodex.middlemodule.bean;

import java.io.Serializable;

public class DragonCatPageProps implements Serializable {
    private static final long serialVersionUID = -1874774052989371399L;

    public boolean goback = true;
    public String title;
    public String titleColor;
    public String titleBgColor;


}
