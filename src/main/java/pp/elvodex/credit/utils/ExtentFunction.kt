/*
 * Kotlin extension functions that give strings, views, activities, fragments and text views
 * one-call wrappers around the framework's phone, string, toast and context helpers. Each one
 * forwards to a single helper, and the toast variants differ only in which Context they pass.
 */
package pp.elvodex.credit.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.ContextUtil
import com.elvodex.framework.utils.PhoneUtil
import com.elvodex.framework.utils.StringUtil

/**
 * 扩展函数
 */

fun String.isPhoneNumber(): Boolean = PhoneUtil.isMobileNumber(this)

fun String.parsePhone(): String? = PhoneUtil.formatPhoneNumber(this)

fun String.removeSpaces(): String = StringUtil.removeWhitespace(this)

/**
 * Passing false sets GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun Activity.showToast(text: String) {
    ToastUtil.showToast(this, text)
}

fun Activity.showToast(@StringRes text: Int) {
    ToastUtil.showToast(this, text)
}

/**
 * The showAppToast variants pass the application context instead of the activity or fragment
 * itself.
 */
fun Activity.showAppToast(text: String) {
    ToastUtil.showToast(this.applicationContext, text)
}

fun Activity.showAppToast(@StringRes text: Int) {
    ToastUtil.showToast(this.applicationContext, text)
}

/**
 * Fragment.context is null while the fragment is detached, and that null is passed to ToastUtil
 * unchanged; the showAppToast variants below use a safe call, so they also pass null in that case.
 */
fun Fragment.showToast(text: String) {
    ToastUtil.showToast(this.context, text)
}

fun Fragment.showToast(@StringRes text: Int) {
    ToastUtil.showToast(this.context, text)
}

fun Fragment.showAppToast(text: String) {
    ToastUtil.showToast(this.context?.applicationContext, text)
}

fun Fragment.showAppToast(@StringRes text: Int) {
    ToastUtil.showToast(this.context?.applicationContext, text)
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(this.context, color))
}

fun String.copyToClipboard() {
    // Looks the clipboard up by its system service name; the clip has a null label and holds this
    // string as plain text.
    val cmb = ContextUtil.getSystemServiceByName("clipboard") as ClipboardManager
    val clipData = ClipData.newPlainText(null, this)
    cmb.setPrimaryClip(clipData)
}
