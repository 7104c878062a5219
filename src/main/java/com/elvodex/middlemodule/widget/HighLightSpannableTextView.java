/*
 * Turns chosen substrings of a text view's current text into colored, optionally underlined
 * clickable spans, and can prefix a text with a vertically centered image. The substrings come
 * either from the comma-separated text_value attribute or, when that is empty, from a SpanData
 * list set with setSpanDataArrayList; addStyle runs once at construction and again on resetStyle.
 * A tap on a span reaches the ClickCallBack with a SpanData for the tapped substring.
 * setStartImageText is a separate path that acts only for the start-image style type.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvinia.ppjidailogutil.PPLogUtil;
import com.elvodex.middlemodule.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HighLightSpannableTextView extends AppCompatTextView {
    private static final int TYPE_CONTENT_TEXT = 1;
    private static final int TYPE_START_IMAGE = 0;
    /**
     * Comma-separated substrings from XML; when non-empty they take precedence over
     * mSpanDataArrayList.
     */
    private String defaultTextValue = null;
    private int defaultColor = Color.BLACK;
    private ClickCallBack mClickCallBack;
    private int startImageDes;
    /**
     * TYPE_START_IMAGE enables setStartImageText; the default is TYPE_CONTENT_TEXT.
     */
    private int styleType = TYPE_CONTENT_TEXT;
    private boolean hasUnderLine = true;
    private ArrayList<SpanData> mSpanDataArrayList = new ArrayList<>();

    public HighLightSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public HighLightSpannableTextView(Context context) {
        this(context, null);
    }

    public HighLightSpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(final Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.HighLightSpannableTextView, defStyle, 0);
        // This runs inside the constructor after super has applied the XML attributes, including
        // android:text, so getText() in addStyle sees the XML text.
        styleType = array.getInt(R.styleable.HighLightSpannableTextView_HighLightSpannableTextView_type, TYPE_CONTENT_TEXT);
        defaultTextValue = array.getString(R.styleable.HighLightSpannableTextView_HighLightSpannableTextView_text_value);
        defaultColor = array.getColor(R.styleable.HighLightSpannableTextView_HighLightSpannableTextView_default_color, defaultColor);
        hasUnderLine = array.getBoolean(R.styleable.HighLightSpannableTextView_HighLightSpannableTextView_has_under_line, hasUnderLine);
        startImageDes = array.getResourceId(R.styleable.HighLightSpannableTextView_HighLightSpannableTextView_start_image, 0);
        addStyle();
        array.recycle();
    }

    private void addStyle() {
        if (!TextUtils.isEmpty(defaultTextValue)) {
            handleData(defaultTextValue.split(","));
        } else {
            // At construction the list is empty, so without text_value nothing is styled until
            // resetStyle follows setSpanDataArrayList.
            if (mSpanDataArrayList == null || mSpanDataArrayList.size() <= 0) {
                return;
            }
            handleData(mSpanDataArrayList);
        }
    }

    private class CenteredImageSpan extends ImageSpan {

        private CenteredImageSpan(Context context, final int resourceId) {
            super(context, resourceId);
        }

        @Override
        public void draw(final Canvas canvas, final CharSequence text,
                         final int start, final int end, final float x,
                         final int top, final int y, final int bottom, final Paint paint) {
            // image to draw
            Drawable drawable = getDrawable();
            // font metrics of text to be replaced
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the image on the midpoint between ascent and descent around baseline y: with
            // y=40, ascent=-30, descent=8 and a 20 px tall image, (40+8+40-30)/2 - 10 = 19, so the
            // image spans 19 to 39 around the text center 29.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Only the first occurrence of each value is highlighted; e.g. text "Agree to Terms and
     * Privacy" with "Terms,Privacy" gives spans [9,14) and [19,26); values are matched as split,
     * so a space after a comma stays part of the value.
     */
    private void handleData(final String[] values) {
        SpannableString spannableString = new SpannableString(getText().toString().trim());
        for (int i = 0; i < values.length; i++) {
            getText().toString().trim();
            final int position = i;
            int startS = getText().toString().trim().indexOf(values[i]);
            int endS = getText().toString().trim().indexOf(values[i]) + values[i].length();
            // Skips values that are not found and empty values, since indexOf("") is 0 and start
            // then equals end.
            if (startS < 0
                    || startS >= endS
                    || endS > getText().toString().length()) {
                continue;
            }
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mClickCallBack != null) {
                        SpanData spanData = new SpanData();
                        // The callback gets a new SpanData with only text set; its data map and
                        // mObject stay empty.
                        spanData.text = values[position];
                        mClickCallBack.onClick(spanData);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Set after super, so the configured color and underline replace the default
                    // link styling.
                    super.updateDrawState(ds);//将相应范围文案的颜色改了。
                    ds.setColor(defaultColor);
                    ds.setUnderlineText(hasUnderLine);

                }
            }, getText().toString().trim().indexOf(values[i]), getText().toString().trim().indexOf(values[i]) + values[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        // LinkMovementMethod routes touch events to the ClickableSpans; without it their onClick
        // is never called.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void handleData(ArrayList<SpanData> spanDatas) {
        SpannableString spannableString = new SpannableString(getText().toString().trim());
        for (int i = 0; i < spanDatas.size(); i++) {
            final SpanData spanData = spanDatas.get(i);
            final String text = spanData.text;
            // Empty texts and texts not found in the view are logged and skipped.
            if (!TextUtils.isEmpty(text) && getText().toString().trim().indexOf(text) >= 0) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mClickCallBack != null) {
                            // The caller's own SpanData object is passed, so its data map and
                            // mObject reach the callback.
                            mClickCallBack.onClick(spanData);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);//将相应范围文案的颜色改了。
                        ds.setColor(defaultColor);
                        ds.setUnderlineText(hasUnderLine);

                    }
                }, getText().toString().trim().indexOf(text), getText().toString().trim().indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //异常 没有对应的高亮字符串
                PPLogUtil.logError(HighLightSpannableTextView.class.getSimpleName(), "没有对应的高亮字符串");
            }
        }
        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void resetStyle() {
        addStyle();
    }

    public void setStartImageText(CharSequence mText) {
        if (styleType == TYPE_START_IMAGE && !TextUtils.isEmpty(mText) && startImageDes != 0) {
            // Three spaces are prepended, and the span [0,1) swaps the first for the image while
            // the other two leave a gap; outside this branch the view's text is left unchanged.
            mText = "   " + mText;
            SpannableString spannableString = new SpannableString(mText);
            CenteredImageSpan mCenteredImageSpan = new CenteredImageSpan(getContext(), startImageDes);
            spannableString.setSpan(mCenteredImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }

    }

    /**
     * Only stored; resetStyle applies it.
     */
    public void setSpanDataArrayList(ArrayList<SpanData> mSpanDataArrayList) {
        this.mSpanDataArrayList = mSpanDataArrayList;
    }

    public void setOnClickCallBack(ClickCallBack mClickCallBack) {
        this.mClickCallBack = mClickCallBack;
    }

    public interface ClickCallBack {
        void onClick(SpanData spanData);
    }

    public static class SpanData {
        public HashMap<String, Object> data = new HashMap<>();
        public String text;
        public Object mObject;
    }
}
