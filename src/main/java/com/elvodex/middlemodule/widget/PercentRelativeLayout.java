/*
 * The scheme is the same as for a LinearLayout, applied to RelativeLayout. Params built from XML,
 * as a default, or by converting another parent's params always come back as the nested
 * LayoutParams. That type only forwards to RelativeLayout.LayoutParams, so positioning rules and
 * margins work as in RelativeLayout.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * RelativeLayout of the CMS popups. Its children take {@link LayoutParams}.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // WRAP_CONTENT in both directions, the same default RelativeLayout uses for children added
        // without params.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The cast holds because RelativeLayout's own conversion returns a
        // RelativeLayout.LayoutParams. Passing it to the nested constructor with that parameter
        // type keeps whatever that copy constructor copies.
        return new LayoutParams((RelativeLayout.LayoutParams) super.generateLayoutParams(p));
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(RelativeLayout.LayoutParams source) {
            super(source);
        }
    }
}
