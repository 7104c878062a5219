/*
 * Shows a dialog that asks why the user is leaving the loan application, with five reasons of
 * which one can be marked at a time, plus buttons to go home or keep borrowing. onCreateView wires
 * both buttons, refills mDatas and hands off to initChooseView, which reorders the list and binds
 * each row. Row taps change mDatas and repaint every row through initAllChooseItemView and
 * initChooseItemView. Choosing the reason with id 1 swaps this dialog for
 * GetCashDetainAgainDialog.
 */
package pp.elvodex.credit.widget.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.Postcard
import com.sybetro.jmstore.R
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager

import pp.elvodex.credit.cash.view.activity.GetCashActivity
import pp.elvodex.credit.utils.DataUtil

class GetCashDetainDialog : BaseDialogFragment() {

    private var mDatas = ArrayList<ItemBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.layout_getcash_retain_dialog, container, false)
        val gohome = rootView.findViewById<TextView>(R.id.gohome)
        val continue_loan = rootView.findViewById<TextView>(R.id.continue_loan)
        gohome?.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            SensorsManager.trackIconClick("挽留弹窗-返回首页", "借款申请", "", "有信严选")
            val arraySelect = ArrayList<ItemBean>()
            // Row handlers clear every flag before setting one, so this list holds zero or one
            // item.
            mDatas.filter { it.isSelect }.map {
                arraySelect.add(it)
            }
            // Leaving needs a chosen reason; with none, a toast appears and the dialog stays open.
            if (arraySelect.isNotEmpty()) {
                // The callback is told of the cancel before the dialog closes and navigation
                // starts.
                mCallback?.onCancel()
                dialog?.dismiss()
                val bundle = Bundle()
                bundle.putInt("bundle_index", 0);
                // Routes from the current top activity with FLAG_ACTIVITY_CLEAR_TOP, and
                // GetCashActivity is finished only after the route reports arrival.
                RouterUtils.navigate(StackManager.getInstance().getTopActivity(), "/app/page_home", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
                    override fun onArrival(postcard: Postcard?) {
                        StackManager.getInstance().finishActivity(GetCashActivity::class.java)
                    }
                })
            } else {
                ToastUtil.showToast(StackManager.getInstance().getTopActivity(), "请选择中断原因")
            }

        }
        continue_loan?.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            SensorsManager.trackIconClick("挽留弹窗-继续借款", "借款申请", "", "有信严选")
            // Continuing needs no chosen reason; it only reports confirm and closes.
            mCallback?.onConfirm()
            dialog?.dismiss()
        }
        // The field outlives a destroyed view, so clearing stops a recreated view from appending a
        // second set; every creation starts with five unselected reasons.
        mDatas.clear()
        mDatas.add(ItemBean(1, "额度太低", false))
        mDatas.add(ItemBean(2, "利息太高", false))
        mDatas.add(ItemBean(3, "期限太短", false))
        mDatas.add(ItemBean(4, "暂时没有需求", false))
        mDatas.add(ItemBean(5, "其他", false))
        // Must follow the fill above, because initChooseView indexes positions 0 to 4.
        initChooseView(rootView)
        return rootView
    }

    /**
     * 选择原因
     */
    private fun initChooseView(rootView: View) {
        // Rows bind by position, so row order follows the list DataUtil.shuffled returns, while
        // each id stays with its title, so id checks do not depend on the row.
        mDatas = DataUtil.shuffled(mDatas)
        initAllChooseItemView(rootView)
        rootView.findViewById<LinearLayout>(R.id.choose_1).setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            // All flags are cleared first, so the toggle below always ends true: tapping a row
            // that is already marked leaves it marked, and it never turns off.
            mDatas.map {
                it.isSelect = false
            }
            mDatas[0].isSelect = !mDatas[0].isSelect
            SensorsManager.trackIconClick("借款申请-" + mDatas[0].title, "借款申请", "", "有信严选")
            initAllChooseItemView(rootView)
            // Only an item with id 1 leads anywhere; the other reasons just update the marks.
            showRetainAgainDialog(mDatas[0])
        }
        rootView.findViewById<LinearLayout>(R.id.choose_2).setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            mDatas.map {
                it.isSelect = false
            }
            mDatas[1].isSelect = !mDatas[1].isSelect
            SensorsManager.trackIconClick("借款申请-" + mDatas[1].title, "借款申请", "", "有信严选")
            initAllChooseItemView(rootView)
            showRetainAgainDialog(mDatas[1])
        }
        rootView.findViewById<LinearLayout>(R.id.choose_3).setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            mDatas.map {
                it.isSelect = false
            }
            mDatas[2].isSelect = !mDatas[2].isSelect
            SensorsManager.trackIconClick("借款申请-" + mDatas[2].title, "借款申请", "", "有信严选")
            initAllChooseItemView(rootView)
            showRetainAgainDialog(mDatas[2])
        }
        rootView.findViewById<LinearLayout>(R.id.choose_4).setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            mDatas.map {
                it.isSelect = false
            }
            mDatas[3].isSelect = !mDatas[3].isSelect
            SensorsManager.trackIconClick("借款申请-" + mDatas[3].title, "借款申请", "", "有信严选")
            initAllChooseItemView(rootView)
            showRetainAgainDialog(mDatas[3])
        }
        initChooseItemView(rootView.findViewById(R.id.choose_5_title), rootView.findViewById(R.id.choose_5_img), mDatas[4])
        rootView.findViewById<LinearLayout>(R.id.choose_5).setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) return@setOnClickListener
            mDatas.map {
                it.isSelect = false
            }
            mDatas[4].isSelect = !mDatas[4].isSelect
            SensorsManager.trackIconClick("借款申请-" + mDatas[4].title, "借款申请", "", "有信严选")
            initAllChooseItemView(rootView)
            showRetainAgainDialog(mDatas[4])
        }
    }

    /**
     * Repaints all five rows from mDatas, so mDatas needs at least five items.
     */
    private fun initAllChooseItemView(view: View) {
        initChooseItemView(view.findViewById(R.id.choose_1_title), view.findViewById(R.id.choose_1_img), mDatas[0])
        initChooseItemView(view.findViewById(R.id.choose_2_title), view.findViewById(R.id.choose_2_img), mDatas[1])
        initChooseItemView(view.findViewById(R.id.choose_3_title), view.findViewById(R.id.choose_3_img), mDatas[2])
        initChooseItemView(view.findViewById(R.id.choose_4_title), view.findViewById(R.id.choose_4_img), mDatas[3])
        initChooseItemView(view.findViewById(R.id.choose_5_title), view.findViewById(R.id.choose_5_img), mDatas[4])
    }

    /**
     * A marked item gets bold text, the blue color and a visible icon; an unmarked one gets black
     * text and its icon is GONE, so it takes no space.
     */
    private fun initChooseItemView(tvTitle: TextView, imIcon: ImageView, item: ItemBean) {
        tvTitle.setText(item.title)
        if (item.isSelect) {
            tvTitle.getPaint().setFakeBoldText(true)
            tvTitle.setTextColor(Color.parseColor("#0032a1"))
            imIcon.visibility = View.VISIBLE
        } else {
            tvTitle.getPaint().setFakeBoldText(false)
            tvTitle.setTextColor(Color.parseColor("#000000"))
            imIcon.visibility = View.GONE
        }
    }

    /**
     * 挽留第二次彈窗
     */
    private fun showRetainAgainDialog(itemBean: ItemBean) {
        // Id 1 is the first reason added in onCreateView; after reordering it can sit on any row.
        if (itemBean.id == 1 && itemBean.isSelect == true) {
            // This dialog is dismissed before the second one is shown with the same
            // fragmentManager.
            dismiss()
            val getCashAgainDialog = GetCashDetainAgainDialog()
            getCashAgainDialog.show(fragmentManager!!, "getcashagainDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An inner class, so each item keeps a reference to this dialog; id and title are fixed, and
     * only isSelect changes.
     */
    inner class ItemBean(val id: Int, val title: String, var isSelect: Boolean)

    /**
     * Any exception from super.show is printed and swallowed, so the caller continues even when
     * the dialog was not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
