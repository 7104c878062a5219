/*
 * Draws one of three states in onDraw, chosen by mStatus. Loading spins from the clock, with
 * onDraw requesting the next frame itself. Success and failure draw a ring filled to mFillFraction
 * plus a mark drawn up to mMarkFraction. Only the animated success path uses a ValueAnimator; the
 * other handle methods set the fractions at once. Each handle method cancels any running animation
 * first, so the latest call wins, and the listener is called at the end of each, after the state
 * is set.
 */
package com.elvodex.middlemodule.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Circular loading indicator. While loading it spins an arc; a success closes the arc into a full
 * ring and (with the status view on) draws a tick, a failure draws a cross. The listener hears the
 * outcome once the indicator shows it.
 */
public class CircleProgressBar extends View {

    /**
     * The status drives onDraw; the fraction fields are read only outside the loading state.
     */
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILED = 2;

    private static final long SPIN_PERIOD_MS = 1000;
    private static final long SUCCESS_ANIM_MS = 300;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final Path mMarkPath = new Path();

    /**
     * Never empty, since setColorSchemeResources ignores an empty list; onDraw indexes it without
     * a check.
     */
    private int[] mColors = new int[]{Color.parseColor("#03A9F4")};
    private boolean mCircleBackgroundEnabled = true;
    private boolean mShowProgressText = true;
    private boolean mShowProgressStatusView = false;
    private float mStrokeWidth;

    private int mStatus = STATUS_LOADING;
    /** Share of the ring closed by the success animation, 0..1; below 0 while spinning. */
    private float mFillFraction = -1f;
    /** Share of the tick drawn, 0..1. */
    private float mMarkFraction = 0f;
    private ValueAnimator mAnimator;

    private OnLoadStatusListener mListener;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and text sizes are kept in pixels, converted from dp with the display density.
        mStrokeWidth = dp(3);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setCircleBackgroundEnabled(boolean enabled) {
        mCircleBackgroundEnabled = enabled;
        invalidate();
    }

    /**
     * Whether the percentage is drawn in the middle while the ring closes on success.
     */
    public void setShowProgressText(boolean show) {
        mShowProgressText = show;
        invalidate();
    }

    /**
     * Whether a tick (success) or cross (failure) is drawn once loading ends.
     */
    public void setShowProgressStatusView(boolean show) {
        mShowProgressStatusView = show;
        invalidate();
    }

