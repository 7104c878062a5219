/*
 * Shows a countdown of whole seconds in a TextView and redraws it once per second. A setter stores
 * the remaining seconds, plus an optional format resource or number color, and draws the text at
 * once. startCountdown then posts a runnable that decrements mStartTime, calls changeText and
 * reposts itself every 1000 ms until the value reaches 0 or stopCountdown sets mStop. changeText
 * picks the format in this order: a set OnTextChangeListen, then a positive resource id, then a
 * nonzero color (through StyleFactory if one is set), else the plain day and time format.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elvodex.framework.utils.ResourceUtil;

import java.util.Locale;

/**
 * Description： 倒计时控件
 */
public class MessageCountDownView extends TextView {

    /**
     * Set by stopCountdown so that a tick already running does not post itself again.
     */
    private boolean mStop = false;
    /**
     * Remaining seconds; each tick lowers it by one and every formatter reads it.
     */
    private long mStartTime;
    /**
     * Only values above 0 select the resource format, and it is checked before colorValue.
     */
    private int mResID = 0;
    private int colorValue = 0;
    private OnCountDownListener mListener;

    public MessageCountDownView(Context context) {
        super(context);
    }

    public MessageCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnTextChangeListen mOnTextChangeListen;

    public void setOnTextChangeListen(OnTextChangeListen onTextChangeListen){
        this.mOnTextChangeListen = onTextChangeListen;
    }

    /**
     * When set, it replaces all built-in formatting, and its return value becomes the text.
     */
    public interface OnTextChangeListen {
         String getTextFormat(long startTime);
    }

    /**
     *设置倒计时结束监听器
     */
    public void setCountDownListener(OnCountDownListener listener) {
        this.mListener = listener;
    }

    public interface OnCountDownListener {
        void onCountDownFinish();
    }

    public void setStyleFactory(StyleFactory styleFactory){
        this.mStyleFactory = styleFactory;
    }

    private StyleFactory mStyleFactory;

    /**
     * Renders the colored mode in place of the view; the view itself does not call setText in that
     * case.
     */
    public interface StyleFactory{
        void updateCountdownTextForNumColor(long startTime, int colorValue);
    }

    /**
     * 设置倒计时时间
     *
     * @param seconds 秒
     */
    public void setStartTime(long seconds) {
        // Resets mResID to 0 but keeps colorValue, so a color set earlier still selects the
        // colored format.
        setStartTime(seconds, 0);
    }

    /**
     * 设置倒计时时间
     *
     * @param seconds 秒
     */
    public void setStartTime(long seconds, int resId) {
        mStartTime = seconds;
        mResID = resId;
        changeText();
    }

    /**
     * 设置倒计时时间
     *
     * @param seconds 秒
     */
    public void setStartTimeForNumColor(long seconds, int color) {
        // mResID is not cleared here, so a positive resource id set earlier still wins over the
        // color.
        mStartTime = seconds;
        colorValue = color;
        changeText();
    }

    /**
     * 设置倒计时时间
     *
     * @param seconds 秒
     */
    public void setStartTimeForNumColor(int seconds, int color) {
        mStartTime = seconds;
        colorValue = color;
        changeText();
    }

    public void startCountdown() {
        mStop = false;
        // Removing the runnable first stops repeated calls from queuing a second one that would
        // tick twice per second; the first tick comes one second later.
        removeCallbacks(mCountdownRunnable);
        postDelayed(mCountdownRunnable, 1000);
    }

    public void stopCountdown() {
        mStop = true;
        removeCallbacks(mCountdownRunnable);
    }

    private void changeText() {
        if(mOnTextChangeListen!=null){
            setText(mOnTextChangeListen.getTextFormat(mStartTime));
            return;
        }
        if (mResID > 0) {
            updateCountdownText(mResID);
        } else if (colorValue != 0) {
            if(mStyleFactory == null){
                updateCountdownTextForNumColor(colorValue);
            }else{
                mStyleFactory.updateCountdownTextForNumColor(mStartTime,colorValue);
            }
        } else {
            updateCountdownText();
        }
    }

