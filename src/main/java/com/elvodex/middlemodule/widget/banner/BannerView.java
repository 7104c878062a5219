package com.elvodex.middlemodule.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.elvodex.framework.imageload.ImageLoader;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.middlemodule.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 图片轮播控
 */
public class BannerView extends FrameLayout {
    /**
     * Pages come straight from mInfoList. Returning POSITION_NONE makes the pager treat every page
     * as removed whenever the data changes, so pages are always rebuilt rather than reused.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mInfoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object resId = mInfoList.get(position).url;

            // Each page is newly built for its position and added to the container. The view
            // itself is returned as the page key, which isViewFromObject compares by identity.
            ImageItemView view = new ImageItemView(getContext());
            view.setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            view.setImageURI(resId);
            container.addView(view);

            final ImageItemView tempView = view;
            view.setImageOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position reported is the adapter position this page was created for.
                        // The ImageView is passed so the listener can use the tapped image.
                        mListener.onImageClick(position, tempView.getImageView());
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageItemView) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * The mask is added after the image, so it draws on top and receives the touches; that is why
     * the click listener goes on the mask and not on the image.
     */
    private class ImageItemView extends FrameLayout {

        private ImageView mImageView;
        private View mMaskView;

        public ImageItemView(Context context) {
            super(context);
            addImageView();
            addMaskView();
        }

        private void addImageView() {
            LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            mImageView = new ImageView(getContext());
            mImageView.setScaleType(ScaleType.CENTER_CROP);
            mImageView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            // Shows a placeholder until the loader replaces the image.
            mImageView.setImageResource(R.color.wb_ocr_white);
            addView(mImageView, param);
        }

        private void addMaskView() {
            LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            mMaskView = new View(getContext());
            mMaskView.setBackgroundResource(R.drawable.action_sheet_panel_list_selector_bg);
            addView(mMaskView, param);
        }

        public void setImageURI(Object uri) {
            setImageUri(mImageView, uri);
        }

        public void setImageOnClickListener(OnClickListener listener) {
            mMaskView.setOnClickListener(listener);
        }

        public ImageView getImageView() {
            return mImageView;
        }

    }

    /**
     * Advances one page, updates the indicator and scrolls with animation, then re-posts itself
     * unless stopImageCycle has set mIsStop. mCurrentPosition can pass the last index here;
     * setSelectedIndicator ignores that value, and onPageSelected later folds the position back
     * with modulo.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCurrentPosition++;
            mIndicatorLayout.setSelectedIndicator(mCurrentPosition);
            mImageViewPager.setCurrentItem(mCurrentPosition, true);
            if (!mIsStop) {
                startImageCycle();
            }
        }
    };

    /**
     * url is handed to the image loader as is, and null skips loading. value, statisticsCode and
     * needLogin are not read in this class.
     */
    public static class ImageInfo {
        public Object url;// 图片网络资源
        public Object value;// 对应点击事件中的值
        public String title;
        public String statisticsCode;// 统计编号
        public boolean needLogin;// 是否需要登录
    }

    private LoopViewPager mImageViewPager = null;
    private TextView mImageTitleView;
    private IndicatorLayout mIndicatorLayout;

    private Drawable mDefaultDrawable;

    private ArrayList<ImageInfo> mInfoList = new ArrayList<ImageInfo>();
    private ImageCycleListener mListener;
    private BannerAdapter mBannerAdapter;
    protected int mCurrentPosition;
    /**
     * Passed to FixedSpeedScroller when setScrollSpeed installs it.
     */
    protected int mScrollSpeed = 450;

    /**
     * In milliseconds, because it goes straight to postDelayed.
     */
    private int mCycleDuration = 5 * 1000;// Default duration time between cycle;

    /**
     * Set by dispatchTouchEvent and read only through isTouchDown.
     */
    private boolean mIsTouchDown = false;

    /**
     * Checked by the runnable after each step to decide whether to schedule the next one.
     */
    private boolean mIsStop = false;
    private boolean mIsShowTitleView = true;

    private boolean mCanAutoScroll = true;