    /**
     * The arc cycles through these colours, one per turn.
     */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds == null || colorResIds.length == 0) {
            return;
        }
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            // Each id is a colour resource, resolved once here.
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        mColors = colors;
        invalidate();
    }

    /**
     * Width of the arc in dp.
     */
    public void setProgressStokeWidth(int widthDp) {
        mStrokeWidth = dp(widthDp);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }

    public void setLoadStatusListener(OnLoadStatusListener listener) {
        mListener = listener;
    }

    /**
     * Back to spinning, for the next load.
     */
    public void setupInitStatus() {
        // Cancelling first stops a pending success report. The spin then needs no animator, as
        // onDraw keeps itself redrawing.
        cancelAnimator();
        mStatus = STATUS_LOADING;
        mFillFraction = -1f;
        mMarkFraction = 0f;
        invalidate();
    }

    /**
     * Closes the ring, draws the tick, then reports success with hasNext true.
     */
    public void handleOnLoadSuccess() {
        cancelAnimator();
        mStatus = STATUS_SUCCESS;
        mFillFraction = 0f;
        mMarkFraction = 0f;
        // One animator covers both phases over 600 ms: values 0 to 1 close the ring, and 1 to 2
        // draw the tick. At 1.5 the fill is 1 and the tick is half drawn.
        mAnimator = ValueAnimator.ofFloat(0f, 2f);
        mAnimator.setDuration(SUCCESS_ANIM_MS * 2);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mFillFraction = Math.min(1f, value);
                mMarkFraction = Math.max(0f, value - 1f);
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() also delivers onAnimationEnd, so this flag keeps a cancelled run from
            // reporting success.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                // Sets the final values exactly, in case the last frame stopped short of 2.
                mFillFraction = 1f;
                mMarkFraction = 1f;
                invalidate();
                if (mListener != null) {
                    mListener.onLoadSuccess(true);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Shows the success state at once and reports it with hasNext false.
     */
    public void handleOnLoadSuccessWithOutAnim() {
        cancelAnimator();
        mStatus = STATUS_SUCCESS;
        mFillFraction = 1f;
        mMarkFraction = 1f;
        invalidate();
        if (mListener != null) {
            // hasNext false tells the listener that no animation ran.
            mListener.onLoadSuccess(false);
        }
    }

    public void handleOnLoadFailedWithoutAnim() {
        cancelAnimator();
        mStatus = STATUS_FAILED;
        // A full ring and a whole cross at once; a failure has no animated path.
        mFillFraction = 1f;
        mMarkFraction = 1f;
        invalidate();
        if (mListener != null) {
            mListener.onLoadFailed();
        }
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropped so the next cancelAnimator finds nothing to cancel.
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the updates and the success report once the view leaves the window.
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller of the inner width and height, so the circle fits inside the padding: a 100
        // × 60 view with no padding gives 60.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the path, so moving in by one full width leaves half a stroke
        // of margin inside size: size 60 and stroke 9 give radius 21.
        float radius = size / 2f - mStrokeWidth;
        if (radius <= 0) {
            return;
        }
        if (mCircleBackgroundEnabled) {
            canvas.drawCircle(cx, cy, size / 2f, mBackgroundPaint);
        }
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (mStatus == STATUS_LOADING) {
            // The angle and colour come from uptime rather than stored state, so the arc keeps its
            // place across redraws.
            long now = SystemClock.uptimeMillis();
            long turn = now / SPIN_PERIOD_MS;
            // At 2350 ms, turn is 2 and phase 0.35. With two colours the arc uses colour 0, starts
            // at 36° (angles count from 3 o'clock, so -90 is 12 o'clock) and sweeps about 244°.
            // The sweep runs from 30° at phase 0 to 270° at phase 0.5.
            float phase = (now % SPIN_PERIOD_MS) / (float) SPIN_PERIOD_MS;
            // The colour changes once per full turn, cycling through mColors.
            mArcPaint.setColor(mColors[(int) (turn % mColors.length)]);
            // The arc grows and shrinks while it turns.
            float sweep = 30f + 240f * (float) Math.abs(Math.sin(Math.PI * phase));
            canvas.drawArc(mArcRect, phase * 360f - 90f, sweep, false, mArcPaint);
            // Requests the next frame only while visible, so a hidden spinner stops redrawing;
            // this request is what keeps the spin going.
            if (getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
            return;
        }

        // Outside loading, the ring and mark always use the first colour.
        int color = mColors[0];
        mArcPaint.setColor(color);
        canvas.drawArc(mArcRect, -90f, 360f * mFillFraction, false, mArcPaint);
        // The percentage appears only while a success ring is still closing: a fill of 0.456 shows
        // 45%, and the text goes away at full.
        if (mShowProgressText && mStatus == STATUS_SUCCESS && mFillFraction < 1f) {
            mTextPaint.setColor(color);
            // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
            // down far enough to centre the text on cy.
            float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText((int) (mFillFraction * 100) + "%", cx, baseline, mTextPaint);
        }
        // With the status view off, or while the success ring is still closing, no mark is drawn.
        if (!mShowProgressStatusView || mMarkFraction <= 0f) {
            return;
        }
        mMarkPath.reset();
        // The mark spans half the radius each way from the centre.
        float r = radius * 0.5f;
        if (mStatus == STATUS_SUCCESS) {
            // Tick: short stroke down to the bottom point, then the long stroke up.
            float x0 = cx - r, y0 = cy;
            float x1 = cx - r * 0.25f, y1 = cy + r * 0.7f;
            float x2 = cx + r, y2 = cy - r * 0.6f;
            mMarkPath.moveTo(x0, y0);
            // The first 40% of the mark fraction draws the short stroke and the other 60% the long
            // one: at 0.7, t is 0.5 and the long stroke reaches halfway to its end.
            if (mMarkFraction < 0.4f) {
                float t = mMarkFraction / 0.4f;
                mMarkPath.lineTo(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
            } else {
                float t = (mMarkFraction - 0.4f) / 0.6f;
                mMarkPath.lineTo(x1, y1);
                mMarkPath.lineTo(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
            }
        } else {
            // The cross is drawn whole; mMarkFraction only decides whether it appears.
            mMarkPath.moveTo(cx - r, cy - r);
            mMarkPath.lineTo(cx + r, cy + r);
            mMarkPath.moveTo(cx + r, cy - r);
            mMarkPath.lineTo(cx - r, cy + r);
        }
        // Drawn with the arc paint, so the mark has the ring's width, colour and round caps.
        canvas.drawPath(mMarkPath, mArcPaint);
    }

    public interface OnLoadStatusListener {
        /**
         * hasNext is true when the success animation ran.
         */
        void onLoadSuccess(boolean hasNext);

        void onLoadFailed();
    }
}
