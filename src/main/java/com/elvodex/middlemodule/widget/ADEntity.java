/*
 * Immutable value holder: the three strings are set once in the constructor and only read
 * afterwards. ADTextView shows front followed by title, and reports only the title on a tap.
 */
package com.elvodex.middlemodule.widget;

/**
 * One line of an {@link ADTextView}: a prefix label, the text and the link it stands for.
 */
public class ADEntity {
    private String mFront;
    private String mTitle;
    private String mUrl;

    public ADEntity(String front, String title, String url) {
        mFront = front;
        mTitle = title;
        mUrl = url;
    }

    public String getFront() {
        return mFront;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
