/*
 * A dialog fragment that inflates a caller-chosen layout and forwards taps on its close, confirm
 * and optional image-close views to the inherited mCallback, then dismisses itself. setLayoutID
 * has to be called before the view is created, because onCreateView reads mLayoutId and
 * mShowCloseBtn only once, at inflation. Every click handler ignores taps that DoubleClickUtil
 * does not report as a single click. show catches and prints any exception from the fragment
 * transaction instead of letting it propagate.
 */
package pp.elvodex.credit.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseDialogFragment

class RetainDialog : BaseDialogFragment() {

    /**
     * Default layout, used when setLayoutID is never called.
     */
    private var mLayoutId = R.layout.layout_permission_normal_dialog
    private var mShowCloseBtn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(mLayoutId, null, false)
        // findViewById returns null when the chosen layout has no such id, so the safe call just
        // skips wiring that view.
        root.findViewById<View>(R.id.tv_close)?.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return@setOnClickListener
            }
            mCallback?.onCancel()
            dialog?.dismiss()
        }
        root.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return@setOnClickListener
            }
            mCallback?.onConfirm()
            dialog?.dismiss()
        }
        // img_close gets a listener only when showCloseBtn was passed as true; otherwise this code
        // attaches no listener to it.
        if (mShowCloseBtn) {
            root.findViewById<View>(R.id.img_close)?.setOnClickListener {
                if (!DoubleClickUtil.getInstance().isSingleClick) {
                    return@setOnClickListener
                }
                mCallback?.onCancel()
                dialog?.dismiss()
            }
        }
        // Passes the inflated root to the callback so it can reach views inside whichever layout
        // was chosen.
        mCallback?.onViewCreated(root)
        return root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Committing the fragment transaction can throw, for example after the host's state is
            // saved; in that case the trace is printed and no dialog appears.
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 强制设置dialog样式
     */
    fun setLayoutID(layoutId: Int, showCloseBtn: Boolean = false) {
        this.mLayoutId = layoutId
        this.mShowCloseBtn = showCloseBtn
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
