/*
 * Runs a linear countdown on a text view used as a resend-code timer: start() builds a 60-second
 * ValueAnimator from 60 down to 0 and disables clicks, and each animation frame rewrites the text
 * and forwards the whole-second value to the listener. The text comes from the CountDownParser
 * when one is set, otherwise from the fixed get_verify_code_again string. end() and detaching from
 * the window cancel the animator.
 */
package com.elvodex.middlemodule.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.middlemodule.R;

public class CountdownTextView extends AlphaTextView {

    private ValueAnimator valueAnimator;
    private CountDownParser mParser;
    private CountDownListener listener;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownParser(CountDownParser parser) {
        this.mParser = parser;
    }

    public void setOnValueChangeListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setCountDownValue(long countDownSecond) {
        // The value runs from countDownSecond to 0 over countDownSecond seconds, so it drops by
        // one each second; e.g. 60 gives a 60000 ms animation.
        valueAnimator = ValueAnimator.ofFloat(countDownSecond, 0);
        valueAnimator.setDuration(countDownSecond * 1000);
        // The identity interpolator makes the countdown linear instead of using the default
        // accelerate-decelerate easing.
        valueAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // longValue truncates, e.g. 59.4 is shown as 59, so each whole second is reported
                // over many frames.
                Float value = (Float) valueAnimator.getAnimatedValue();
                // Color and text are set again on every frame; the parser returns the full text
                // for the current value.
                if (mParser != null) {
                    setTextColor(Color.parseColor("#525252"));
                    CountdownTextView.this.setText(mParser.onCountDown(CountdownTextView.this, value.longValue()));
                } else {
                    setTextColor(Color.parseColor("#0032a1"));
                    CountdownTextView.this.setText(R.string.get_verify_code_again);
                }
                if (listener != null) {
                    listener.onCountDownValue(value.longValue());
                }
            }
        });
    }

    public void start() {
        // Always 60 seconds; each call builds a new animator that replaces the field.
        setCountDownValue(60);
        if (valueAnimator != null) {
            valueAnimator.start();
            setClickable(false);
        }
    }

    /**
     * Cancels, restores the clickability that start() turned off, shows the resend text in blue
     * and returns that same string.
     */
    public String end() {
        String msg = ResourceUtil.getString(R.string.get_verify_code_again);
        cancel();
        setClickable(true);
        setTextColor(Color.parseColor("#0032a1"));
        this.setText(msg);
        return msg;
    }

    public boolean isRunning() {
        return (valueAnimator != null && valueAnimator.isRunning());
    }

    public void cancel() {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }

    public interface CountDownParser {
        String onCountDown(CountdownTextView v, long value);
    }

    public interface CountDownListener {
        void onCountDownValue(long value);
    }
}
