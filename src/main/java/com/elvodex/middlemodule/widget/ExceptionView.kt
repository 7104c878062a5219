/*
 * A full-size overlay that wraps a LoadingStatusView, built during construction, and shows its
 * status styles. A retry tap on the inner view is forwarded to whatever listener
 * setOnExceptionButtonListener last stored. showStatus hands the style to the inner view's own
 * loadingStatusView. Because it consumes every touch, views beneath it receive no touches while it
 * is shown.
 */
package com.elvodex.middlemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView

class ExceptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    var loadingStatusView: LoadingStatusView? = null

    private var mListener: OnExceptionButtonClickListener? = null

    private fun initView() {
        loadingStatusView = LoadingStatusView(context).apply {
            build()
            this@ExceptionView.addView(this)
            setRetryListener(object : LoadingStatusView.OnRetryListener {
                override fun onRetryClick() {
                    // mListener is read at tap time, so a listener set after construction still
                    // applies; if it is null the tap is ignored.
                    mListener?.onExceptionButtonClick()
                }
            })
        }
    }

    /**
     * This block must stay below the property declarations: Kotlin runs initializers in textual
     * order, so a later `= null` initializer would wipe out the view built here.
     */
    init {
        initView()
    }

    fun showStatus(style: Int) {
        // Does nothing if either view in the chain is null.
        loadingStatusView?.loadingStatusView?.onShow(style)
    }

    interface OnExceptionButtonClickListener {
        /**
         * 点击异常页按钮后的回调
         */
        fun onExceptionButtonClick()
    }

    override fun onClick(v: View) {

    }

    fun setOnExceptionButtonListener(listener: OnExceptionButtonClickListener?) {
        mListener = listener
    }

    //消费所有触摸事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
