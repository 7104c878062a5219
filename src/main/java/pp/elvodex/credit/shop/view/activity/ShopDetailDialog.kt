/*
 * Shows a bottom-anchored dialog with the details of one shop entry (price, hit text, an image
 * banner and up to four label:message lines) and sends a tap on the pay button to the login page
 * or the pre-credit page depending on login state. The dialog window is configured in
 * onCreateView, right after the layout is inflated. The data is bound later, in onActivityCreated,
 * so the binding field is always set before it is read. The close button, the pay button and
 * touches outside the dialog all dismiss it.
 */
package pp.elvodex.credit.shop.view.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.LayoutShopDetailDialogBinding
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.banner.BannerView
import pp.elvodex.credit.index.model.bean.ShopEntryDetailItem

/**
 * The entry is passed to the constructor and held for the dialog's whole life; bindData reads it
 * each time the activity is created.
 */
class ShopDetailDialog(private val item: ShopEntryDetailItem) : BaseDialogFragment() {


  private lateinit var dataBinding: LayoutShopDetailDialogBinding

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    bindData()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_shop_detail_dialog, container, false)
    setupWindow()
    return dataBinding.root
  }

  /**
   * Runs from onCreateView, before the inflated view becomes the dialog's content, so the
   * requestFeature call is still allowed.
   */
  private fun setupWindow() {
    val dialogWindow = dialog?.window
    dialogWindow?.setGravity(Gravity.BOTTOM) // 设置弹出位置
    dialogWindow?.requestFeature(Window.FEATURE_NO_TITLE)
    dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
    val lp = dialogWindow?.attributes // 获取对话框当前的参数值
    lp?.apply {
      width = WindowManager.LayoutParams.MATCH_PARENT     //宽度填铺满
      height = WindowManager.LayoutParams.WRAP_CONTENT
      // Dims the screen behind the dialog to 40%.
      dimAmount = 0.4f
    }
    dialogWindow?.attributes = lp
    dialogWindow?.setBackgroundDrawableResource(R.color.white)
    dialog?.setOnKeyListener(object :DialogInterface.OnKeyListener{
      override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
      ): Boolean {
        // Returning true on the back key's release consumes it before the dialog's own handling,
        // so back does not close the dialog, while a touch outside still does.
        return event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK
      }
    })
    dialog?.setCancelable(true)
    dialog?.setCanceledOnTouchOutside(true)

  }

  private fun bindData() {
    dataBinding.shopDetailClose.setOnClickListener {
      dialog?.dismiss()
    }
    // The entry's price and hit text are shown as given, with no formatting.
    dataBinding.shopDetailPrice.text = item.mockPrice
    dataBinding.shopDetailHit.text = item.mockHit
    val imageList = ArrayList<BannerView.ImageInfo>()
    // The image list must not be null, and each entry becomes one banner page holding only its
    // URL.
    item.imageList!!.forEach {
      val image = BannerView.ImageInfo()
      image.url = it.imageUrl
      imageList.add(image)
    }
    dataBinding.shopDetailBanner.setImageResources(imageList, null)

    dataBinding.shopDetailPay.setOnClickListener {
      // Both branches navigate from the activity on top of StackManager's stack, not necessarily
      // the one hosting this dialog.
      if (!AccountHelper.isLogin()) {   //未登录
        RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_login_with_code")
      } else {  //已登录
        RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_pre_credit")
      }
      dialog?.dismiss()
    }

    // Each line is label and message joined by a colon, e.g. "Brand" and "Acme" give "Brand:Acme".
    // The first three entries are read unconditionally.
    dataBinding.shopDetailTv1.text = String.format("%s:%s", item.info?.get(0)?.label, item.info?.get(0)?.message)
    dataBinding.shopDetailTv2.text = String.format("%s:%s", item.info?.get(1)?.label, item.info?.get(1)?.message)
    dataBinding.shopDetailTv3.text = String.format("%s:%s", item.info?.get(2)?.label, item.info?.get(2)?.message)
    // The fourth line is filled only when the info list has more than three entries; otherwise its
    // view keeps its layout text.
    if (item.info!!.size > 3){
      dataBinding.shopDetailTv4.text = String.format("%s:%s", item.info?.get(3)?.label, item.info?.get(3)?.message)
    }
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // Any exception thrown while showing is dropped, so a failed show leaves no dialog instead of
    // crashing the caller.
    try {
      super.show(manager, tag)
    } catch (e: Exception) {
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
