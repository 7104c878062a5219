/*
 * Scrolls a list of strings through a single-line text view, one at a time, by posting itself as a
 * Runnable on the view's own message queue. setData loads the list and starts the loop. Each run
 * shifts the content left by a fixed step. Once the scroll offset passes the measured text width,
 * it rewinds to the right edge and calls nextNews to show the next string. Because setText
 * remeasures the width, run always compares against the current item. The loop ends after enough
 * passes through the list, or on detach, and attaching restarts it.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvodex.framework.utils.HardwareUtil;

import java.util.ArrayList;
import java.util.List;

public class BulletinView extends AppCompatTextView implements Runnable {

    private static final int SCROLL_DISTANCE = 2;

    private int mCurrentScrollX;

    private int mTextWidth;

    private boolean mIsStop = false;

    private List<String> mList = new ArrayList<>();

    /**
     * Number of full passes through the list before scrolling stops. mCount counts the passes,
     * starting at 1.
     */
    private int mRepeatCount = 10000;
    private int mCurrentNews = 0;
    /**
     * Delay in milliseconds between scroll frames.
     */
    private int mSpeed = 20;
    private OnStopListener mOnStopListener;
    private OnItemClickListener mOnItemClickListener;
    private int mCount = 1;

    public BulletinView(Context context) {
        super(context);
        init();
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulletinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {

        setClickable(true);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    public void setData(List<String> newsList) {

        if (newsList == null || newsList.size() == 0) {
            return;
        }

        mList = newsList;
        mCurrentNews = 0;

        // The click handler is installed only here, so setOnItemClickListener must be called
        // before setData. It reads mCurrentNews at click time, so it reports the index of the
        // string on screen.
        if (mOnItemClickListener != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    mOnItemClickListener.onItemClick(mCurrentNews);
                }
            });
        }

        String first = newsList.get(mCurrentNews);
        setVisibility(View.VISIBLE);
        setText(first);
        setTag(first);

        startScroll();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        MeasureTextWidth();
    }

    private void MeasureTextWidth() {
        Paint paint = getPaint();
        String str = getText().toString();
        mTextWidth = (int) paint.measureText(str);
    }

    public void run() {
        if (mIsStop) {
            return;
        }

        // An empty string measures to zero width. With no list to fall back on, there is nothing
        // to scroll.
        if (mTextWidth < 1 && (mList == null || mList.size() <= 0)) {
            return;
        }

        if (mTextWidth < 1) {
            nextNews();
        }

        setVisibility(View.VISIBLE);
        mCurrentScrollX += SCROLL_DISTANCE;
        scrollTo(mCurrentScrollX, 0);

        if (getScrollX() >= mTextWidth) {
            // Rewinding to minus the view width places the next string just past the right edge,
            // so it slides in.
            mCurrentScrollX = -this.getWidth();
            scrollTo(mCurrentScrollX, 0);
            nextNews();

        }
        // This reposts even after nextNews sets the stop flag. The next run then returns at the
        // flag check, which ends the loop.
        postDelayed(this, mSpeed);

    }

    private synchronized void nextNews() {
        if (mList == null || mList.size() == 0) {
            stopScroll();
            setVisibility(View.GONE);
            return;
        }

        this.mCurrentNews++;
        // Wraps the index. With three items, index 2 becomes 3, and 3 % 3 is 0, so the first item
        // is shown again.
        this.mCurrentNews = this.mCurrentNews % this.mList.size() == 0 ? 0 : this.mCurrentNews % this.mList.size();

        if (this.mCurrentNews == 0) {
            mCount++;
            // With mRepeatCount 10000 and mCount starting at 1, this first holds on the 10000th
            // wrap.
            if (this.mRepeatCount < mCount) {
                mIsStop = true;
                if (mOnStopListener != null) {
                    mOnStopListener.onMarqueeStop();
                }
            }
        }

        int size = this.mList.size();
        if (this.mCurrentNews >= size) {
            this.mCurrentNews = 0;
        }

        String news = this.mList.get(this.mCurrentNews);
        // Stays hidden until the next frame in run makes it visible again.
        setVisibility(View.INVISIBLE);
        setText(news);
        setTag(news);
    }

    private void startScroll() {
        mIsStop = false;
        // Dropping any pending run keeps a single posting chain. Two chains would each add the
        // step, doubling the speed.
        this.removeCallbacks(this);
        post(this);
    }

    public void stopScroll() {
        mIsStop = true;
    }

    // Frame delay is derived from the given value relative to half the screen width; falls back to 20 ms.
    public void setSpeed(int mSpeed) {
        int screenWidth = HardwareUtil.getScreenWidth() / 2;
        int offset = 0;
        if (screenWidth != 0) {
            // For example, 50 on a 1080-pixel-wide screen gives 50 * 1000 / 540 = 92 ms per frame.
            offset = mSpeed * 1000 / screenWidth;
        }
        this.mSpeed = offset > 0 ? offset : 20;
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        mOnStopListener = onStopListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnStopListener {
        void onMarqueeStop();
    }


    public interface OnItemClickListener {
        public void onItemClick(int index);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        // Clears the stop flag, so scrolling resumes on every attach, even after the repeat limit
        // was reached.
        startScroll();
        super.onAttachedToWindow();
    }
}
