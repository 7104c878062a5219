package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served; 2.x moved to another package): a FrameLayout
 * around the content. Pulling the content down by 64dp while it is scrolled to its top, or
 * autoRefresh(), starts a refresh: the listener is called once, and no other refresh starts until
 * finishRefresh(). No header is drawn; the content follows the finger at half speed.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final float pullToRefresh;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullToRefresh = 64 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts a refresh as a pull does; false when one is already running. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        // The listener runs at once, inside this call; the library first animates its header open
        // and calls the listener afterwards.
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Only clears the flag, as there is no header to close; the library animates its header
        // shut after a delay, so here a new refresh can start sooner.
        refreshing = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a vertical pull; true while the pull is this layout's. */
    private boolean track(MotionEvent ev) {
        float pulled = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !refreshing && pulled > touchSlop && !contentCanScrollUp()) dragging = true;
                if (dragging) offsetContent(Math.max(0, pulled) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    offsetContent(0);
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled / 2 >= pullToRefresh) autoRefresh();
                    return true;
                }
                break;
        }
        return dragging;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) return true;
        }
        return false;
    }

    private void offsetContent(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(y);
        }
    }
}
