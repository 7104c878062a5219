/*
 * Camera guide overlay. On each layout change it recomputes a centred card-shaped frame with an
 * 8:5 ratio and rebuilds a path that covers the whole view except that frame. It then notifies an
 * optional listener. onDraw fills the path with a translucent black mask and draws white L-shaped
 * marks at the frame's four corners. Stroke sizes scale with screen density relative to 1.5.
 * getCardRect exposes the frame, which stays null until the first layout.
 */
package com.sensetime.sample.core.idcard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 身份证取景框辅助界面
 */

public class OverlayView extends View {

    // 取景框宽高比
    private static final int CARD_WIDTH = 8;
    /**
     * Width to height ratio 8:5 for the guide frame.
     */
    private static final int CARD_HEIGHT = 5;

    private Rect mGuide;
    private Path mLockedBackgroundPath;
    /**
     * Density factor for stroke sizes; 1 at density 1.5, 2 at density 3.0.
     */
    private float mScale = 1;


    private static final int GUIDE_STROKE_WIDTH = 4;
    private static final float GUIDE_FONT_SIZE = 20;

    private Paint mGuidePaint = null;
    private Paint mBackgroundPaint = null;

    /**
     * Optional; called after every layout change, once mGuide holds the new frame.
     */
    private OnOverlayViewLayoutChangeListen mLayoutChangeListen;

    public interface OnOverlayViewLayoutChangeListen{
        void onOverlayViewLayoutChange();
    }

    public void setOnOverlayViewLayoutChangeListen(OnOverlayViewLayoutChangeListen listen){
        mLayoutChangeListen = listen;
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScale = getResources().getDisplayMetrics().density / 1.5f;
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A fresh path is built on each layout so an old frame never stays in the mask.
                mLockedBackgroundPath = new Path();
                mLockedBackgroundPath.addRect(new RectF(new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight())), Path.Direction.CW);

                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                mGuide = getGuideFrame(width, height);

                // The outer rectangle runs clockwise and the inner one counter-clockwise. Under
                // the path's default winding fill rule the inside of the frame nets to zero and
                // stays unpainted, leaving a clear window.
                mLockedBackgroundPath.addRect(new RectF(mGuide), Path.Direction.CCW);

                if(mLayoutChangeListen != null){
                    mLayoutChangeListen.onOverlayViewLayoutChange();
                }
            }
        });
    }

    /**
     * Null until the first layout pass, and replaced by a new Rect after each later one.
     */
    public Rect getCardRect(){
        return mGuide;
    }

    @Override
    public void onDraw(Canvas canvas) {

        canvas.save();

        // onDraw relies on a layout having happened already, since both the path and mGuide are
        // set only by the layout listener.
        canvas.drawPath(mLockedBackgroundPath, getBackgroundPaint());

        // Corner mark length is one eighth of the frame height; for a 540 px frame that is 67 px.
        int borderLength = (mGuide.bottom - mGuide.top) / 8;

        //绘制左上边框
        canvas.drawRect(guideStrokeRect(mGuide.left, mGuide.top, mGuide.left + borderLength, mGuide.top), getGuidePaint());
        canvas.drawRect(guideStrokeRect(mGuide.left, mGuide.top, mGuide.left, mGuide.top + borderLength), getGuidePaint());

        //绘制右上边框
        canvas.drawRect(guideStrokeRect(mGuide.right, mGuide.top, mGuide.right - borderLength, mGuide.top), getGuidePaint());
        canvas.drawRect(guideStrokeRect(mGuide.right, mGuide.top, mGuide.right, mGuide.top + borderLength), getGuidePaint());

        //绘制左下边框
        canvas.drawRect(guideStrokeRect(mGuide.left, mGuide.bottom, mGuide.left + borderLength, mGuide.bottom), getGuidePaint());
        canvas.drawRect(guideStrokeRect(mGuide.left, mGuide.bottom, mGuide.left, mGuide.bottom - borderLength), getGuidePaint());

        //绘制右下边框
        canvas.drawRect(guideStrokeRect(mGuide.right, mGuide.bottom, mGuide.right - borderLength, mGuide.bottom), getGuidePaint());
        canvas.drawRect(guideStrokeRect(mGuide.right, mGuide.bottom, mGuide.right, mGuide.bottom - borderLength), getGuidePaint());

        float scale = mScale;

        canvas.translate(mGuide.left + mGuide.width() / 2, mGuide.top - mGuide.height() / 10);
        canvas.restore();
    }


    private Rect guideStrokeRect(int x1, int y1, int x2, int y2) {
        // GUIDE_STROKE_WIDTH / 2 is integer 2, then scaled; at density 3.0 (mScale 2) each side
        // grows by 4 px, giving an 8 px thick mark.
        int strokeExpand = (int) (GUIDE_STROKE_WIDTH / 2 * mScale);
        Rect rect = new Rect();
        // min and max let callers give the endpoints in either order.
        rect.left = Math.min(x1, x2) - strokeExpand;
        rect.right = Math.max(x1, x2) + strokeExpand;
        rect.top = Math.min(y1, y2) - strokeExpand;
        rect.bottom = Math.max(y1, y2) + strokeExpand;
        return rect;
    }

    // 计算取景框
    private Rect getGuideFrame(int width, int height) {
        // 纵向
        int frameWidth;
        int frameHeight;
        // Portrait takes 80% of the width; for width 1080 that gives 864, and 864 / 8 * 5 = 540
        // high. Integer division happens before the multiply, so the ratio is rounded down in
        // steps of 8.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            frameWidth = (int) (width * 0.8);
            frameHeight = frameWidth / CARD_WIDTH * CARD_HEIGHT;
        }
        // 横向
        else {
            // Landscape takes 60% of the height; for height 1080 that gives 648, then 648 / 5 =
            // 129 and 129 * 8 = 1032 wide.
            frameHeight = (int) (height * 0.6);
            frameWidth = frameHeight / CARD_HEIGHT * CARD_WIDTH;
        }
        // Centres the frame; any odd remaining pixel goes to the right or bottom side.
        int frameLeft = (width - frameWidth) / 2;
        int frameTop = (height - frameHeight) / 2;

        Rect rect = new Rect(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight);
        return rect;
    }

    /**
     * Created lazily on first draw and reused after that.
     */
    private Paint getBackgroundPaint() {
        if (mBackgroundPaint != null) {
            return mBackgroundPaint;
        }
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.clearShadowLayer();
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(0xBB000000);
        // setAlpha(200) replaces the 0xBB alpha set in the colour just above it.
        mBackgroundPaint.setAlpha(200);
        return mBackgroundPaint;
    }

    private Paint getGuidePaint() {
        if (mGuidePaint != null) {
            return mGuidePaint;
        }
        mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGuidePaint.clearShadowLayer();
        mGuidePaint.setStyle(Paint.Style.FILL);
        // Opaque white fill for the corner marks, created on first use.
        mGuidePaint.setColor(getResources().getColor(android.R.color.white));
        return mGuidePaint;
    }
}
