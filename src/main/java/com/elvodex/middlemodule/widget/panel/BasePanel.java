/*
 * Base for pop-up panels shown in their own application window with a dimmed, translucent,
 * full-screen background. The constructor wraps the subclass's onCreateContentView result in a
 * PanelLayout. showPanel adds that layout to the WindowManager and hidePanel removes it, each
 * running its hooks and notifying the PanelListener. PanelLayout reports outside touches and back
 * or menu releases as cancels to OnClickListen and PanelCancelListener. Nothing here hides the
 * panel on a cancel; that is left to those callbacks.
 */
package com.elvodex.middlemodule.widget.panel;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elvodex.framework.utils.DoubleClickUtil;
import com.elvodex.middlemodule.R;

/** @Description 弹窗的基类
 */
public abstract class BasePanel {

    protected Context mContext;

    protected PanelLayout mRootView;

    protected WindowManager mWindowManager;

    protected WindowManager.LayoutParams mWindowLayoutParams;

    protected boolean mIsShowing = false;

    protected PanelListener mListener;

    private PanelCancelListener mCancelListener;

    protected View mContentView;

    protected boolean mIsCancelTouchOutside = true;

    private ActionSheetPanel.OnClickListen mListen;

    /**
     * Runs initPanel, and so the subclass's onCreateContentView, before subclass constructors and
     * field initializers. That hook can rely only on state set up here.
     */
    public BasePanel(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        WindowManager.LayoutParams params = mWindowLayoutParams;
        // Full-screen size lets PanelLayout receive touches outside the content, while dim-behind
        // with dimAmount 0.4 darkens the screen underneath.
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.SlideBottom2TopAnim;
        mWindowLayoutParams.dimAmount = 0.4f;
        initPanel();
    }

    /**
     * mContentView must be set before any touch reaches PanelLayout, which reads its hit rect.
     */
    protected void initPanel() {
        if (mRootView == null) {
            mRootView = new PanelLayout(mContext);
        }
        mContentView = onCreateContentView();
        mRootView.addView(mContentView, getLayoutParams());
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Default placement is full width at content height along the bottom; ActionSheetPanel
     * overrides it.
     */
    protected FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    protected abstract View onCreateContentView();

    /**
     * 在调用showPanel()之前实现
     */
    protected void beforeShow() {
    }

    /**
     * 窗口显示之后的一些操作，比如动画
     */
    protected void onShow() {
    }

    /**
     * 自定义窗体动画,
     * 例如进场动画{@link R.style.SlideBottom2TopAnim}
     */
    public void setAnimation(int animationStyle) {
        // Window params are read when showPanel adds the view. Nothing here reapplies them to a
        // panel already showing, so changes take effect on the next show.
        mWindowLayoutParams.windowAnimations = animationStyle;
    }

    public void setPanelListener(PanelListener listener) {
        mListener = listener;
    }

    /**
     * 窗体后面的背景暗度值
     *
     * @param dim [0.0 - 1.0]
     */
    public void setDimValue(float dim) {
        mWindowLayoutParams.dimAmount = dim;
    }

    /**
     * 进行显示，设置浮层背景遮罩
     */
    public synchronized void showPanel() {
        // A non-null parent means the root is already attached to the window. Repeat calls
        // therefore return instead of adding it twice.
        if (mRootView.getParent() != null) {
            return;
        }
        beforeShow();
        try {
            mWindowManager.addView(mRootView, mWindowLayoutParams);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        mIsShowing = true;
        onShow();
        if (mListener != null) {
            mListener.onPanelShow();
        }
    }

    /**
     * 隐藏
     */
    public synchronized void hidePanel() {
        // The flag is cleared before the attachment check, so isShowing is false afterwards even
        // if the root was never attached.
        mIsShowing = false;
        if (mRootView.getParent() == null) {
            return;
        }
        beforeHide();
        try {
            mWindowManager.removeView(mRootView);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        onHide();
        if (mListener != null) {
            mListener.onPanelHide();
        }
    }

    /**
     * 点击外部是否取消浮层
     */
    public void setCancelTouchOutside(boolean isTouched) {
        mIsCancelTouchOutside = isTouched;
    }

    /**
     * 窗体是否已经展示
     */
    public boolean isShowing() {
        return mIsShowing;
    }

    protected void beforeHide() {
    }

    protected void onHide() {
    }

    /**
     * 需要窗体接受返回键事件时，重写此方法
     */
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * Writes the same dimAmount as setDimValue, not the view's alpha.
     */
    public void setAlpha(float alpha) {
        mWindowLayoutParams.dimAmount = alpha;
    }

    private class PanelLayout extends FrameLayout {

        public PanelLayout(Context context) {
            super(context);
        }

        /**
         * A press inside the content that drags outside leaves this false, so no cancel follows.
         */
        private boolean mTouchDownOutside = false;

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            Rect viewRect = new Rect();
            // getHitRect gives the content's bounds in this layout's coordinates, the same space
            // as ev.getX and getY, because the content is a direct child.
            mContentView.getHitRect(viewRect);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int action = ev.getAction();
            if (!viewRect.contains(x, y) && action == MotionEvent.ACTION_DOWN) {
                // 记录按下时是否在内容区域外，只有这种情况才进行取消操作
                mTouchDownOutside = true;
            }
            // 在点击事件抬起时进行判断
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    && mTouchDownOutside) {
                mTouchDownOutside = false;
                // A press outside that is released inside the content still cancels, because only
                // the press position is checked. The OnClickListen report is gated by
                // isSingleClick, but PanelCancelListener is called every time.
                if (mIsCancelTouchOutside) {
                    //为了重复点击
                    if (DoubleClickUtil.getInstance().isSingleClick()) {
                        if (mListen != null) {
                            mListen.onClick(null, ActionSheetPanel.PANEL_ITEM_CANCEL);
                        }
                    }
                    if (mCancelListener != null) {
                        mCancelListener.onCancel();
                    }
                }

            }
            // The event is always passed on, so the content still receives its own touches.
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    || event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {
                // A back or menu release cancels unless a subclass's onBackPressed returns true to
                // claim it.
                if (!onBackPressed()) {
                    //为了重复点击
                    if (DoubleClickUtil.getInstance().isSingleClick()) {
                        if (mListen != null) {
                            mListen.onClick(null, ActionSheetPanel.PANEL_ITEM_CANCEL);
                        }
                    }
                    if (mCancelListener != null) {
                        mCancelListener.onCancel();
                    }
                }
            }
            return super.dispatchKeyEvent(event);

        }
    }

    public void setOnPanelCancelListener(PanelCancelListener listener) {
        mCancelListener = listener;
    }

    public void setOnClickListen(ActionSheetPanel.OnClickListen listen) {
        mListen = listen;
    }

    public interface PanelListener {

        void onPanelShow();

        void onPanelHide();

    }

    public interface PanelCancelListener {

        void onCancel();

    }
}
