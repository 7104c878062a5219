/*
 * Stacks a full-size centered label and a 45 dp CircleProgressBar in one FrameLayout so the button
 * can swap its text for a loading indicator. startLoading hides the label, shows the progress bar
 * and blocks clicks. endLoading and endLoadingWithoutAnim hand the result to the progress bar,
 * whose load-status callback notifies the OnStatusListener and then posts setupShowTextView to
 * bring back the label, reset the bar and re-enable clicks. The label text and color come from the
 * btnText and btnTextColor attributes, with white as the default color.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvodex.framework.ThreadManager;
import com.elvodex.framework.utils.DisplayUtil;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.middlemodule.R;

public class CommonButton extends FrameLayout {

    private static final String DEFAULT_TAG = "default";
    public static final int DELAY_TIME = 1800;

    private CircleProgressBar mCircleProgressBar;
    private TextView mTextView;

    private String mValue;
    private int mColor;

    private OnStatusListener mListener;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonButton);
        mValue = array.getString(R.styleable.CommonButton_btnText);
        // The attributes are read before initView because createButton uses mValue and mColor.
        mColor = array.getColor(R.styleable.CommonButton_btnTextColor, ResourceUtil.getColor(R.color.white));
        array.recycle();

        initView();
    }

    private void initView() {
        // Label first, progress second: FrameLayout draws later children on top, so the progress
        // bar overlays the label.
        createButton();
        createProgress();
    }

    private void createProgress() {
        mCircleProgressBar = new CircleProgressBar(getContext());
        mCircleProgressBar.setCircleBackgroundEnabled(false);
        mCircleProgressBar.setShowProgressText(false);
        mCircleProgressBar.setColorSchemeResources(R.color.white);
        mCircleProgressBar.setAlpha(0.6f);
        mCircleProgressBar.setShowProgressStatusView(true);
        // The same 45 dp value is used for width and height, giving a square area centered in the
        // button.
        int padding = DisplayUtil.dp2px(getContext(), 45);
        LayoutParams pl = new LayoutParams(padding, padding);
        pl.gravity = Gravity.CENTER;
        addView(mCircleProgressBar, pl);
        // Stays hidden until startLoading.
        mCircleProgressBar.setVisibility(GONE);
        mCircleProgressBar.setLoadStatusListener(new CircleProgressBar.OnLoadStatusListener() {
            @Override
            public void onLoadSuccess(boolean hasNext) {
                if (mListener != null) {
                    mListener.onSuccess();
                }

                if (hasNext) {
                    setupShowTextView(300);
                } else {
                    setupShowTextView(0);
                }
            }

            @Override
            public void onLoadFailed() {
                if (mListener != null) {
                    mListener.onFailed();
                }
                setupShowTextView(0);
            }
        });
    }

    /**
     * Runs through ThreadManager with the given delay; setupInitStatus resets the bar so the next
     * startLoading begins from its initial state, and setClickable(true) undoes the block set by
     * startLoading.
     */
    private void setupShowTextView(int delayMills) {
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                mTextView.setVisibility(VISIBLE);
                mCircleProgressBar.setVisibility(GONE);
                mCircleProgressBar.setupInitStatus();
                setClickable(true);
            }
        },delayMills);
    }

    private void createButton() {
        mTextView = new TextView(getContext());
        mTextView.setText(mValue);
        // 16 sp is converted to pixels by DisplayUtil and passed with COMPLEX_UNIT_PX, so the size
        // is not scaled a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(getContext(), 16));
        mTextView.setTextColor(mColor);
        mTextView.setGravity(Gravity.CENTER);
        LayoutParams pl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mTextView, pl);
    }

    public void startLoading() {
        setClickable(false);
        mTextView.setVisibility(GONE);
        mCircleProgressBar.setVisibility(VISIBLE);
    }

    public void endLoading() {
        endLoading(true);
    }

    /**
     * Both branches hide the label first; only success animates, failure uses the no-animation
     * path; the label comes back through the load-status listener.
     */
    public void endLoading(boolean isSuccess) {
        mTextView.setVisibility(GONE);

        if (isSuccess) {
            mCircleProgressBar.handleOnLoadSuccess();
        } else {
            mCircleProgressBar.handleOnLoadFailedWithoutAnim();
        }
    }

    /**
     * Like endLoading, but waits 500 ms and uses the no-animation path for success as well.
     */
    public void endLoadingWithoutAnim(final boolean isSuccess) {
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                mTextView.setVisibility(GONE);

                if (isSuccess) {
                    mCircleProgressBar.handleOnLoadSuccessWithOutAnim();
                } else {
                    mCircleProgressBar.handleOnLoadFailedWithoutAnim();
                }
            }
        }, 500L);
    }

    /**
     * Sets both flags so the view shows as disabled and also ignores taps.
     */
    public void setEnableClick(boolean isEnabled) {
        setEnabled(isEnabled);
        setClickable(isEnabled);
    }

    /**
     * mValue is kept in step with the label.
     */
    public void setText(String value) {
        this.mValue = value;
        mTextView.setText(mValue);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setOnStatusListener(OnStatusListener listener) {
        this.mListener = listener;
    }

    public interface OnStatusListener {
        void onSuccess();

        void onFailed();
    }
}
