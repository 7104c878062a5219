/*
 * A full-screen dialog that the user cannot cancel, showing the app's permission list and
 * privacy-protocol text before the user may continue. onCreateView inflates the binding, creates
 * the view model and sets up the window, back key and protocol links. onActivityCreated then wires
 * the buttons and starts observing the view model's permission LiveData, which feeds the adapter.
 * The host learns of confirm and back through OnNextStepClick. Confirm dismisses the dialog even
 * with no listener set, and back is consumed either way.
 */
package com.elvodex.middlemodule.privacy.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.account.ContractBean
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.privacy.PermissionPrivacyViewModel
import com.elvodex.middlemodule.privacy.adapter.PermissionPrivacyAdapter
import com.elvodex.middlemodule.privacy.bean.PermissionBean
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.utils.DialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.HighLightSpannableTextView
import pp.binding.LayoutPermissionPrivacyDialogDataBind
import pp.product.credit.webview.ui.WebViewParams

class PermissionPrivacyDialog : BaseDialogFragment() {
    /**
     * Assigned in setupViews during onCreateView. The observer created later in bindEvents writes
     * to it, so that order must hold.
     */
    lateinit var mAdapter: PermissionPrivacyAdapter
    private lateinit var dataBinding: LayoutPermissionPrivacyDialogDataBind
    private var viewModel: PermissionPrivacyViewModel? = null
    private lateinit var dataObserver: Observer<List<PermissionBean>?>
    private var clickListener: OnNextStepClick? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindEvents()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_permission_privacy_dialog, container, false)
        // The view model is built directly rather than through a provider, so each view creation
        // gets a fresh instance. With no attached activity this throws instead of continuing.
        viewModel = PermissionPrivacyViewModel(activity?.application?:run{ throw NullPointerException() })
        setupViews()
        return dataBinding.root
    }

    fun setupViews() {
        // The resource string is formatted with the app name looked up for this package.
        var tips = getString(R.string.permission_privacy_tip_text, SystemUtil.getAppName(context, context?.packageName))
        dataBinding.tvHint.text = tips
        mAdapter = PermissionPrivacyAdapter()
        dataBinding.rlyContainer.adapter = mAdapter
        dataBinding.rlyContainer.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The window is set up while the view is still being created, because requestFeature only
        // takes effect before the window's content is set.
        var window: Window? = dialog?.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.decorView?.setPadding(0, 0, 0, 0)

        val lp: WindowManager.LayoutParams? = window?.attributes

        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // A zero dim amount, match-parent size and a white background make the dialog cover the
        // screen as an opaque page rather than a dimmed overlay.
        lp?.dimAmount = 0f
        window?.attributes = lp
        window?.setBackgroundDrawableResource(R.color.white)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the key-up of back is consumed and forwarded to the host. The dialog never
                // closes itself here, and closing is left to onBack's handler.
                if (event?.getAction() == KeyEvent.ACTION_UP && event?.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    clickListener?.onBack()
                    return true
                }
                return false
            }
        })
        // With cancel disabled, leaving depends on confirm, the back callback or the exit path
        // under the cancel button.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        //初始化自定义协议页面
        initContractView()
        // 上报隐私权限弹窗
        SensorsManager.trackObject(
            key = "Floating_layer_huayajq",
            `object` = FloattingLayerBean(
                "隐私权限弹窗",
                "隐私权限弹窗"
            )
        )
    }

    /**
     * An exception from showing is swallowed, for example a commit after the host saved its state.
     * In that case the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    fun setClickListener(listen: OnNextStepClick) {
        clickListener = listen
    }

    private fun bindEvents() {
        // A null list is passed to the adapter unchanged.
        dataObserver = object : Observer<List<PermissionBean>?> {
            override fun onChanged(o: List<PermissionBean>?) {
            updateAdapter(o)
        }

            private fun updateAdapter(list: List<PermissionBean>?) {
                mAdapter.setData(list)
            }
        }
        dataBinding.tvNextStep.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // Fast repeated taps are dropped, so onConfirm and the dismiss run once per
                // accepted tap.
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return
                }
                // The host is notified before tracking and dismissal. The tracked label is the
                // button's current text.
                clickListener?.onConfirm()
                SensorsManager.trackIconClick(
                    "隐私权限弹窗-" + dataBinding.tvNextStep.text.toString(),
                    "隐私权限弹窗"
                )
                // 取消遮罩
                dismissAllowingStateLoss()
            }
        })
        dataBinding.tvCancel.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return
                }
                // Opens a "warm tip" confirmation. The left button, "exit app", runs onLeftClick,
                // and the right button, "let me think", does nothing, so the privacy dialog stays
                // shown.
                DialogUtil.showTopAdDialog(
                    activity,
                    "",
                    "温馨提示",
                    ResourceUtil.getString(R.string.privacy_dialog_text),
                    "退出应用",
                    "我再想想",
                    object :
                        DialogUtil.TopAdDialogClickEventListener {
                        override fun onLeftClick() {
                            // This opens the launcher with a home intent. It does not finish this
                            // app's activities.
                            val intent = Intent();
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_HOME); //启动桌面进行退出
                            startActivity(intent);
                        }

                        override fun onRightClick() {
                        }

                        override fun onImageClick() {
                        }

                        override fun onCloseClick() {
                        }
                    }, "#B6BFD4", "#FE6F4A"
                )
                SensorsManager.trackIconClick(
                    "隐私权限弹窗-" +  dataBinding.tvCancel.text.toString(),
                    "隐私权限弹窗"
                )
            }
        })

        // The fragment, not its view lifecycle, is the observer's owner. The observer is
        // registered before loading starts, so the loaded list reaches the adapter.
        viewModel?.getPermissionLiveData()?.observe(this,dataObserver)
        viewModel?.loadPermissions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnNextStepClick {
        fun onConfirm()
        fun onBack()
    }


    /**
     * With a null or empty protocol list, this returns early and tvContract keeps whatever its
     * layout defines.
     */
    private fun initContractView() {
        val contractList = AccountHelper.getDefaultPrivacyProtocols()
        if (contractList == null || contractList.isEmpty()) {
            return
        }
        // The sentence is the fixed consent text, then each protocol name in 《》, then a closing
        // phrase. For protocols "A" and "B", it ends "…您同意《A》《B》以及上授权。"
        val contractTipsStringBuilder = StringBuilder()
        contractTipsStringBuilder.append("如不开通这些权限将无法正常使用我们的APP，当您不需要使用示例优选服务时，可在手机设置中关闭权限，示例优选将保证您的信息安全。您点击“同意”按钮，即表示您同意")
        val contractCount = contractList.size
        val contracts = java.util.ArrayList<HighLightSpannableTextView.SpanData>()
        for (i in 0 until contractCount) {
            val contractBean = contractList[i]
            contractTipsStringBuilder.append("《" + contractBean.name + "》")
            // Each span's text equals the exact substring appended above, and it carries its
            // ContractBean as mObject for the click handler.
            val protocolSpan = HighLightSpannableTextView.SpanData()
            protocolSpan.text = "《" + contractBean.name + "》"
            protocolSpan.mObject = contractBean
            contracts.add(protocolSpan)
        }
        contractTipsStringBuilder.append("以及上授权。")
        dataBinding.tvContract.text = contractTipsStringBuilder.toString()
        dataBinding.tvContract.setSpanDataArrayList(contracts)
        // resetStyle runs after both the text and the span list are set.
        dataBinding.tvContract.resetStyle()
        dataBinding.tvContract.setOnClickCallBack { spanData ->
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return@setOnClickCallBack
            }
            // Only spans holding a ContractBean navigate. The name and content become
            // WebViewParams under "web_param", and the route is opened from the current top
            // activity.
            if (spanData != null && spanData.mObject is ContractBean) {
                val contractBean =
                    spanData.mObject as ContractBean
                val bundle = Bundle()
                val params = WebViewParams(contractBean.name, contractBean.content)
                bundle.putSerializable("web_param", params)
                RouterUtils.navigate(
                    StackManager.getInstance().getTopActivity(),
                    "/app/page_common_webview",
                    bundle
                )
            }
        }
    }

}