    private void updateCountdownText() {
        // Example: 90061 s is 1 day, 1 h, 1 min and 1 s and renders "1天01时01分", with seconds
        // dropped when there are days; 3725 s renders "01:02:05".
        long leftSeconds = mStartTime % 60;
        long leftMinute = mStartTime / 60 % 60;
        long leftHour   = mStartTime / 3600 % 24;
        long leftDay    = mStartTime / 3600 / 24;

        StringBuilder sb = new StringBuilder();

        if(leftDay > 0 ) sb.append(leftDay).append("天");

        sb.append(String.format(Locale.getDefault(), "%02d", leftHour));
        if(leftDay > 0 )sb.append("时");
        else sb.append(":");

        sb.append(String.format(Locale.getDefault(), "%02d", leftMinute));
        if(leftDay > 0 )sb.append("分");
        else {
            sb.append(":");
            sb.append(String.format(Locale.getDefault(), "%02d", leftSeconds));
        }

        setText(sb.toString());
    }

    private void updateCountdownTextForNumColor(int color) {
        long leftMinute = mStartTime / 60 % 60;
        long leftHour   = mStartTime / 3600 % 24;
        long leftDay    = mStartTime / 3600 / 24;

        StringBuilder sb = new StringBuilder();

        // Day, hour and minute are always shown, with the color int written into the font tag in
        // decimal. Seconds are added only when under a minute remains, so 45 s renders 0天 00时 00分
        // 45秒.
        sb.append("<b><font color=\"" + color + "\">" + leftDay + "</font></b>&nbsp;").append("天&nbsp;&nbsp;");
        sb.append(String.format(Locale.getDefault(), "<b><font color=\"" + color + "\">%02d</font></b>&nbsp;", leftHour)).append("时&nbsp;&nbsp;");
        sb.append(String.format(Locale.getDefault(), "<b><font color=\"" + color + "\">%02d</font></b>&nbsp;", leftMinute)).append("分");
        if(mStartTime < 60 && mStartTime >= 0){
            sb.append(String.format(Locale.getDefault(), "&nbsp;&nbsp;<b><font color=\"" + color + "\">%02d</font></b>&nbsp;", mStartTime)).append("秒");
        }

        setText(Html.fromHtml(sb.toString()));
    }


    private void updateCountdownText(int resId) {
        long leftSeconds = mStartTime % 60;
        long leftMinute = mStartTime / 60 % 60;
        long leftHour = mStartTime / 3600 % 24;
        long leftDay = mStartTime / 3600 / 24;

        StringBuilder sb = new StringBuilder();
        if (leftDay > 0) sb.append(leftDay).append("天 ");
        sb.append(String.format(Locale.getDefault(), "%02d", leftHour));
        sb.append(":");
        sb.append(String.format(Locale.getDefault(), "%02d", leftMinute));
        sb.append(":");
        sb.append(String.format(Locale.getDefault(), "%02d", leftSeconds));

        // The resource string is the format pattern, and its one argument is the H:M:S text with
        // any day count in front. For example, 90061 s gives "1天 01:01:01", and the result is
        // parsed as HTML.
        setText(Html.fromHtml(String.format(Locale.getDefault(), ResourceUtil.getString(resId), sb.toString())));
    }

    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // A countdown started at 0 only stops and notifies; it does not redraw the text.
            if (mStartTime == 0) {
                stopCountdown();
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
                return;
            } else {
                mStartTime--;
            }

            changeText();
            // If this decrement reaches 0, the countdown stops and notifies in the same tick, and
            // mStop then skips the repost below.
            if (mStartTime == 0) {
                stopCountdown();
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
            }
            if (!mStop) {
                postDelayed(mCountdownRunnable, 1000);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window; mStartTime is kept, so startCountdown
        // carries on from the same value.
        stopCountdown();
    }
}
