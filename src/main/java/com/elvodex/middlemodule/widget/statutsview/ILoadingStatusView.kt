/*
 * Contract for pluggable status panels: layout id, view binding, style-driven display, button
 * clicks and retry listener.
 */
package com.elvodex.middlemodule.widget.statutsview

import android.view.View

interface ILoadingStatusView {

     fun getViewLayout():Int

     fun onBindView(root: View)

     fun onShow(style: Int? = null)

     fun setOnclickListener(onClickListener: View.OnClickListener)

     fun getRetryListener(): LoadingStatusView.OnRetryListener?
}
