/*
 * Kotlin extensions for phone-number and whitespace string helpers, view visibility, toasts and
 * resource text colors. Each one is a single delegation to a framework utility or an Android API.
 * The JvmName lets Java call them as static methods of ExtentFunctionKt.
 */
@file:JvmName("ExtentFunctionKt")

package pp.elvodex.credit.extension

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.PhoneUtil
import com.elvodex.framework.utils.StringUtil

fun String.isPhoneNumber(): Boolean {
  return PhoneUtil.isMobileNumber(this)
}

fun String.formatPhoneNumber(): String? {
  return PhoneUtil.formatPhoneNumber(this)
}

fun String.clearSpace(): String {
  return StringUtil.removeWhitespace(this)
}

fun View.setViewVisible(visible: Boolean) {
  // False maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
  if (visible) visibility = View.VISIBLE else visibility = View.GONE
}

fun Activity.showToast(text: String) {
  ToastUtil.showToast(this, text)
}

fun Activity.showToast(resId: Int) {
  ToastUtil.showToast(this, resId)
}

fun Activity.showToastAppContext(text: String) {
  ToastUtil.showToast(applicationContext, text)
}

fun Activity.showToastAppContext(resId: Int) {
  ToastUtil.showToast(applicationContext, resId)
}

fun Fragment.showToast(text: String) {
  ToastUtil.showToast(this.context, text)
}

fun Fragment.showToast(resId: Int) {
  ToastUtil.showToast(context, resId)
}

fun Fragment.showToastAppContext(text: String) {
  // context is null when the fragment is not attached, and the safe call then passes null on to
  // ToastUtil.
  ToastUtil.showToast(context?.applicationContext, text)
}

fun Fragment.showToastAppContext(resId: Int) {
  ToastUtil.showToast(context?.applicationContext, resId)
}

fun TextView.setTextColorRes(colorRes: Int) {
  this.setTextColor(ContextCompat.getColor(context, colorRes))
}
