/*
 * A clickable text span that passes its title and link to an OnLinkClickListener when clicked, and
 * draws its text without underline in the common_color_03A9F4 resource colour.
 */
package com.elvodex.middlemodule.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.middlemodule.R

class CustomClickableSpan(
    url: String?,
    var title: String?,
    var listener: OnLinkClickListener
) : ClickableSpan() {

    var linkUrl: String? = url

    override fun onClick(widget: View) {
        // Clicks that DoubleClickUtil does not report as single clicks are dropped, so rapid
        // repeats do not fire the listener again.
        if (!DoubleClickUtil.getInstance().isSingleClick()) {
            return
        }
        // The listener is called only when both title and linkUrl are non-null; otherwise the
        // click does nothing.
        title?.let { t -> linkUrl?.let { u -> listener.onLinkClick(widget, t, u) } }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ResourceUtil.getColor(R.color.common_color_03A9F4)
    }
}
