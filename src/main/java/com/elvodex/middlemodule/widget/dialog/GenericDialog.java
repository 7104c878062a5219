/*
 * The dialog drops its title and paints its window transparent, so only what is drawn inside
 * mRootView shows. The window content is a FrameLayout that holds mRootView, another FrameLayout,
 * and addContentView puts views into mRootView.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A dialog without a title whose content goes into mRootView, a frame that subclasses size and
 * style; the window around it is transparent.
 */
public class GenericDialog extends android.app.Dialog {
    /**
     * Always the FrameLayout made in the constructor, unless a subclass replaces it. It is
     * protected so subclasses can size and style it.
     */
    protected View mRootView;

    public GenericDialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature has to come before content is set, which happens below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(context);
        mRootView = new FrameLayout(context);
        // Added without params, so FrameLayout's defaults apply: MATCH_PARENT in both directions
        // until a subclass changes them.
        container.addView(mRootView);
        // Calling super skips any setContentView override in a subclass while the constructor
        // runs.
        super.setContentView(container);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Views go into mRootView rather than beside the window content. The cast relies on mRootView
     * still being a ViewGroup.
     */
    @Override
    public void addContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRootView).addView(view, params);
    }
}
