/*
 * Runs a three-step bank card binding flow, with one fragment per page in a view pager. Steps
 * advance only through EventBus events. "key_bankcard_step_one_next" stores the card info and
 * moves to page 1. "key_bankcard_step_two_next" stores step two's string and extra and moves to
 * page 2. The fragments read those values back through the getters. A draft saved in SharedManager
 * under a key built from TYPE_BANKCARD_INFO and the login phone is replayed as a step-one event on
 * startup. A bind success clears that draft. Backing out of step two asks whether to keep the
 * entered data.
 */
package pp.elvodex.credit.bankcard.view.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityBindBankcardBinding
import com.google.gson.Gson
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseFragment
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.UnDragViewPager
import com.elvodex.middlemodule.widget.dialog.DialogHelper
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardInfoResp
import pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepOneFragment
import pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepThreeFragment
import pp.elvodex.credit.bankcard.view.fragment.BindBankCardStepTwoFragment
import pp.elvodex.credit.bankcard.viewmodel.BindBankCardViewModel
import pp.elvodex.credit.index.model.IndexPageAdapter

@Route(path = "/app/page_bind_bankcard")
class BindBankCardActivity : BaseMVVMActivity<BindBankCardViewModel, ActivityBindBankcardBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_bind_bankcard

    override fun createViewModel() = BindBankCardViewModel()

    lateinit var mViewPage: UnDragViewPager
    /**
     * Mirrors the pager's page index. It is updated by showStep and by onPageSelected, and
     * shouldBack reads it to decide whether to prompt.
     */
    var currentStep = 0
    var bankCardInfoResp: GetBankCardInfoResp? = null

    /**
     * Both fields are filled from the step-two event. The object becomes stepTwoData and the
     * event's extra becomes stepTwoExtra.
     */
    var stepTwoData = ""
    var stepTwoExtra = ""

    lateinit var mPagerAdapter: IndexPageAdapter

    companion object {
        const val TYPE_BANKCARD_INFO = "type_bankcard_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getTitle2(): String? {
        return "添加银行卡"
    }

    override fun initViews() {
        super.initViews()
        val pages = arrayListOf<BaseFragment>(BindBankCardStepOneFragment(), BindBankCardStepTwoFragment(), BindBankCardStepThreeFragment())
        mViewPage = findViewById(R.id.home_viewpage)
        mPagerAdapter = IndexPageAdapter(supportFragmentManager)
        mPagerAdapter.addFragments(pages)
        mViewPage.adapter = mPagerAdapter
        // The limit is larger than the three pages, so all step fragments stay alive while the
        // user moves between steps.
        mViewPage.offscreenPageLimit = 5
        //判断是否有保存的数据
        val json =
            SharedManager.getStringOrDefault("${TYPE_BANKCARD_INFO}_${AccountHelper.getLoginPhone()}", "")
        // Each logged-in phone has its own draft key. An empty or missing draft starts the flow at
        // step 0.
        if (TextUtils.isEmpty(json)) {
            showStep(currentStep)
        } else {
            try {
                val bankCardInfo = Gson().fromJson(json, GetBankCardInfoResp::class.java)
                // Replaying the draft as a normal step-one event sends it through the same handler
                // as a live completion. That handler stores the info and jumps to page 1.
                EventBus.getDefault().post(
                    EventBusParams(
                        "key_bankcard_step_one_next",
                        bankCardInfo,
                        ""
                    )
                )
            } catch (ex: Exception) {
                // A draft that Gson cannot parse falls back to starting at step 0.
                showStep(currentStep)
                ex.printStackTrace()
            }
        }
        mViewPage.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps currentStep in sync for page changes that do not come from showStep.
            override fun onPageSelected(position: Int) {
                currentStep = position
            }
        })
    }

    override fun onEventMainThread(event: EventBusParams) {
        super.onEventMainThread(event)
        when (event.key) {
            "key_bankcard_step_one_next" -> {
                // The event's object must be a GetBankCardInfoResp, or the cast throws.
                bankCardInfoResp = event.`object` as GetBankCardInfoResp
                showStep(1)
            }
            "key_bankcard_bind_success" -> {
                ToastUtil.showToast(StackManager.getInstance().getCurrentActivity(), "绑卡成功")
                // Writing an empty string clears the draft, because initViews treats empty as no
                // saved data.
                SharedManager.putString2("${TYPE_BANKCARD_INFO}_${AccountHelper.getLoginPhone()}", "")
                StackManager.getInstance().finishCurrentActivity()
            }
            "key_bankcard_step_two_next" -> {
                stepTwoData = event.`object` as String
                stepTwoExtra = event.extra
                showStep(2)
            }
        }
    }

    /** The step fragments read what the earlier steps left here. */
    fun getBankCardInfo(): GetBankCardInfoResp? = bankCardInfoResp

    /** Step two's operator card gid, which step three sends and checks its code under. */
    fun getPhone(): String = stepTwoData

    /**
     * With an empty extra the tip is blank. Otherwise the extra is appended to the code-sent
     * message, for example "…手机138****5678".
     */
    fun getBankTips(): String = if (stepTwoExtra.isEmpty()) "" else "验证码已发送至手机$stepTwoExtra"

    private fun showStep(step: Int) {
        currentStep = step
        // Animates the page change to the requested step.
        mViewPage.setCurrentItem(step, true)
    }

    override fun onBackPressed() {
        // The system back key and the title-bar back button share the same shouldBack check.
        if (shouldBack()) {
            super.onBackPressed()
        }
    }

    override fun onBackButtonClick() {
        if (shouldBack()) {
            super.onBackButtonClick()
        }
    }

    private fun shouldBack(): Boolean {
        // Only page 1 prompts. Both dialog choices post a save or clear event and then close the
        // screen. Returning false stops the default back action from also running. Pages 0 and 2
        // go back normally.
        if (currentStep == 1) {
            DialogHelper.getInstance().showMessageAlertDialog("", "是否保留添加的银行卡信息?", "保留", IBaseDialogOnClickListener { dialog, which ->
                EventBus.getDefault().post(EventBusParams("key_bankcard_bind_save", null, ""))
                StackManager.getInstance().finishCurrentActivity()
                false
            }, "不保留", IBaseDialogOnClickListener { dialog, which ->
                EventBus.getDefault().post(EventBusParams("key_bankcard_bind_clear", null, ""))
                StackManager.getInstance().finishCurrentActivity()
                false
            })
            return false
        }
        return true
    }

    override fun onExceptionButtonClick() {
    }
}
