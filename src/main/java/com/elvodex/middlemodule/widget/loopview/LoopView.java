/*
 * The whole scroll state is mTotalScrollY, a pixel offset from row mInitPosition, and onDraw and
 * getSelectedItem derive the centre row from it each time. Drags change it on the main thread.
 * Flings and settling run as repeating tasks on one shared executor thread that change it and send
 * handler messages, so redraws, the next settle and the selection report all happen on the main
 * thread. Each wheel runs at most one task at a time, kept in mFuture and cancelled before another
 * starts.
 */
package com.elvodex.middlemodule.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Wheel picker of strings. The centre row between the two lines is the selected item. A drag
 * moves the wheel, a fling keeps it turning and slowing down, and when it stops it settles on the
 * nearest row (SmoothScrollTimerTask) and tells the listener (OnItemSelectedRunnable). Looping
 * wheels wrap round at both ends; non-looping ones stop at the first and last item.
 */
public class LoopView extends View {

    /**
     * Message codes for handler, sent from the executor thread by the timer tasks.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SMOOTH_SCROLL = 2000;
    static final int MSG_ITEM_SELECTED = 3000;

    /**
     * Rows that fit in the measured height.
     */
    private static final int ITEMS_VISIBLE = 7;
    /**
     * Row height is text size times this value.
     */
    private static final float LINE_SPACING_MULTIPLIER = 2.0f;
    /**
     * Period of the fling and settle tasks; InertiaTask also uses it as its time step.
     */
    private static final long TICK_MS = 10;
    /**
     * Wait between settling and handing the selection to OnItemSelectedRunnable.
     */
    private static final long SELECT_DELAY_MS = 200;

    /** Read by OnItemSelectedRunnable. */
    OnItemSelectedListener onItemSelectedListener;

