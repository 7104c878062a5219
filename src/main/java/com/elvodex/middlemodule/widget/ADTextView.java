/*
 * Rotates a list of ADEntity lines through one TextView by reposting a single Runnable on the
 * view's own handler. The chain runs only while the view is attached and holds at least two
 * entries. restart is the one place that cancels and reschedules it, so every state change goes
 * through it. mCurrent is the index shared by the timer, the text shown and the click handler.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-line text that shows its entries one after another, each sliding up into place after
 * the interval. A tap reports the entry on show.
 */
public class ADTextView extends AppCompatTextView {

    private static final int DEFAULT_INTERVAL_MS = 3000;
    private static final int SLIDE_MS = 300;

    private final List<ADEntity> mTexts = new ArrayList<>();
    private int mInterval = DEFAULT_INTERVAL_MS;
    private int mCurrent = 0;
    private boolean mAttached;
    private OnItemClickListener mListener;

    /**
     * Advances with wrap-around, so with three entries index 2 goes to 0, then schedules itself
     * again. The size check ends the chain if the list has shrunk below two.
     */
    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTexts.size() < 2) {
                return;
            }
            mCurrent = (mCurrent + 1) % mTexts.size();
            showCurrent(true);
            postDelayed(this, mInterval);
        }
    };

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ADTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each entry is cut to one line ending in an ellipsis.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check covers an empty list, where mCurrent is 0. The listener gets
                // the index and the title alone, without the front label.
                if (mListener != null && mCurrent < mTexts.size()) {
                    mListener.onClick(mCurrent, mTexts.get(mCurrent).getTitle());
                }
            }
        });
    }

    /**
     * Time each entry stays, in ms; zero or less keeps 3000.
     */
    public void setInterval(int interval) {
        mInterval = interval > 0 ? interval : DEFAULT_INTERVAL_MS;
        restart();
    }

    /**
     * Starts again from the first entry.
     */
    public void setTexts(List<ADEntity> texts) {
        mTexts.clear();
        if (texts != null) {
            mTexts.addAll(texts);
        }
        mCurrent = 0;
        // The first entry appears at once, without the slide.
        showCurrent(false);
        restart();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void showCurrent(boolean animate) {
        if (mTexts.isEmpty()) {
            setText("");
            return;
        }
        ADEntity entity = mTexts.get(mCurrent);
        String front = entity.getFront() == null ? "" : entity.getFront();
        String title = entity.getTitle() == null ? "" : entity.getTitle();
        setText(front + title);
        // Skipped before layout, when the height is 0. The slide starts one full height below and
        // moves up into place over 300 ms.
        if (animate && getHeight() > 0) {
            Animation slide = new TranslateAnimation(0, 0, getHeight(), 0);
            slide.setDuration(SLIDE_MS);
            startAnimation(slide);
        }
    }

    private void restart() {
        // Cancelling first keeps at most one pending advance, so repeated setTexts or setInterval
        // calls do not speed up the rotation.
        removeCallbacks(mNextRunnable);
        if (mAttached && mTexts.size() > 1) {
            postDelayed(mNextRunnable, mInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before restart, which posts only while attached; a list given before attaching
        // starts rotating here.
        mAttached = true;
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        // Stops the chain so no callback stays queued for a detached view.
        removeCallbacks(mNextRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onClick(int position, String text);
    }
}
