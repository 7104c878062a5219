/*
 * Sets an activity window's soft-input mode so the keyboard stays hidden, replacing any mode set
 * before.
 */
package com.elvodex.middlemodule.utils

import android.app.Activity
import android.view.WindowManager

object InputUtils {
    fun setSoftInputAdjustPan(activity: Activity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
