/*
 * When run, passes the LoopView's selected item to its onItemSelectedListener, which is used
 * without a null check and so must be set first.
 */
package com.elvodex.middlemodule.widget.loopview;

final class OnItemSelectedRunnable implements Runnable {

    final LoopView loopView;

    OnItemSelectedRunnable(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
    }
}
