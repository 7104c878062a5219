/*
 * Draws a countdown control made of three parts: a filled circle whose diameter is the smaller of
 * the view's width and height, a border arc that grows clockwise from the top as time passes, and
 * a centered text label. The constructor reads styled attributes, falling back to built-in
 * defaults, and then calls init, which builds the paints and text layout from those values. start
 * creates a CountDownTimer whose ticks update mProgress and call invalidate, so onDraw repaints
 * the arc. onFinish completes the circle and notifies the listener.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.elvodex.middlemodule.R;

/**
 * 圆型(方形)倒计时控件
 */

public class SplashCountDownView extends View {

    private static final String TAG = SplashCountDownView.class.getSimpleName();

    private static final int BACKGROUND_COLOR = 0x50555555;
    private static final int BORDER_COLOR = 0xff6adbff;
    private static final float BORDER_WIDTH = 15f;

    private static final float TEXT_SIZE = 50f;
    private static final String TEXT = "跳过";
    private static final int TEXT_COLOR = 0xffffffff;

    private int mBackgroundColor;
    private float mBorderWidth;
    private int mBorderColor;
    private String mText;
    private float mTextSize;
    private int mTextColor;

    private Paint mCirclePaint;
    private TextPaint mTextPaint;
    private Paint mBorderPaint;
    private StaticLayout mStaticLayout;

    private CountDownTimerListener mCountDownTimerListener;
    private CountDownTimer mCountDownTimer;

    /**
     * Sweep angle of the border arc in degrees, from 0 to 360, written by the timer callbacks and
     * read by onDraw.
     */
    private float mProgress = 0f;
    /**
     * Countdown length in milliseconds; start passes it to the timer and onTick divides by it.
     */
    private int mTime = 3000;

    public SplashCountDownView(Context context) {
        this(context, null);
    }

    public SplashCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        mBackgroundColor = a.getColor(R.styleable.CountDownView_background_color, BACKGROUND_COLOR);
        mBorderWidth = a.getDimension(R.styleable.CountDownView_border_width, BORDER_WIDTH);
        mBorderColor = a.getColor(R.styleable.CountDownView_border_color, BORDER_COLOR);
        mText = a.getString(R.styleable.CountDownView_cms_text);
        if (mText == null) {
            mText = TEXT;
        }
        mTextSize = a.getDimension(R.styleable.CountDownView_cms_text_size, TEXT_SIZE);
        mTextColor = a.getColor(R.styleable.CountDownView_cms_text_color, TEXT_COLOR);
        // 注意：获取自定义属性后，需要调用此方法
        a.recycle();
        // 初始化画笔画笔等
        init();
    }

    public void setTime(int mTime) {
        // Takes seconds and stores milliseconds. Inputs from 1 to 499 are multiplied, so 3 becomes
        // 3000, while 0, negatives or 600 all become 5000.
        if (mTime < 500 && mTime > 0) {
            this.mTime = mTime * 1000;
        } else {
            this.mTime = 5 * 1000;
        }
    }

    private void init() {

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setColor(mBackgroundColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setDither(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        // 文字布局，宽度为文字宽度
        int staticLayoutWidth = (int) mTextPaint.measureText(mText);
        // The layout width equals the measured text width, so the label fits on one line;
        // onMeasure reuses this layout's size.
        mStaticLayout = new StaticLayout(mText, mTextPaint, staticLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact size the view takes the text's own width and height, so the circle
            // diameter becomes the smaller of the two.
            width = mStaticLayout.getWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = mStaticLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        // p is the circle's diameter; the arc is drawn in a square of this side centered in the
        // view.
        int p = Math.min(width, height);

        canvas.drawCircle(width / 2, height / 2, p / 2, mCirclePaint);

        int center = p / 2;
        if (width > height) {
            // The square is inset by half the stroke width so the stroke stays inside it. Example:
            // width 200, height 100, border 15 gives RectF(57.5, 7.5, 142.5, 92.5); -90 starts the
            // sweep at twelve o'clock.
            canvas.drawArc(new RectF(width / 2 - center + mBorderWidth / 2, 0 + mBorderWidth / 2, width / 2 + center - mBorderWidth / 2, height - mBorderWidth / 2), -90f, mProgress, false, mBorderPaint);
        } else {
            canvas.drawArc(new RectF(0 + mBorderWidth / 2, height / 2 - center + mBorderWidth / 2, width - mBorderWidth / 2, height / 2 - mBorderWidth / 2 + center), -90f, mProgress, false, mBorderPaint);
        }

        // Moves the origin to the horizontal center and lifts it by half the text height, so the
        // CENTER-aligned paint draws the label around the view's middle.
        canvas.translate(width / 2, height / 2 - mStaticLayout.getHeight() / 2);
        mStaticLayout.draw(canvas);
    }


    public void stop() {
        if (mCountDownTimer == null) {
            return;
        }
        // onFinish is invoked directly, so the arc jumps to 360 and onFinishCount fires before the
        // timer is cancelled; cancel skips both.
        mCountDownTimer.onFinish();
        mCountDownTimer.cancel();
    }

    public void cancel() {
        if (mCountDownTimer == null) {
            return;
        }
        mCountDownTimer.cancel();
    }

    public void start() {
        if (mCountDownTimerListener != null) {
            mCountDownTimerListener.onStartCount();
        }
        // The timer ticks every 36 ms, so the arc advances in small steps.
        mCountDownTimer = new CountDownTimer(mTime, 36) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Example: mTime 3000 with 1500 ms left gives (1500 / 3000) * 360 = 180 degrees, a
                // half circle.
                mProgress = (((float) (mTime - millisUntilFinished)) / mTime) * 360;
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick can leave the arc short of full, so finishing sets it to exactly
                // 360.
                mProgress = 360;
                invalidate();
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onFinishCount();
                }
            }
        };

        mCountDownTimer.start();
    }


    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.mCountDownTimerListener = listener;
    }

    /**
     * onStartCount runs synchronously inside start; onFinishCount runs from the timer's finish or
     * from stop.
     */
    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }
}
