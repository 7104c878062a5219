/*
 * Binding adapters that let layout XML drive view setup: each method is a static, annotated entry
 * that the data-binding library calls when the named attribute's bound value changes, and most
 * simply forward that value to a view setter or custom widget. Image attributes go through Glide
 * or the project's ImageLoader, and the result is applied later, when loading finishes. The banner
 * and marquee adapters also install click handlers that share one flow. If an entry needs login
 * and the user is logged out, they route to the login page with the target serialized into a
 * bundle. Otherwise they open the web view directly.
 */
package pp.elvodex.credit.utils

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.elvodex.framework.imageload.GlideCircleTransform
import com.elvodex.framework.imageload.GlideRoundTransform
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.MarqueeDetailBean
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.recycleview.databinding.MultiTypeAsyncAdapter
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ActivityHelper
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.CmsRecMarquee
import com.elvodex.middlemodule.widget.CountdownTextView
import com.elvodex.middlemodule.widget.banner.BannerView
import com.elvodex.middlemodule.widget.banner.TextSwitchView
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.index.model.bean.CardDataBean
import pp.elvodex.credit.widget.NumberRunningTextView
import pp.elvodex.credit.widget.SmsVerificationCodeView
import pp.elvodex.credit.widget.card.Card50DayStateView
import pp.elvodex.credit.widget.card.CardStateView
import pp.elvodex.credit.widget.card.QuotaCardStateView

object DataBindingAdapter {

