/*
 * Splash advertisement made of an inflated layout holding an image and a SplashCountDownView.
 * setSplashData stores the ad target, title and stat code, loads the image from the cache file for
 * its URL and starts the countdown. When the countdown finishes, the listener's onHandleNextStep
 * is called. Tapping the image passes the ad target to onClickAdView and cancels the countdown,
 * while tapping the countdown stops it.
 */
package com.elvodex.middlemodule.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvodex.framework.imageload.ImageLoader;
import com.elvodex.middlemodule.R;

/**
 * Description：启动页广告
 */
public class SplashAdView extends FrameLayout {

    private ImageView mSplashView;
    private OnClickSplashViewListener mListener;
    private SplashCountDownView mCountDownView;
    /**
     * Target passed to onClickAdView; while it is empty, taps on the image are ignored.
     */
    private String mAdUrl;

    private String mTitle;

    private String mStatCode;

    public SplashAdView(@NonNull Context context) {
        this(context,null);
    }

    public SplashAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SplashAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added, so its root becomes a child of
        // this FrameLayout.
        View view = View.inflate(getContext(), R.layout.splash_ad_layout,null);
        addView(view);

        mSplashView = (ImageView) view.findViewById(R.id.cms_splash_ad);
        mSplashView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnClickSplashView();
            }
        });

        mCountDownView = (SplashCountDownView) view.findViewById(R.id.cms_splash_count_down_view);
        mCountDownView.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                mCountDownView.stop();
            }
        });
        // Only the finish event is handled; onStartCount does nothing.
        mCountDownView.setCountDownTimerListener(new SplashCountDownView.CountDownTimerListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                if(mListener != null){
                    mListener.onHandleNextStep();
                }
            }
        });
    }

    public void setSplashData(String url, String adUrl, int timer, String title, String statCode){
        this.mAdUrl = adUrl;
        this.mTitle = title;
        this.mStatCode = statCode;

        // The image step hides the whole view for an empty URL, but the countdown is still set up
        // afterwards with the given timer.
        setupSplashImage(url);
        setupCountDownTime(timer);
    }

    private void setupSplashImage(String url) {
        if(TextUtils.isEmpty(url)){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // The image is loaded from the loader's cache file for the URL, not from the URL itself.
        ImageLoader.getInstance().load15(getContext(),mSplashView,ImageLoader.getInstance().getCacheFile(url));
    }

    private void setupCountDownTime(int time){
        // A timer of zero or less hides the countdown without starting it.
        if(time <= 0 ){
            mCountDownView.setVisibility(GONE);
            return;
        }

        mCountDownView.setVisibility(VISIBLE);
        mCountDownView.setTime(time);
        mCountDownView.start();
    }

    private void handleOnClickSplashView(){

        // Without a listener or an ad target a tap does nothing, and the countdown keeps its
        // state.
        if(mListener == null){
            return;
        }

        if(TextUtils.isEmpty(mAdUrl)){
            return;
        }

        mListener.onClickAdView(mAdUrl, mTitle, mStatCode);

        // Once the ad has been handed off, the countdown is cancelled and hidden.
        mCountDownView.cancel();
        mCountDownView.setVisibility(GONE);
    }

    public void setOnClickSplashViewListener(OnClickSplashViewListener listener){
        this.mListener = listener;
    }

    public interface OnClickSplashViewListener{
        void onClickAdView(String url, String title, String stat);
        void onHandleNextStep();
    }

}