    private OnPageChangeListener mChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Maps the pager position into the list range, e.g. position 4 with 3 items gives 1.
            // This requires a non-empty list, which setImageResources ensures before it attaches
            // this listener. An empty title hides the title bar; otherwise mIsShowTitleView
            // decides.
            mCurrentPosition = position % mInfoList.size();
            String title = mInfoList.get(mCurrentPosition).title;
            if (StringUtil.isEmpty(title)) {
                mImageTitleView.setVisibility(View.GONE);
            } else {
                mImageTitleView.setText(title);
                if (mIsShowTitleView) {
                    mImageTitleView.setVisibility(View.VISIBLE);
                } else {
                    mImageTitleView.setVisibility(View.GONE);
                }

            }
            mIndicatorLayout.setSelectedIndicator(mCurrentPosition);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /** 指示器样式 **/
    public static final int INDICATOR_STYLE_CENTER = 1;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 设置是否可以自动轮播
     */
    public void setCanAutoScroll(boolean canAutoScroll) {
        mCanAutoScroll = canAutoScroll;
    }

    private void initViews() {
        addImageViewPager();
        addImageTitleView();
        addImageIndicatorView();
    }

    public void setIndicatorStyle(int style) {
        if (style == INDICATOR_STYLE_CENTER) {
            setIndicatorStyleCenter();
        }
    }

    /**
     * 每个图片停留的时间
     **/
    public void setCycleDuration(int second) {
        // Converts seconds to milliseconds, e.g. 3 becomes 3000. Zero or negative values are
        // ignored, so the previous duration stays.
        if (second > 0) {
            mCycleDuration = second * 1000;
        }
    }

    /**
     * Reads and writes back the params set in addImageIndicatorView, so it must run after
     * initViews.
     */
    private void setIndicatorStyleCenter() {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mIndicatorLayout.setLayoutParams(params);
    }

    /**
     * 是否显示标题（分类）
     **/
    public void setIsShowImageTitleView(boolean isShowTitle) {
        // Forces the title bar visible or gone right away, even when the current item has no
        // title; the next page change applies the empty-title rule again.
        mIsShowTitleView = isShowTitle;
        if (isShowTitle) {
            mImageTitleView.setVisibility(View.VISIBLE);
        } else {
            mImageTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Added first, so the title and indicator added later are drawn on top of the pages.
     */
    private void addImageViewPager() {
        mImageViewPager = new LoopViewPager(getContext());
        mImageViewPager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // Any touch other than release or cancel stops the timer. Release restarts it only
                // when auto-scroll is allowed. Returning false leaves the event to the pager, so
                // swiping still works.
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    stopImageCycle();
                } else if (mCanAutoScroll) {
                    startImageCycle();
                }
                return false;
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mImageViewPager, params);
    }

