/*
 * Moves the LoopView toward a target offset in steps of a tenth of the remaining distance, at
 * least one unit per timer tick. Each step updates totalScrollY and messages the view's handler
 * until nothing remains.
 */
package com.elvodex.middlemodule.widget.loopview;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {

    private int realTotalOffset;
    private int realOffset;
    private int offset;
    private final LoopView loopView;

    SmoothScrollTimerTask(LoopView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first tick, when the pending offset is copied in. For offset
        // 25 the truncated tenths give steps 2, 2, 2, then 1s until the remainder reaches 0.
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        //把要滚动的范围细分成10小份,按10小份单位来重绘
        realOffset = (int) ((float) realTotalOffset * 0.1F);
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }
        // Steps never overshoot and keep the remainder's sign, so it lands exactly on 0. At that
        // point the timer is stopped instead of applying the plus-or-minus-one floor.
        if (Math.abs(realTotalOffset) <= 0) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(3000);
        } else {
            loopView.setTotalScrollY(loopView.getTotalScrollY() + realOffset);
            loopView.handler.sendEmptyMessage(1000);
            realTotalOffset -= realOffset;
        }
    }

}
