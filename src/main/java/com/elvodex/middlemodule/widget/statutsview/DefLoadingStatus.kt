/*
 * Supplies the default status panel: a layout resource, lookup of its image, text and button
 * views, and a table from integer style codes to a drawable and a message. LoadingStatusView
 * inflates getViewLayout(), hands the root to onBindView, and later calls onShow with a style.
 * onBindView must therefore run before onShow or setOnclickListener can reach any view. Until then
 * the nullable view fields stay null, and both calls do nothing through their safe calls.
 */
package com.elvodex.middlemodule.widget.statutsview

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.elvodex.middlemodule.R

class DefLoadingStatus : ILoadingStatusView {

    /**
     * Filled only by onBindView; every use below goes through a safe call, so an unbound panel
     * ignores show and click requests.
     */
    var mStatusImg: ImageView? = null
    var mStatusText: TextView? = null
    var mButton: Button? = null

    /**
     * Style codes understood by onShow; any other value matches no branch, which keeps the current
     * image and sets the text to an empty string.
     */
    companion object {
        const val STYLE_SYS_ERROR = 0

        const val STYLE_NET_ERROR = 1

        const val STYLE_MSG_EMPTY = 2

        const val STYLE_CARD_EMPTY = 3

        const val STYLE_LOADING_FAIL = 4

        const val STYLE_COUPON_EMPTY = 5

        const val STYLE_SEARCH_EMPTY = 6

        const val STYLE_LIST_EMPTY = 7

        /**
         * 列表空，并且有常用功能跳转按钮
         */
        const val STYLE_LIST_EMPTY_AND_BUTTON = 8

    }

    override fun getViewLayout(): Int {
        return R.layout.layout_status_view
    }

    override fun onBindView(root: View) {
        // findViewById gives null for an id absent from the layout, which the later safe calls
        // then skip.
        mStatusImg = root.findViewById(R.id.iv_status)
        mStatusText = root.findViewById(R.id.tv_status)
        mButton = root.findViewById(R.id.common_button)
    }

    override fun onShow(style: Int?) {
        // Nothing is shown without a style
        if (style == null) return
        // Null img marks "no style matched", so the existing image is kept; str starts empty, so
        // an unknown code such as 9 clears the text.
        var img: Int? = null
        var str = ""
        when (style) {
            STYLE_SYS_ERROR -> {
                img = R.drawable.bg_dis_sys_error
                str = "抱歉，系统出错，请重新尝试"
            }
            STYLE_NET_ERROR -> {
                img = R.drawable.bg_dis_network
                str = "暂无服务，请检查网络连接情况"
            }

            STYLE_MSG_EMPTY -> {
                img = R.drawable.bg_dis_message
                str = "暂无消息"
            }

            STYLE_CARD_EMPTY -> {
                img = R.drawable.bg_dis_card
                str = "您还没有添加任何银行卡哦"
            }

            STYLE_LOADING_FAIL -> {
                img = R.drawable.bg_dis_loading_fail
                str = "加载失败，请重试"
            }

            STYLE_COUPON_EMPTY -> {
                img = R.drawable.bg_dis_coupon
                str = "暂无优惠券"
            }

            STYLE_SEARCH_EMPTY -> {
                img = R.drawable.bg_dis_search
                str = "很遗憾，没有找到相关问题"
            }

            STYLE_LIST_EMPTY -> {
                img = R.drawable.bg_dis_list
                str = "暂无借款"
            }

            // Uses the same image and text as STYLE_LIST_EMPTY; this branch is the only one in
            // onShow that touches the button's visibility.
            STYLE_LIST_EMPTY_AND_BUTTON -> {
                img = R.drawable.bg_dis_list
                str = "暂无借款"

                //显示按钮
                mButton?.visibility = View.VISIBLE
            }
        }

        img?.let {
            mStatusImg?.setImageResource(it)
        }

        mStatusText?.text = str
    }

    /**
     * Wraps the caller's listener on the panel's button; if onBindView has not run, mButton is
     * null and nothing is registered.
     */
    override fun setOnclickListener(onClickListener: View.OnClickListener) {
        mButton?.setOnClickListener {
            onClickListener.onClick(it)
        }
    }

    override fun getRetryListener(): LoadingStatusView.OnRetryListener? {
        TODO("not implemented")
    }
}