    /** Messages from the timer tasks, handled on the main thread. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case MSG_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    /** One timer thread for all wheels; it is a daemon, so it never holds the process. */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "LoopView");
                    thread.setDaemon(true);
                    return thread;
                }
            });
    /**
     * Volatile because it is written on the main thread and cleared from the executor thread
     * through cancelFuture in InertiaTask.
     */
    private volatile ScheduledFuture<?> mFuture;

    private final GestureDetector mGestureDetector;
    private final Paint mPaintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * setItems stores the caller's list itself, not a copy.
     */
    private List<String> mItems = new ArrayList<>();
    private boolean mIsLoop = true;
    private float mTextSize;
    private int mItemHeight;
    /**
     * The row in the centre at scroll 0; every scroll limit is measured from it.
     */
    private int mInitPosition = 0;
    /**
     * Pixels scrolled past mInitPosition; positive values show later items. Volatile because
     * InertiaTask writes it on the executor thread while drawing and touch read it on the main
     * thread.
     */
    private volatile int mTotalScrollY = 0;
    private float mLastY;
    /**
     * mDownY and mDownTime are taken at ACTION_DOWN to tell a tap from a drag.
     */
    private float mDownY;
    private long mDownTime;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        mGestureDetector.setIsLongpressEnabled(false);
        mPaintOuterText.setColor(Color.parseColor("#AFAFAF"));
        mPaintCenterText.setColor(Color.parseColor("#313131"));
        mPaintIndicator.setColor(Color.parseColor("#C5C5C5"));
        mPaintIndicator.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        // The default of 16 sp is converted to pixels because setTextSize takes pixels; the call
        // also sets mItemHeight.
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(float size) {
        // Zero or negative sizes are ignored, so mItemHeight keeps its last positive value.
        if (size <= 0) {
            return;
        }
        mTextSize = size;
        mPaintOuterText.setTextSize(size);
        mPaintCenterText.setTextSize(size);
        // For example, 48 px text gives 96 px rows. The floor of 1 keeps the divisions and modulo
        // by mItemHeight valid when the size is tiny, such as 0.2 px, which rounds to 0.
        mItemHeight = Math.max(1, Math.round(size * LINE_SPACING_MULTIPLIER));
        // A new layout pass is needed because onMeasure derives the height from mItemHeight.
        requestLayout();
        invalidate();
    }

    public void setColorCenter(int color) {
        mPaintCenterText.setColor(color);
        invalidate();
    }

    public void setColorOut(int color) {
        mPaintOuterText.setColor(color);
        invalidate();
    }

    public void setColorLine(int color) {
        mPaintIndicator.setColor(color);
        invalidate();
    }

    public void setNotLoop() {
        setLoop(false);
    }

    public void setLoop(boolean loop) {
        mIsLoop = loop;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Shows a new list; the selection goes back to the row set by setCurrentItem, kept within the
     * new list.
     */
    public void setItems(List<String> items) {
        // A running fling or settle is stopped so it does not go on moving the new list.
        cancelFuture();
        mItems = items == null ? new ArrayList<String>() : items;
        // A shorter list pulls the start row onto its last item; an empty list gives 0.
        mInitPosition = clampIndex(mInitPosition);
        mTotalScrollY = 0;
        invalidate();
    }

    public void setCurrentItem(int position) {
        cancelFuture();
        // With 5 items, setCurrentItem(9) gives 4 and setCurrentItem(-3) gives 0.
        mInitPosition = clampIndex(position);
        mTotalScrollY = 0;
        invalidate();
    }

    /**
     * Index of the row in the centre, or -1 with no items.
     */
    public int getSelectedItem() {
        int size = mItems.size();
        if (size == 0) {
            return -1;
        }
        // Rounds to the nearest row. With 96 px rows, a scroll of 130 is 1.35 rows, so 1; a scroll
        // of -50 is -0.52, so -1.
        int index = mInitPosition + Math.round(mTotalScrollY / (float) mItemHeight);
        if (mIsLoop) {
            // This wraps negative indexes too: with size 5, index -1 gives 4.
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    public int getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        // The value is stored without clamping, redrawing or cancelling a running task.
        mTotalScrollY = totalScrollY;
    }

    private int clampIndex(int index) {
        if (mItems.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(mItems.size() - 1, index));
    }

    /** Lowest scroll of a non-looping wheel: the first item in the centre. */
    private int minScrollY() {
        // With a start row of 3 and 96 px rows this gives -288.
        return -mInitPosition * mItemHeight;
    }

    /** Highest scroll of a non-looping wheel: the last item in the centre. */
    private int maxScrollY() {
        // With 10 items and a start row of 3 this gives 6 × 96 = 576.
        return (mItems.size() - 1 - mInitPosition) * mItemHeight;
    }

    private boolean clampScroll() {
        // A looping wheel has no ends, and an empty list has no rows to clamp to.
        if (mIsLoop || mItems.isEmpty()) {
            return false;
        }
        if (mTotalScrollY < minScrollY()) {
            mTotalScrollY = minScrollY();
            return true;
        }
        if (mTotalScrollY > maxScrollY()) {
            mTotalScrollY = maxScrollY();
            return true;
        }
        return false;
    }

    public void cancelFuture() {
        // A local copy is taken because another thread can set mFuture to null between the check
        // and the cancel.
        ScheduledFuture<?> future = mFuture;
        if (future != null && !future.isCancelled()) {
            // Cancelling stops later ticks; a tick already running completes.
            future.cancel(true);
        }
        mFuture = null;
    }

    /**
     * Settles on the nearest row, then reports the selection.
     */
    private void smoothScroll() {
        cancelFuture();
        if (mItems.isEmpty()) {
            return;
        }
        // Distance past the last row boundary, always 0 to mItemHeight - 1, even for a negative
        // scroll. With 96 px rows, a scroll of -130 gives -34 + 96 = 62.
        int offset = ((mTotalScrollY % mItemHeight) + mItemHeight) % mItemHeight;
        // More than half a row moves forward to the next boundary; otherwise the wheel moves back.
        // An offset of 62 gives +34, taking -130 to -96. An offset of 30 gives -30, and exactly
        // half also moves back.
        int delta = offset > mItemHeight / 2 ? mItemHeight - offset : -offset;
        // SmoothScrollTimerTask starts at once and repeats every TICK_MS on the shared thread;
        // keeping it in mFuture lets the next touch or call cancel it.
        mFuture = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, delta), 0, TICK_MS,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Keeps the wheel turning after a fling with velocityY (pixels per second, positive moving
     * the content down), slowing down until it stops and settles.
     */
    void scrollBy(float velocityY) {
        // A new fling replaces any task still running.
        cancelFuture();
        if (mItems.isEmpty()) {
            return;
        }
        mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTask(velocityY), 0, TICK_MS, TimeUnit.MILLISECONDS);
    }

    private final class InertiaTask implements Runnable {
        private float mVelocity;

        InertiaTask(float velocityY) {
            // A fling that moves the content down shows earlier items, which lowers the scroll.
            mVelocity = -Math.max(-4000f, Math.min(4000f, velocityY));
        }

        @Override
        public void run() {
            // Below 20 px/s the fling ends, and handler settles on the nearest row on the main
            // thread.
            if (Math.abs(mVelocity) < 20f) {
                cancelFuture();
                handler.sendEmptyMessage(MSG_SMOOTH_SCROLL);
                return;
            }
            // Each tick moves velocity × 10 ms. At 4000 px/s that is 40 px; the cast drops
            // fractions, so below 100 px/s the wheel stops moving while the task runs on.
            mTotalScrollY += (int) (mVelocity * TICK_MS / 1000f);
            // Speed drops 5% per tick. Going from 4000 to below 20 px/s takes about 104 ticks.
            mVelocity *= 0.95f;
            if (clampScroll()) {
                // Reaching an end of a non-looping wheel stops the fling; the next tick sees zero
                // speed and settles.
                mVelocity = 0f;
            }
            // The redraw is sent through handler because invalidate has to run on the main thread.
            handler.sendEmptyMessage(MSG_INVALIDATE);
        }
    }

    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            // Nothing is scheduled when no listener is set; otherwise OnItemSelectedRunnable runs
            // on the UI thread 200 ms later.
            postDelayed(new OnItemSelectedRunnable(this), SELECT_DELAY_MS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is seven rows plus padding, which resolveSize caps or replaces as the spec
        // requires; the width is whatever the parent offers, whatever its mode.
        int height = mItemHeight * ITEMS_VISIBLE + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            // With no items the view does not take the gesture.
            return false;
        }
        // The detector sees every event first; if its listener reports handling ACTION_UP, this
        // method leaves settling to that path.
        boolean flung = mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle.
                cancelFuture();
                mLastY = event.getRawY();
                mDownY = mLastY;
                mDownTime = System.currentTimeMillis();
                // This keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which raises the scroll and shows
                // later items.
                float dy = mLastY - event.getRawY();
                mLastY = event.getRawY();
                mTotalScrollY += (int) dy;
                clampScroll();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    // A tap moved less than a quarter of a row and lasted under 300 ms.
                    boolean isTap = Math.abs(event.getRawY() - mDownY) < mItemHeight / 4f
                            && System.currentTimeMillis() - mDownTime < 300;
                    if (isTap) {
                        // A tap on a row above or below the centre turns that row into the centre.
                        float centre = getHeight() / 2f;
                        // Example: with 96 px rows and a 672 px height, the centre is 336; a tap
                        // at y 540 gives 204 / 96 = 2.125, so 2 rows, and the scroll rises by 192.
                        int rows = Math.round((event.getY() - centre) / mItemHeight);
                        mTotalScrollY += rows * mItemHeight;
                        clampScroll();
                    }
                    // Drags end here as well, so the wheel always settles on a row when released
                    // without a fling.
                    smoothScroll();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mItems.size();
        if (size == 0 || mItemHeight <= 0) {
            return;
        }
        float centreY = getHeight() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centreY - half, getWidth(), centreY - half, mPaintIndicator);
        // The two lines lie half a row above and below the middle, bounding the centre row.
        canvas.drawLine(0, centreY + half, getWidth(), centreY + half, mPaintIndicator);

        int scrollY = mTotalScrollY;
        int offset = ((scrollY % mItemHeight) + mItemHeight) % mItemHeight;
        // Whole rows scrolled, rounded down. A scroll of -130 with 96 px rows has offset 62, so
        // (-192) / 96 = -2.
        int change = (scrollY - offset) / mItemHeight;
        int centreIndex = mInitPosition + change;
        // Four rows on each side: one more than the three that fit, so a row sliding in at an edge
        // is drawn.
        int rowsEachSide = ITEMS_VISIBLE / 2 + 1;
        Paint.FontMetrics fm = mPaintCenterText.getFontMetrics();
        // Shifts the baseline so the text is centred vertically on rowCentre.
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        for (int row = -rowsEachSide; row <= rowsEachSide; row++) {
            int index = centreIndex + row;
            if (mIsLoop) {
                // A looping wheel wraps indexes round; a non-looping one leaves rows beyond either
                // end blank.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            String text = mItems.get(index);
            if (text == null) {
                text = "";
            }
            // Every row is shifted up by offset. With offset 62, row 0 sits 62 px above the middle
            // and row 1 sits 34 px below it, so row 1 is the centre row, matching what
            // getSelectedItem rounds to.
            float rowCentre = centreY + row * mItemHeight - offset;
            // Only the row whose centre lies within half a row of the middle is drawn in the
            // centre colour.
            boolean inCentre = Math.abs(rowCentre - centreY) < half;
            Paint paint = inCentre ? mPaintCenterText : mPaintOuterText;
            float x = (getWidth() - paint.measureText(text)) / 2f;
            canvas.drawText(text, x, rowCentre + textOffset, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only this wheel's task is cancelled; the shared executor thread keeps running for other
        // wheels.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
