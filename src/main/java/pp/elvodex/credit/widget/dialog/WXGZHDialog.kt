/*
 * Shows two HTML-formatted tip strings and, from the confirm button, copies an image from the
 * app's assets into the gallery. A tap shows a progress dialog and sets isSaving, then hands two
 * Runnables to ThreadManager.executeThen: the first decodes and saves the image and records
 * saveResult; the second clears isSaving, hides the progress dialog and toasts the outcome.
 * isSaving blocks repeat taps while a save is pending, and saveResult carries the outcome from the
 * first Runnable to the second. The close icon and the back key both simply dismiss the dialog.
 */
package pp.elvodex.credit.widget.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sybetro.jmstore.R
import com.elvodex.framework.ThreadManager
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.utils.ProgressDialogUtil

class WXGZHDialog : BaseDialogFragment() {

    /**
     * True from the tap until the follow-up Runnable runs; the click handler drops taps while it
     * is set.
     */
    var isSaving:Boolean = false
    /**
     * Written by the save Runnable and read by the follow-up Runnable; set to false when any
     * exception is caught.
     */
    var saveResult:Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.layout_wxgzh_dialog, container, false)
        val imgClose = root.findViewById<ImageView>(R.id.img_close)
        val downloadBtn = root.findViewById<TextView>(R.id.tv_confirm)
        val desc1View = root.findViewById<TextView>(R.id.desc_1_content)
        val desc2View = root.findViewById<TextView>(R.id.desc_2_content)
        // The tip strings contain markup, so they are rendered through Html.fromHtml rather than
        // set as plain text.
        desc1View.text =
            Html.fromHtml(
                context?.getString(R.string.wzgzh_tips_1)
            )

        desc2View.text =
            Html.fromHtml(
                context?.getString(R.string.wzgzh_tips_2)
            )

        imgClose.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return@setOnClickListener
            }
            dismiss()
        }

        downloadBtn.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return@setOnClickListener
            }
            // A second guard after the double-click check: it ignores taps while an earlier save
            // has not finished.
            if (isSaving) return@setOnClickListener
            ProgressDialogUtil.showProgressDialog(context)
            synchronized(this) {
                isSaving = true
                ThreadManager.executeThen(Runnable {
                    try {
                        // A missing asset makes open throw, which the catch below turns into a
                        // failed result.
                        val inputStream = context?.assets?.open("wxgzh.jpg")
                        val bitMap = BitmapFactory.decodeStream(inputStream)
                        inputStream?.close()
                        // Always saved under the same fixed file name.
                        saveResult = ResourceUtil.saveBitmapToGallery(context, bitMap , "hyjq_wxgzh_2.jpg")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        saveResult = false
                    }
                }, Runnable {
                    // Resetting the flag here re-enables the button only after the save outcome is
                    // known.
                    isSaving = false
                    ProgressDialogUtil.dismissProgressDialog()
                    if (saveResult) {
                        ToastUtil.showToast(context, "保存成功")
                    } else {
                        // On failure the toast asks the user to take a screenshot of the QR code
                        // instead.
                        ToastUtil.showToast(context, "保存失败,请截屏保存二维码")
                    }
                })
            }

        }
        return root
    }

    /**
     * Back-key handling dismisses the dialog, the same as the close icon.
     */
    override fun onKeyUpOrKeyBackClick() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
