/*
 * Overrides only setPressed, so the alpha follows every press change the framework reports.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView that shows its pressed state by fading to half opacity.
 */
public class AlphaTextView extends androidx.appcompat.widget.AppCompatTextView {

    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Any alpha set elsewhere is overwritten on the next press change: 0.5 while pressed, back
        // to 1 on release.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
