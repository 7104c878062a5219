/*
 * Base dialog fragment that makes its dialogs non-cancellable by back press or outside touch and
 * sends back-key release to an overridable hook. Showing is deferred to a task posted through
 * ThreadManager. Both show overloads that take a FragmentManager post a task that checks the tag
 * first. If a fragment with that tag already exists, the task re-shows this instance's dialog when
 * it is hidden instead of adding a second copy; otherwise it adds the fragment with showNow.
 */
package com.elvodex.middlemodule.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.elvodex.framework.ThreadManager
import com.elvodex.middlemodule.R

/**
 * 公用调用的通用dialogFragment
 *
 */
open class BaseDialogFragment : DialogFragment() {
    var mCallback: SimpleDialogClickCallback? = null
    fun setCallBack(callBack: SimpleDialogClickCallback) {
        this.mCallback = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is set up here, after the dialog exists and before its content is set, which
        // is the point where requestFeature must be called.
        getDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        getDialog()?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only ACTION_UP of back is consumed and passed to the hook. The down event
                // returns false, but the dialog is not cancelable, so it stays open.
                if (event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
                    onKeyUpOrKeyBackClick()
                    return true
                }
                return false
            }
        })

        getDialog()?.setCancelable(false)
        getDialog()?.setCanceledOnTouchOutside(false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun onKeyUpOrKeyBackClick() {

    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        ThreadManager.postRunnable(
            2,Runnable {
                // The tag check means a repeated call with the same tag does not add another
                // fragment; the re-show only touches this instance's dialog.
                if (manager.findFragmentByTag(tag)!=null) {
                    val dialog = getDialog()
                    if (dialog != null) {
                        if (!dialog!!.isShowing()) {
                            dialog.show()
                        }
                    }
                    return@Runnable
                }
                super@BaseDialogFragment.showNow(manager, tag)
            }
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        ThreadManager.postRunnable(
                2,Runnable {
            if (manager.findFragmentByTag(tag)!=null) {
                val dialog = getDialog()
                if (dialog != null) {
                    if (!dialog!!.isShowing()) {
                        dialog.show()
                    }
                }
                return@Runnable
            }
            super@BaseDialogFragment.showNow(manager, tag)
        }
        )
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onViewCreated has an empty default body, so implementers may leave it out; the other three
     * methods must be implemented.
     */
    interface SimpleDialogClickCallback {
        fun onViewClick(view: View)
        fun onConfirm()
        fun onCancel()
        fun onViewCreated(view: View) {}
    }

}
