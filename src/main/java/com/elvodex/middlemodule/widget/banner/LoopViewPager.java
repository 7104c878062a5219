/*
 * LoopAdapterWrapper sits between the caller's adapter and ViewPager. ViewPager only ever sees
 * inner positions, which count the two copy pages. Every override converts between inner positions
 * and the caller's real ones. Outside page-change listeners are kept in mListeners and reached
 * only through mInnerListener, which converts positions, suppresses the repeated selection a jump
 * causes, and performs the jump from a copy back to the original.
 */
package com.elvodex.middlemodule.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that pages round in a circle. The adapter's pages get a copy of the last page in
 * front and a copy of the first page behind; reaching a copy jumps to the page it copies, so
 * paging on from the last page shows the first one. Positions in and out (setCurrentItem,
 * getCurrentItem, page-change listeners) are the adapter's own; setCurrentItem(getCount()) moves
 * forward onto the first page.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Null when there is no adapter; otherwise it wraps the adapter last passed to setAdapter.
     */
    private LoopAdapterWrapper mWrapper;
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This calls super directly because the override below only stores listeners in
        // mListeners. The field initialiser for mInnerListener has already run by this point.
        super.addOnPageChangeListener(mInnerListener);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (mWrapper != null) {
            // The old wrapper stops observing its adapter, so changes to that adapter no longer
            // refresh this pager.
            mWrapper.detach();
        }
        mWrapper = adapter == null ? null : new LoopAdapterWrapper(adapter);
        super.setAdapter(mWrapper);
        if (mWrapper != null && mWrapper.isLooping()) {
            // Inner position 1 is the real first page, because inner 0 holds the copy of the last
            // page.
            super.setCurrentItem(1, false);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        // Callers always get back their own adapter, never the wrapper.
        return mWrapper == null ? null : mWrapper.mReal;
    }

    @Override
    public int getCurrentItem() {
        // With 3 real pages the inner positions are 0 to 4; inner 1 and inner 4 both report 0, and
        // inner 0 reports 2.
        return mWrapper == null ? super.getCurrentItem() : mWrapper.toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // With fewer than two pages there are no copies, so positions pass through unchanged.
        if (mWrapper == null || !mWrapper.isLooping()) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        int count = mWrapper.realCount();
        int inner;
        if (item == count) {
            // One past the last page: the copy of the first page, reached by moving forward.
            inner = count + 1;
        } else if (item == -1) {
            // -1 targets the copy of the last page at inner 0, so moving back from the first page
            // scrolls backward.
            inner = 0;
        } else {
            // Any other value wraps into range. With count 3, item 4 gives 1 and so inner 2; item
            // -2 gives ((-2 % 3) + 3) % 3 = 1, also inner 2.
            inner = ((item % count) + count) % count + 1;
        }
        super.setCurrentItem(inner, smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // ViewPager never holds these; mInnerListener calls them with real positions.
        mListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        mListeners.clear();
    }

    private final OnPageChangeListener mInnerListener = new OnPageChangeListener() {
        // Holds the last real position passed on; starting at -1 means the first selection is
        // always passed on.
        private int mLastReported = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int real = mWrapper == null ? position : mWrapper.toReal(position);
            // The loop runs over a copy, so a listener may add or remove listeners during its
            // callback.
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }
            // A copy page that has settled is swapped for the page it copies.
            if (positionOffset == 0f && mWrapper != null && mWrapper.isLooping() && mWrapper.isCopy(position)) {
                // toInner(real) gives the original of the copy. With 3 pages, settling on inner 4
                // gives real 0 and so inner 1. The jump has no animation because both positions
                // show the same real page.
                LoopViewPager.super.setCurrentItem(mWrapper.toInner(real), false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int real = mWrapper == null ? position : mWrapper.toReal(position);
            // The repeat is dropped only while looping; without copies, every selection is passed
            // on.
            if (real == mLastReported && mWrapper != null && mWrapper.isLooping()) {
                // The jump from a copy to its original selects the same page again.
                return;
            }
            mLastReported = real;
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageSelected(real);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump also happens here, in case no onPageScrolled call reported an offset of
            // exactly 0 while on a copy.
            if (state == SCROLL_STATE_IDLE && mWrapper != null && mWrapper.isLooping()) {
                int inner = LoopViewPager.super.getCurrentItem();
                if (mWrapper.isCopy(inner)) {
                    LoopViewPager.super.setCurrentItem(mWrapper.toInner(mWrapper.toReal(inner)), false);
                }
            }
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Wraps the real adapter with the two copy pages; positions of the copies map to the real
     * pages they copy.
     */
    private final class LoopAdapterWrapper extends PagerAdapter {
        final PagerAdapter mReal;
        /**
         * Any change in the real adapter refreshes the wrapper, which tells the ViewPager;
         * getCount then reflects the new number of pages, copies included.
         */
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        LoopAdapterWrapper(PagerAdapter real) {
            mReal = real;
            mReal.registerDataSetObserver(mObserver);
        }

        void detach() {
            mReal.unregisterDataSetObserver(mObserver);
        }

        int realCount() {
            return mReal.getCount();
        }

        boolean isLooping() {
            // With one page or none, the wrapper adds no copies and maps positions straight
            // through.
            return realCount() > 1;
        }

        boolean isCopy(int inner) {
            return isLooping() && (inner == 0 || inner == realCount() + 1);
        }

        int toReal(int inner) {
            int count = realCount();
            if (!isLooping()) {
                return inner;
            }
            // Java's % keeps the sign of the left operand. With count 3, inner 0 gives -1, which
            // is lifted to 2, the last page; inner 4 gives 3 % 3 = 0.
            int real = (inner - 1) % count;
            return real < 0 ? real + count : real;
        }

        int toInner(int real) {
            // This always maps to an original page, never to a copy.
            return isLooping() ? real + 1 : real;
        }

        @Override
        public int getCount() {
            return isLooping() ? realCount() + 2 : realCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The object the real adapter returns for toReal(position) is the one ViewPager later
            // passes back to destroyItem and isViewFromObject.
            return mReal.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mReal.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return mReal.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return mReal.getItemPosition(object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            mReal.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            mReal.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The real adapter sees the same primary position whether a copy or its original is
            // showing.
            mReal.setPrimaryItem(container, toReal(position), object);
        }
    }
}
