/*
 * Loading dialog built on GenericDialog. The constructor makes the root view an 80 dp square with
 * a translucent dialog background and fills it with a looping Lottie animation from bundled
 * assets. show starts the animation and dismiss cancels it, so it plays only while the dialog is
 * shown. The progress and text setters act on mTextView and return at their null check while it
 * has not been created.
 */
package com.elvodex.middlemodule.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvodex.framework.utils.DisplayUtil;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.widget.dialog.GenericDialog;

public class ProgressDialog extends GenericDialog {

    /**
     * Divisor for the percentage; it starts at 100 and is replaced by setMaxProgress or the
     * two-argument setProgress.
     */
    private int mMaxProgress = 100;
    private TextView mTextView;
    private LottieAnimationView lottiAnimationView;

    public ProgressDialog(Context context) {
        super(context);
        // The 80 dp size is converted to pixels for the screen density. The 0.85 alpha set below
        // dims the whole root, content included.
        FrameLayout.LayoutParams params = new FrameLayout
                .LayoutParams(DisplayUtil.dip2px(getContext(), 80), DisplayUtil.dip2px(getContext(), 80));
        mRootView.setLayoutParams(params);
        mRootView.setBackgroundResource(R.drawable.common_dialog_bg);
        mRootView.setAlpha(0.85f);
        initProgressLayout2();
    }

    private void initProgressLayout() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        addContentView(frameLayout, new LinearLayout.LayoutParams(-1, -1));

        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        lp.gravity = Gravity.CENTER;
        frameLayout.addView(ll, lp);

        CircleProgressBar progressBar = new CircleProgressBar(getContext());
        progressBar.setCircleBackgroundEnabled(false);
        progressBar.setProgressStokeWidth(1);
        progressBar.setColorSchemeResources(R.color.white);
        int px = DisplayUtil.dip2px(getContext(), 60);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(px, px);
        lp1.gravity = Gravity.CENTER;
        ll.addView(progressBar, lp1);

        mTextView = new TextView(getContext());
        mTextView.setTextColor(ResourceUtil.getColor(R.color.common_color_6b6d74));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(getContext(), 14));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setVisibility(View.GONE);
        mTextView.setText(ResourceUtil.getString(R.string.loading));
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-1, -2);
        lp2.gravity = Gravity.CENTER;

        ll.addView(mTextView, lp2);
    }


    public void initProgressLayout2() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        // A full-size frame holds the animation so that it fills the 80 dp root.
        addContentView(frameLayout, new LinearLayout.LayoutParams(-1, -1));
        lottiAnimationView = new LottieAnimationView(getContext());
        // Both are asset paths: the folder supplies the images that the JSON animation refers to.
        lottiAnimationView.setImageAssetsFolder("images2");
        lottiAnimationView.setAnimation("loading_data.json");
        // Infinite repeat keeps the animation looping until dismiss cancels it.
        lottiAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        frameLayout.addView(lottiAnimationView);

    }

    public void setMaxProgress(int maxProgress) {
        if (mTextView == null) {
            return;
        }
        mTextView.setVisibility(View.GONE);
        mMaxProgress = maxProgress;
    }

    public void setProgress(int current, int maxProgress) {
        if (mTextView == null) {
            return;
        }
        mTextView.setVisibility(View.GONE);
        mMaxProgress = maxProgress;
        int progress = current * 100 / mMaxProgress;
        mTextView.setText( ResourceUtil.getString(R.string.loading));
    }

    public void setProgressText(String text) {
        if (mTextView == null) {
            return;
        }
        // Empty text hides the label and leaves the earlier text in place.
        if (StringUtil.isEmpty(text)) {
            mTextView.setVisibility(View.GONE);
            return;
        }
        mTextView.setVisibility(View.GONE);
        mTextView.setText(StringUtil.toText((Object) text));
    }

    public void setProgress(int current) {
        if (mTextView == null) {
            return;
        }
        mTextView.setVisibility(View.GONE);
        int progress = current * 100 / mMaxProgress;
        mTextView.setText( ResourceUtil.getString(R.string.loading));
    }

    public void setTextVisibility(int visibility){
        if (mTextView == null) {
            return;
        }
    }

    @Override
    public void show() {
        // The animation starts only after the dialog is shown, and the null check covers a Lottie
        // view that was not created.
        super.show();
        if(lottiAnimationView!=null){
            lottiAnimationView.playAnimation();
        }

    }

    @Override
    public void dismiss() {
        // Cancelling ends the infinite loop, so it does not keep running after the dialog closes.
        super.dismiss();
        if(lottiAnimationView!=null){
            lottiAnimationView.cancelAnimation();
        }
    }
}