    private void addImageTitleView() {
        mImageTitleView = new TextView(getContext());
        mImageTitleView.setGravity(Gravity.CENTER_VERTICAL);
        mImageTitleView.setBackgroundColor(getResources().getColor(R.color.image_cycle_view_text_bg));
        mImageTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.font_size_small));
        mImageTitleView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.image_cycle_view_title_paddingLeft), 0, 0, 0);
        mImageTitleView.setTextColor(getResources().getColor(R.color.image_cycle_view_text_color));
        // Hidden until setImageResources or a page change supplies a title.
        mImageTitleView.setVisibility(View.INVISIBLE);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getResources()
                .getDimensionPixelSize(R.dimen.image_cycle_view_title_height));
        params.gravity = Gravity.BOTTOM;
        addView(mImageTitleView, params);
    }

    private void addImageIndicatorView() {
        mIndicatorLayout = new IndicatorLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.image_cycle_view_indicator_height));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(mIndicatorLayout, params);
    }

    /**
     * 没显示之前的背景图
     */
    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
    }

    /**
     * 开始滚动广告
     */
    public void startImageCycle() {
        // Cancelling any pending post first means repeated calls never queue two runnables.
        // mIsStop is cleared afterwards so the runnable keeps re-posting.
        if (!isValid())
            return;
        stopImageCycle();
        postDelayed(runnable, mCycleDuration);
        mIsStop = false;
    }

    /**
     * 停止滚动广告
     */
    public void stopImageCycle() {
        // Besides removing the pending post, the flag stops a runnable that is already running
        // from re-posting itself.
        mIsStop = true;
        removeCallbacks(runnable);
    }

    protected boolean isValid() {
        if (mImageViewPager == null)
            return false;
        // With zero or one image there is nothing to cycle, so startImageCycle does nothing.
        if (mInfoList.size() == 0 || mInfoList.size() == 1)
            return false;
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending post so the runnable does not keep firing while the view is off
        // screen.
        stopImageCycle();
    }


    public void setImageResources(ArrayList<ImageInfo> data, ImageCycleListener listener) {
        // A null or empty list is ignored, so the previous images, listener and adapter stay in
        // place.
        if (data == null || data.isEmpty()) {
            return;
        }
        mListener = listener;
        // Copies the list contents, so later changes to the caller's list do not affect paging;
        // the ImageInfo objects themselves are shared.
        mInfoList.clear();
        mInfoList.addAll(data);
        mIndicatorLayout.setupIndicator(data);

        // reset title view status
        String title = mInfoList.get(0).title;
        if (StringUtil.isEmpty(title)) {
            mImageTitleView.setVisibility(View.INVISIBLE);
        } else {
            mImageTitleView.setText(title);
            if (mIsShowTitleView) {
                mImageTitleView.setVisibility(View.VISIBLE);
            } else {
                mImageTitleView.setVisibility(View.GONE);
            }
        }

        // A new adapter each time makes the pager rebuild all pages for the new data.
        mBannerAdapter = new BannerAdapter();
        mImageViewPager.setAdapter(mBannerAdapter);

        // Keeps every page alive, so cycling never re-creates a page or reloads its image.
        mImageViewPager.setOffscreenPageLimit(mInfoList.size());

        if (mChangeListener != null) {
            // Removing before adding keeps the listener registered once across repeated calls.
            mImageViewPager.removeOnPageChangeListener(mChangeListener);
        }
        mImageViewPager.addOnPageChangeListener(mChangeListener);

        setScrollSpeed();

        // 设置定时滚动
        if (mCanAutoScroll) {
            startImageCycle();
        }
    }

    /**
     * Uses reflection to replace ViewPager's private scroller with one built from mScrollSpeed.
     * Any failure is caught, and the pager keeps its default scroller.
     */
    private void setScrollSpeed() {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            AccelerateDecelerateInterpolator sInterpolator = new AccelerateDecelerateInterpolator();
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), sInterpolator,
                    mScrollSpeed);
            mScroller.set(mImageViewPager, scroller);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public interface ImageCycleListener {
        /**
         * 图片点击事件
         */
        void onImageClick(int position, View imageView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records press state before the event is passed on, so it is tracked even when a child
        // handles the touch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mIsTouchDown = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsTouchDown = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 检查是否按下
     */
    public boolean isTouchDown() {
        return mIsTouchDown;
    }

    private class IndicatorLayout extends LinearLayout {
        public IndicatorLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        /**
         * Rebuilds the row from scratch. With fewer than two items no indicators are shown, which
         * matches isValid not cycling. The first indicator starts selected, and every later one is
         * spaced by the gap as a left margin.
         */
        public void setupIndicator(ArrayList<ImageInfo> data) {
            removeAllViews();
            int size = data.size();
            if (size <= 1)
                return;

            int indicatorItemSize = getResources().getDimensionPixelSize(
                    R.dimen.image_cycle_view_indicator_item_size);
            int indicatorItemGap = getResources().getDimensionPixelSize(
                    R.dimen.image_cycle_view_indicator_item_gap);
            for (int i = 0; i < size; ++i) {
                ImageView indicator = new ImageView(getContext());
                indicator.setScaleType(ScaleType.CENTER_CROP);
                LayoutParams params = new LayoutParams(indicatorItemSize, indicatorItemGap);
                params.gravity = Gravity.CENTER;
                if (i == 0) {
                    indicator.setImageResource(R.drawable.bg_line_indictor_on);
                } else {
                    indicator.setImageResource(R.drawable.bg_line_indictor_off);
                    params.leftMargin = indicatorItemGap;
                }
                addView(indicator, params);
            }
        }

        public void setSelectedIndicator(int currentPostion) {
            int nChild = getChildCount();
            // Positions at or beyond the child count are ignored. This covers the runnable's
            // position running past the last index and the empty row used for one item.
            if (nChild <= currentPostion)
                return;
            ImageView view = null;
            for (int i = 0; i < nChild; ++i) {
                view = (ImageView) getChildAt(i);
                if (i == currentPostion) {
                    view.setImageResource(R.drawable.bg_line_indictor_on);
                } else {
                    view.setImageResource(R.drawable.bg_line_indictor_off);
                }
            }
        }
    }

    /**
     * A null resource leaves the placeholder in place.
     */
    private void setImageUri(ImageView imageView, Object resId) {
        if (resId == null) {
            return;
        }
        ImageLoader.getInstance().load15(imageView.getContext(), imageView, resId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts cycling after a re-attach; isValid still blocks lists with fewer than two
        // images.
        if (mCanAutoScroll) {
            startImageCycle();
        }
    }
}
