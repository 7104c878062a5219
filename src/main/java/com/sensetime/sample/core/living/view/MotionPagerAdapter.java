/*
 * Pages a ViewPager through a copied array of motion entries, with one inflated page per entry
 * whose image animation starts as soon as the page is built. instantiateItem adds each page to the
 * container and returns the view itself as its key, so isViewFromObject matches by identity and
 * destroyItem removes that same view.
 */
package com.sensetime.sample.core.living.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.sensetime.sample.common.R;

import java.util.Arrays;

public class MotionPagerAdapter extends PagerAdapter {

  private int[] mMotions;

  public MotionPagerAdapter(int[] motions) {
    // Copying means later changes to the caller's array cannot alter the page count or the
    // entries.
    mMotions = Arrays.copyOf(motions, motions.length);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = View.inflate(container.getContext(), R.layout.common_view_motion, null);
    TextView textView = view.findViewById(R.id.txt_title);
    ImageView imageView = view.findViewById(R.id.img_image);
    int tag = mMotions[position];
    AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
    animationDrawable.start();
    container.addView(view);
    return view;
  }

  @Override
  public int getCount() {
    return mMotions == null ? 0 : mMotions.length;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
