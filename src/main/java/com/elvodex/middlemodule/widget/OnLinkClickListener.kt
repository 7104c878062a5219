/*
 * Receives the view, title and link of a clicked link.
 */
package com.elvodex.middlemodule.widget

import android.view.View

interface OnLinkClickListener {
    fun onLinkClick(view: View, title: String, link: String)
}
