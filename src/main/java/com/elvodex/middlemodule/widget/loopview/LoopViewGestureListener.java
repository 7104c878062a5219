/*
 * Turns a fling into a vertical scroll of the LoopView. Only velocityY is passed to scrollBy, so
 * horizontal velocity is ignored, and returning true marks the fling as consumed.
 */
package com.elvodex.middlemodule.widget.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final LoopView loopView;

    LoopViewGestureListener(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                 float velocityY) {
        loopView.scrollBy(velocityY);
        return true;
    }

}
