/*
 * Shows a dialog fragment whose layout comes from configure, and wires close, confirm and an
 * optional image-close view to the inherited mCallback. configure must run before the view is
 * created, because onCreateView reads layoutRes and showImageClose only then. Each click is
 * dropped unless DoubleClickUtil reports a single click; otherwise it calls onCancel or onConfirm,
 * then dismisses. After wiring, onViewClick receives the inflated view for further setup.
 */
package pp.elvodex.credit.ocr.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseDialogFragment

class YxRetainDialog:BaseDialogFragment() {
    private var layoutRes = R.layout.layout_permission_normal_dialog
    private var showImageClose = false



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflating with a null parent means no container layout params are applied to the root.
        val view = inflater.inflate(layoutRes,null,false)
        dialog?.run {
            window?.run {
                decorView?.run {
                    // Clearing the window's decor background leaves only the layout's own
                    // background visible.
                    background=null
                }
            }
        }

        // The safe call skips wiring when the layout lacks this id, so layouts without it still
        // work.
        view.findViewById<View>(R.id.tv_close)?.run {
            setOnClickListener {
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return@setOnClickListener
                }
                mCallback?.onCancel()
                dialog?.dismiss()
            }
        }

        view.findViewById<View>(R.id.tv_confirm)?.run {
            setOnClickListener {
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return@setOnClickListener
                }
                mCallback?.onConfirm()
                dialog?.dismiss()
            }
        }

        if (showImageClose){
            view.findViewById<View>(R.id.img_close)?.run {
                setOnClickListener {
                    if (!DoubleClickUtil.getInstance().isSingleClick()) {
                        return@setOnClickListener
                    }
                    mCallback?.onCancel()
                    dialog?.dismiss()
                }
            }
        }

        mCallback?.onViewClick(view)
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from super.show is printed and swallowed, leaving the dialog unshown.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun configure(
        layoutRes: Int,
        showImageClose: Boolean = false
    ) {
        this.layoutRes = layoutRes
        this.showImageClose = showImageClose
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