    /**
     * 圆角图片
     *
     * @param view         背景view
     * @param drawableId   要转的drawable
     * @param topLeft      topLeft
     * @param topRight     topRight
     * @param bottomLeft   bottomLeft
     * @param bottomRight  bottomRight
     */
    @BindingAdapter("drawableId", "topLeft", "topRight", "bottomLeft", "bottomRight")
    @JvmStatic
    fun bindRoundDrawable(
        view: View, drawableId: Int, topLeft: Float = 0f, topRight: Float = 0f,
        bottomLeft: Float = 0f, bottomRight: Float = 0f
    ) {
        // Builds one string from the drawable id and the four radii and passes it to the
        // transform, so different id and radius combinations give different strings; for example,
        // id 7 with radii 8f, 8f, 0f, 0f gives "78.08.00.00.0".
        val md5 = StringBuilder()
        md5.append(drawableId.toString())
            .append(topLeft.toString())
            .append(topRight.toString())
            .append(bottomLeft.toString())
            .append(bottomRight.toString())
        val glideRoundTransform = GlideRoundTransform(
            view.context,
            topLeft, topRight, bottomLeft, bottomRight,
            md5.toString()
        )
        // Loading is asynchronous: the drawable arrives later in onResourceReady and is set as the
        // view's background, not as an image source, so this works on any View.
        ImageLoader.getInstance().load10(view.context, drawableId, glideRoundTransform,
            object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable?,
                    glideAnimation: GlideAnimation<in Drawable>?
                ) {
                    view.setBackgroundDrawable(resource)
                }
            })
    }

    @BindingAdapter("select")
    @JvmStatic
    fun bindSelect(textView: TextView, select: Boolean) {
        textView.isSelected = select
    }

    @BindingAdapter("checkBoxListener")
    @JvmStatic
    fun bindCheckBoxListener(
        checkBox: CheckBox,
        checkBoxListener: CompoundButton.OnCheckedChangeListener
    ) {
        checkBox.setOnCheckedChangeListener(checkBoxListener)
    }

    @BindingAdapter("smsInputListener")
    @JvmStatic
    fun bindSmsInputListener(
        smsCodeView: SmsVerificationCodeView,
        smsInputListener: SmsVerificationCodeView.InputListener
    ) {
        smsCodeView.setListener(smsInputListener)
    }

    @BindingAdapter("countDownListener")
    @JvmStatic
    fun bindCountDownListener(
        countdownTextView: CountdownTextView,
        countDownListener: CountdownTextView.CountDownListener
    ) {
        // Each tick's value is forwarded unchanged to the bound listener, and rebinding replaces
        // the wrapper set on the view.
        countdownTextView.setOnValueChangeListener(object :
            CountdownTextView.CountDownListener {
            override fun onCountDownValue(value: Long) {
                countDownListener.onCountDownValue(value)
            }
        })
    }

    @BindingAdapter("circleUrl")
    @JvmStatic
    fun bindCircleUrl(view: ImageView, circleUrl: Any? = "") {
        // Uses the application context, so Glide ties the request to the application lifecycle
        // rather than to the activity or fragment that holds the view; the circle transform crops
        // the loaded image to a circle.
        Glide.with(view.context.applicationContext)
            .load(circleUrl)
            .transform(GlideCircleTransform(view.context))
            .into(view)
    }

    @BindingAdapter("url")
    @JvmStatic
    fun bindUrl(view: ImageView, url: Any? = "") {
        // A plain load with no transform; the Any? value goes straight to Glide as its model, such
        // as a URL string or a resource id.
        Glide.with(view.context.applicationContext)
            .load(url)
            .into(view)
    }

    @BindingAdapter("runningText")
    @JvmStatic
    fun bindRunningText(view: NumberRunningTextView, textData: String? = "") {
        view.setContent(textData)
    }

    @BindingAdapter("50daycardData")
    @JvmStatic
    fun bind50DayCardData(view: Card50DayStateView, cardData: CardDataBean) {
        view.setCardViewData(cardData)
    }

    @BindingAdapter("cardData")
    @JvmStatic
    fun bindCardData(view: CardStateView, cardData: CardDataBean) {
        view.setCardViewData(cardData)
    }

    @BindingAdapter("quotaCardData")
    @JvmStatic
    fun bindQuotaCardData(view: QuotaCardStateView, cardData: CardDataBean) {
        view.setCardViewData(cardData)
    }

    @BindingAdapter("recycleData")
    @JvmStatic
    fun bindRecycleData(rv: RecyclerView, dataSet: ArrayList<IItem>) {
        // A fresh adapter is created on every rebind, replacing any previous one. Items count as
        // the same when equals returns true, and because contents never compare equal, every
        // matching item is rebound each time a list is submitted.
        val adapter = MultiTypeAsyncAdapter(object : DiffUtil.ItemCallback<IItem>() {
            override fun areItemsTheSame(view: IItem, viewData: IItem): Boolean {
                return view == viewData
            }

            override fun areContentsTheSame(oldItem: IItem, newItem: IItem): Boolean {
                return false
            }

        })
        rv.adapter = adapter
        // With the item animator removed, the changes from each submitted list appear with no
        // change animation.
        rv.itemAnimator = null
        adapter.submitList(dataSet)
    }

    @BindingAdapter("bannerData", "interval")
    @JvmStatic
    fun bindBannerData(
        view: BannerView,
        bannerData: ArrayList<BannerView.ImageInfo>,
        interval: Int
    ) {
        view.setIndicatorStyle(1)
        view.setIsShowImageTitleView(false)
        view.setCanAutoScroll(true)
        view.setCycleDuration(interval)
        // The click callback gets the tapped position; positions outside the bound list are
        // ignored.
        view.setImageResources(bannerData) { position, _ ->
            if (position >= 0 && position < bannerData.size) {
                val data = bannerData[position]
                // Tracking runs before the value check, so a tap on an entry that has a statistics
                // code is recorded even when the entry has no target.
                if (!TextUtils.isEmpty(data.statisticsCode)) {
                    SensorsManager.trackIconClick(data.statisticsCode, "首页")
                }
                if (data.value == null) {
                    return@setImageResources
                }
                // A non-null value must be a WebViewParams; any other type makes this cast throw a
                // ClassCastException.
                val params: WebViewParams = data.value as WebViewParams
                // A login-required entry tapped while logged out goes to the code-login route
                // instead. The bundle carries the action "need_jump_web_page" and the target
                // params as JSON, and it is launched from the current top activity with
                // FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing login
                // page in the task.
                if (!AccountHelper.isLogin() && data.needLogin) {
                    val bundle = Bundle()
                    bundle.putString("action", "need_jump_web_page")
                    bundle.putString(
                        "params",
                        JsonUtil.getInstance().toJson(params)
                    )
                    RouterUtils.navigate(
                        StackManager.getInstance().currentActivity(),
                        "/app/page_login_with_code",
                        bundle,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    return@setImageResources
                }
                ActivityHelper.openWebView(params)

            }
        }
    }

    @BindingAdapter("textSwitchViewData")
    @JvmStatic
    fun bindTextSwitchViewData(view: TextSwitchView, textData: TextSwitchView.TextSwitchData) {
        // The display time and the texts both come from the one bound TextSwitchData.
        view.setTextStillTime(textData.setTextStillTime)
        view.setResources(textData.data)
    }

    @BindingAdapter("textMarquee")
    @JvmStatic
    fun bindTextMarquee(
        view: CmsRecMarquee,
        textMarquee: ArrayList<MarqueeDetailBean>
    ) {
        // The same list goes to the widget and is captured by the click listener below, which
        // indexes it by the tapped position, so both must refer to the same entries.
        view.setMarqueeViewData("REVEALWAY_01", 3, textMarquee)
        view.setItemClickListener(object : CmsRecMarquee.OnItemClickListener {
            override fun onItemClick(text: String, position: Int) {
                val cms = textMarquee[position]
                val uriLink = cms.getHyperlink()
                // Each link becomes a WebViewParams with an empty first argument and the hyperlink
                // as the second.
                val params = WebViewParams("", uriLink)
                // Same logged-out redirect as in the banner adapter, with the same action key and
                // JSON params.
                if (cms.isNeedLogin() && !AccountHelper.isLogin()) {
                    val bundle = Bundle()
                    bundle.putString("action", "need_jump_web_page")
                    bundle.putString(
                        "params",
                        JsonUtil.getInstance().toJson(params)
                    )
                    RouterUtils.navigate(
                        StackManager.getInstance().currentActivity(),
                        "/app/page_login_with_code",
                        bundle,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    return
                }
                ActivityHelper.openWebView(params)
                // Unlike in the banner, the click is tracked only after the web view opens, so
                // redirected taps are not tracked, and the statistics code is sent without an
                // emptiness check.
                SensorsManager.trackIconClick(cms.getStatisticsCode(), "首页")
            }

        })
    }

    @BindingAdapter("marqueeIcon")
    @JvmStatic
    fun bindMarqueeIcon(view: CmsRecMarquee, icon: Any?) {
        // A null icon leaves the left image untouched; any other value is loaded through bindUrl.
        if (icon != null) {
            bindUrl(view.getLeftImage(), icon)
        }
    }

    @BindingAdapter("buttonEnabled")
    @JvmStatic
    fun setButtonEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @BindingAdapter("progressVisibility")
    @JvmStatic
    fun bindProgressVisibility(view: ProgressBar, visible: Boolean) {
        // Uses the setVisible extension, so a hidden bar is GONE and takes no layout space.
        view.setVisible(visible)
    }

    @BindingAdapter("enabledState")
    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean) {
        // A disabled control takes no taps and shows faded.
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }
}
