/*
 * The whole bar is built in code with no layout file. Four child views are stacked in a
 * FrameLayout and placed only by gravity and fixed margins, so their positions never depend on one
 * another's visibility or size. Each button forwards clicks to a single listener held in a field,
 * and the public setters only change those child views. Only the back button falls back to the
 * hosting Context when no listener is set.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvodex.framework.imageload.ImageLoader;

/**
 * Title bar of the screens: a back button at the start, a close button beside it (hidden until
 * asked for), the title in the middle and an image button at the end (hidden until asked for).
 * The buttons carry a glyph so they show without any image.
 */
public class TitleBar extends FrameLayout {

    /**
     * Colour for the glyphs and the title until setTitleTextColor changes the title.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    private TextView mBackButton;
    private TextView mCloseButton;
    private TextView mTitleView;
    private ImageView mRightImageButton;

    private OnBackButtonClickListener mBackListener;
    private OnCloseButtonClickListener mCloseListener;
    private OnRightButtonClickListener mRightListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors chain here, so every construction path builds the children
        // exactly once.
        initViews();
    }

    /**
     * Converts dp to pixels for this screen's density and truncates toward zero. For example, 48
     * at density 2.0 gives 96, and 0.7 at density 1.0 gives 0.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews() {
        // This sets only a minimum, so the bar still takes a larger height if its parent gives
        // one.
        setMinimumHeight(dp(48));

        mBackButton = new TextView(getContext());
        mBackButton.setText("‹");
        mBackButton.setContentDescription("返回");
        mBackButton.setTextColor(DEFAULT_TEXT_COLOR);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mBackButton.setGravity(Gravity.CENTER);
        mBackButton.setMinWidth(dp(44));
        // MATCH_PARENT height makes the full height of the bar tappable, not only the glyph.
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        addView(mBackButton, backParams);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener of its own, a host that listens for the back button (such
                // as BaseActivity) is told.
                if (mBackListener != null) {
                    mBackListener.onBackButtonClick();
                } else if (getContext() instanceof OnBackButtonClickListener) {
                    ((OnBackButtonClickListener) getContext()).onBackButtonClick();
                }
            }
        });

        mCloseButton = new TextView(getContext());
        mCloseButton.setText("×");
        mCloseButton.setContentDescription("关闭");
        mCloseButton.setTextColor(DEFAULT_TEXT_COLOR);
        mCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mCloseButton.setGravity(Gravity.CENTER);
        mCloseButton.setMinWidth(dp(40));
        // Stays hidden until setCloseButtonVisible(true).
        mCloseButton.setVisibility(GONE);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        closeParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // The 44 dp start margin equals the back button's minimum width, so the close button sits
        // just past it. The margin is fixed, so hiding the back button leaves a gap rather than
        // moving the close button.
        closeParams.setMarginStart(dp(44));
        addView(mCloseButton, closeParams);
        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click does nothing; unlike the back button, there is no
                // fallback to the Context.
                if (mCloseListener != null) {
                    mCloseListener.onCloseButtonClick();
                }
            }
        });

        mTitleView = new TextView(getContext());
        mTitleView.setTextColor(DEFAULT_TEXT_COLOR);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT with CENTER centres the title across the whole bar, not in the space
        // between the buttons.
        titleParams.gravity = Gravity.CENTER;
        // Keeps a long title clear of the buttons on both sides.
        titleParams.leftMargin = dp(88);
        // 88 dp covers the back button's 44 dp plus the close button's 40 dp minimum widths. The
        // equal margin on the right keeps the text centred.
        titleParams.rightMargin = dp(88);
        addView(mTitleView, titleParams);

        mRightImageButton = new ImageView(getContext());
        mRightImageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRightImageButton.setContentDescription("分享");
        // 10 dp padding on each side of the 44 dp square leaves a 24 dp area in which FIT_CENTER
        // scales the image.
        mRightImageButton.setPadding(dp(10), dp(10), dp(10), dp(10));
        mRightImageButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(dp(44), dp(44));
        rightParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(mRightImageButton, rightParams);
        mRightImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightListener != null) {
                    mRightListener.onRightButtonClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        mTitleView.setTextColor(color);
    }

    /**
     * colorRes is a colour (or drawable) resource id.
     */
    public void setBackground(int colorRes) {
        // This overloads View.setBackground by argument type: an int resource id comes here, while
        // a Drawable goes to the platform method.
        setBackgroundResource(colorRes);
    }

    /**
     * Replaces the back glyph with the given icon.
     */
    public void setIconView(Drawable drawable) {
        // A null drawable leaves the glyph in place.
        if (drawable == null) {
            return;
        }
        mBackButton.setText("");
        int size = dp(24);
        // setCompoundDrawables uses the drawable's bounds as given, so the 24 dp square sets its
        // size whatever its intrinsic size.
        drawable.setBounds(0, 0, size, size);
        mBackButton.setCompoundDrawables(drawable, null, null, null);
        // The padding gives 12 + 24 + 8 = 44 dp, the same as the button's minimum width and the
        // close button's start margin.
        mBackButton.setPadding(dp(12), 0, dp(8), 0);
    }

    public void hideBackBtn() {
        // GONE leaves the title's margins as they are, so the title stays centred.
        mBackButton.setVisibility(GONE);
    }

    public void showBackBtn() {
        mBackButton.setVisibility(VISIBLE);
    }

    public void setCloseButtonVisible(boolean visible) {
        mCloseButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowRightImageButton(boolean show) {
        // This changes visibility only; the image itself comes from setRightImageButtonDrawable.
        mRightImageButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Loads the button's image from a URL.
     */
    public void setRightImageButtonDrawable(String url) {
        // A null or empty URL leaves whatever image the view already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().load15(getContext(), mRightImageButton, url);
    }

    public void setOnBackButtonClickListener(OnBackButtonClickListener listener) {
        // Setting null brings back the fallback to the Context for back clicks.
        mBackListener = listener;
    }

    public void setOnCloseButtonClickListener(OnCloseButtonClickListener listener) {
        mCloseListener = listener;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        mRightListener = listener;
    }

    /**
     * A Context that implements this receives back clicks whenever no listener is set on the bar.
     */
    public interface OnBackButtonClickListener {
        void onBackButtonClick();
    }

    public interface OnCloseButtonClickListener {
        void onCloseButtonClick();
    }

    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }
}
