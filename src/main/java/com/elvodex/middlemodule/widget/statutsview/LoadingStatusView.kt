/*
 * Frame layout that hosts one ILoadingStatusView. build inflates the panel's layout, binds it and
 * adds it as the only child. show makes the frame visible and forwards the style code, while hide
 * sets it to gone.
 */
package com.elvodex.middlemodule.widget.statutsview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class LoadingStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    var view: View? = null
    var loadingStatusView: ILoadingStatusView? = null

    /**
     * Builds with DefLoadingStatus so the view has content as soon as it is constructed.
     */
    init {
        this.build()
    }

    /**
     * Calling build again replaces the panel: removeAllViews drops the old child, so a retry
     * listener set on the old root is lost and must be set again.
     */
    fun build(statusView: ILoadingStatusView = DefLoadingStatus()) {
        this.loadingStatusView = statusView
        removeAllViews()
        this.view = LayoutInflater.from(context).inflate(statusView.getViewLayout(), null)
        view?.let {
            statusView.onBindView(it)
            addView(it)
        }
    }

    fun setRetryListener(onRetryListener: OnRetryListener) {
        // The listener goes on the whole inflated root, not on the panel's button.
        view?.setOnClickListener {
            onRetryListener.onRetryClick()
        }
    }

    fun show(style: Int?) {
        // Visibility is set before onShow, so even a null style shows the frame.
        this.visibility = View.VISIBLE
        loadingStatusView?.onShow(style)
    }

    fun hide() {
        if (this.visibility == View.VISIBLE) {
            this.visibility = View.GONE
        }
    }

    fun setOnclickListener(onClickListener: View.OnClickListener) {
        loadingStatusView?.setOnclickListener(onClickListener)
    }

    interface OnRetryListener {
        fun onRetryClick()
    }
}
