/*
 * Handles the confirm button of the dialog shown after camera permission is permanently denied: it
 * opens the app settings for StackManager's current activity and returns false to the dialog.
 */
package pp.elvodex.credit.ocr.view

import android.view.View

import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.utils.SystemUpdateUtil
import com.elvodex.middlemodule.widget.dialog.BaseDialog
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener

internal object PermissionDeniedCameraListener : IBaseDialogOnClickListener {
      override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
        SystemUpdateUtil.openAppSettings(StackManager.getInstance().currentActivity())
        return false
    }
}
