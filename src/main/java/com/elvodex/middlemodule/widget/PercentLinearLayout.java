/*
 * Every way this layout makes params for a child returns the nested LayoutParams: from XML
 * attributes, as a default, or by converting params from another parent. The nested type adds no
 * fields and only forwards to LinearLayout.LayoutParams, so measuring and laying out stay
 * LinearLayout's own. A child always carries the nested type, whichever way it was added.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout of the CMS popups. Its children take {@link LayoutParams}.
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        LinearLayout.LayoutParams lp = super.generateDefaultLayoutParams();
        // The width and height LinearLayout picks by default depend on its orientation; only those
        // two values are copied into the nested type, so weight and gravity keep their defaults.
        return new LayoutParams(lp.width, lp.height);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The parent first converts p into a LinearLayout.LayoutParams. Because of that static
        // type, the nested copy constructor taking LinearLayout.LayoutParams is chosen, so
        // whatever that constructor copies, weight and gravity included, survives.
        return new LayoutParams(super.generateLayoutParams(p));
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }
    }
}
