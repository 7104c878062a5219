/*
 * Shows a dismissible one-line announcement strip built from a list of MarqueeDetailBean items, in
 * one of three modes chosen by a reveal-way code: a vertically cycling view, a horizontally
 * scrolling BulletinView, or a single static TextView holding all texts joined together.
 * setMarqueeViewData splits the beans into parallel text and link lists, shows only one of the
 * three child views, and styles it from the map given to setTextViewLayoutParamHashMap. In every
 * mode a tap resolves to an index into the link list, and the link at that index goes to the
 * OnItemClickListener. setLeftIcon and setTextViewLayoutParamHashMap only store values, so they
 * must be called before setMarqueeViewData to take effect.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.framework.utils.StringUtil;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.MarqueeDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CmsRecMarquee extends FrameLayout {
    private static final String TAG = "CmsRecMarquee";

    /**
     * The view inflated as cms_rec_marquee_vertical, used for REVEALWAY_01; its interval is set in
     * milliseconds.
     */
    private ADTextView mMarqueeView;
    public static final String CMS_TYPE_MARQUEE_1 = "REVEALWAY_01";
    public static final String CMS_TYPE_MARQUEE_3 = "REVEALWAY_03";

    private BulletinView mBulletinView;
    private TextView mStatic;
    private ImageView mLeftImage;
    private OnItemClickListener mItemClickListener;
    /**
     * Optional styling keyed by "textColor" (a string passed to Color.parseColor) and "textSize"
     * (a float in sp); read again on every setMarqueeViewData call.
     */
    private Map<String, String> mTextViewLayoutParamHashMap;

    /**
     * Zero means keep whatever drawable the layout gives the left image.
     */
    private int mLeftIconResID;

    public CmsRecMarquee(@NonNull Context context) {
        this(context, null);
    }

    public CmsRecMarquee(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmsRecMarquee(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this FrameLayout, so the
        // lookups below search this widget's own tree.
        View view = View.inflate(getContext(), R.layout.cms_rec_marquee_view, this);
        ImageView rightImage = view.findViewById(R.id.cms_rec_marquee_right);
        mLeftImage = view.findViewById(R.id.cms_rec_marquee_left);
        mMarqueeView = view.findViewById(R.id.cms_rec_marquee_vertical);
        mBulletinView = view.findViewById(R.id.cms_rec_marquee_horizatal);
        mStatic = view.findViewById(R.id.cms_rec_marquee_static);

        // The right image acts as a close button: it halts horizontal scrolling first so the
        // hidden view does not keep animating, then hides the whole strip.
        rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                setVisibility(GONE);
            }
        });
    }

    public ImageView getLeftImage() {
        return mLeftImage;
    }

    public void setMarqueeViewData(String revealWay, int delayTime, List<MarqueeDetailBean> marqueeDetailBeans) {
        // A null or empty list hides the whole strip.
        if (marqueeDetailBeans == null || marqueeDetailBeans.size() == 0) {
            setVisibility(GONE);
            return;
        }

        final List<String> contents = new ArrayList<>();
        final List<String> links = new ArrayList<>();

        // Null beans are skipped, but text and link are always added together, so index i in
        // contents and links refers to the same bean; every click handler relies on this pairing.
        for (MarqueeDetailBean bean : marqueeDetailBeans) {
            if (bean == null) {
                continue;
            }
            contents.add(bean.getText());
            links.add(bean.getHyperlink());
        }

        // Reached only when every bean was null; the strip's visibility is left as it was.
        if (contents.size() == 0) {
            return;
        }

        setVisibility(VISIBLE);

        if (mLeftIconResID != 0){
            mLeftImage.setImageDrawable(mLeftImage.getResources().getDrawable(mLeftIconResID));
        }
        mLeftImage.setVisibility(VISIBLE);

        // Any reveal way other than the two constants, including null, falls through to the static
        // mode.
        if (CMS_TYPE_MARQUEE_1.equals(revealWay)) {
            setupUpDownScrollMarquee(delayTime, contents, links);
            refreshTextViewLayoutParam(mMarqueeView);
        } else if(CMS_TYPE_MARQUEE_3.equals(revealWay)){
            setupLeftRightScrollMarquee(delayTime, contents, links);
            refreshTextViewLayoutParam(mBulletinView);
        }else {
            setupNoScrollMarquee(contents, links);
            refreshTextViewLayoutParam(mStatic);
        }
    }

    /** 上下滚动的跑马灯 */
    private void setupUpDownScrollMarquee(int delayTime, final List<String> contents, final List<String> links) {
        stop();
        mBulletinView.setVisibility(GONE);
        mStatic.setVisibility(GONE);
        mMarqueeView.setVisibility(VISIBLE);
        // delayTime is taken as seconds, e.g. 3 becomes an interval of 3000 ms.
        mMarqueeView.setInterval(delayTime * 1000);
        mMarqueeView.setTexts(convertMarqueeData(contents));
        mMarqueeView.setOnItemClickListener(new ADTextView.OnItemClickListener() {
            @Override
            public void onClick(int position, String text) {
                handleOnClickMarqueeView(position, links);
            }
        });
    }

    /**
     * Wraps each text in an ADEntity with empty strings for the other two fields, keeping the
     * order so the position reported on click still indexes links.
     */
    private List<ADEntity> convertMarqueeData(List<String> contents) {
        List<ADEntity> entities = new ArrayList<>();

        if (contents == null || contents.isEmpty()) {
            return entities;
        }

        for (int i = 0; i < contents.size(); i++) {
            entities.add(new ADEntity("", contents.get(i),""));
        }

        return entities;
    }

    private void setupLeftRightScrollMarquee(int delayTime, final List<String> contents, final List<String> links) {
        mMarqueeView.setVisibility(GONE);
        mStatic.setVisibility(GONE);
        mBulletinView.setVisibility(VISIBLE);

        mBulletinView.setOnItemClickListener(new BulletinView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                handleOnClickMarqueeView(position, links);
            }
        });

        // Zero or negative values fall back to 10, which goes to setSpeed as is rather than being
        // converted to milliseconds.
        if (delayTime <= 0){
            delayTime = 10;
        }

        mBulletinView.setSpeed(delayTime);
        mBulletinView.setData(contents);
    }

    /**
     * All texts are concatenated with no separator, e.g. ["Sale", "today"] shows "Saletoday", and
     * a tap always resolves to the first bean's link.
     */
    private void setupNoScrollMarquee(final List<String> contents, final List<String> links) {
        stop();
        mMarqueeView.setVisibility(GONE);
        mBulletinView.setVisibility(GONE);
        mStatic.setVisibility(VISIBLE);

        String content = "";
        for (int i =0 ; i < contents.size() ; i++){
            content+=contents.get(i);
        }

        mStatic.setText(content);
        mStatic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnClickMarqueeView(0, links);
            }
        });
    }

    /**
     * Only positions inside links and non-empty links are reported; e.g. position 2 with two
     * links, or a bean whose hyperlink is empty, produces no callback.
     */
    private void handleOnClickMarqueeView(final int position, final List<String> links) {
        if (mItemClickListener != null
                && position < links.size() && position >= 0) {

            String url = links.get(position);
            if (StringUtil.isEmpty(url)) {
                return;
            }

            mItemClickListener.onItemClick(url,position);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Only the horizontal view is stopped, and only while it is visible; the vertical view and the
     * static text have no stop step here.
     */
    public void stop() {
        if (mBulletinView.getVisibility() == VISIBLE) {
            mBulletinView.stopScroll();
        }
    }

    /**
     * 跑马灯字体颜色和字号
     */
    private void refreshTextViewLayoutParam(TextView textView) {
        // A null or empty map leaves the view's current look; a non-empty textColor is applied,
        // and textSize is parsed as a float, with zero ignored, parse failures printed and
        // skipped, and setTextSize(float) reading the value as sp.
        if (mTextViewLayoutParamHashMap != null && mTextViewLayoutParamHashMap.size() > 0) {
            if (mTextViewLayoutParamHashMap.containsKey("textColor")) {
                String textColor = mTextViewLayoutParamHashMap.get("textColor");
                if (!StringUtil.isEmpty(textColor)) {
                    textView.setTextColor(Color.parseColor(textColor));
                }
            }

            if (mTextViewLayoutParamHashMap.containsKey("textSize")) {
                try {
                    float textSize = Float.parseFloat(mTextViewLayoutParamHashMap.get("textSize"));
                    if (textSize != 0) {
                        textView.setTextSize(textSize);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void setTextViewLayoutParamHashMap(Map<String, String> textViewLayoutParamHashMap) {
        this.mTextViewLayoutParamHashMap = textViewLayoutParamHashMap;
    }

    public interface OnItemClickListener {
        void onItemClick(String url, int position);
    }

    public void setLeftIcon(int resID){
        mLeftIconResID = resID;
    }
}
