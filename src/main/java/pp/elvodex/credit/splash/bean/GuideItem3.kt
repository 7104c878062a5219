/*
 * A third guide-page list item, drawn with layout_guide_item3. Its button routes to the home page
 * or the common web view and finishes GuideActivity on arrival, just like the other two items.
 */
package pp.elvodex.credit.splash.bean

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.sybetro.jmstore.R
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.splash.view.activity.GuideActivity

class GuideItem3  : IItem {

  var position:Int?=null
  var title:String?=null
  var subtitle:String?=null
  var dismissed = false

  override fun getLayoutType(): Int {
    return R.layout.layout_guide_item3
  }

  // data-binding variable id of the item
  override fun getVariableId(): Int {
    return 1
  }


  /**
   * The activity returned by StackManager at click time is the one the route starts from, so the
   * route leaves from whatever screen is on top.
   */
  fun onBtnClick() {
    // When isShowProtist() is true the route is /app/page_home, otherwise
    // /app/page_common_webview; WebViewParams holds an empty first argument and
    // HttpUtils.leadingPreferablyUrl.
    RouterUtils.navigate(
      StackManager.getInstance().currentActivity(), if (AccountHelper.isShowProtist()) "/app/page_home" else "/app/page_common_webview",
      Bundle().apply {
        putSerializable(
          "web_param",
          WebViewParams("", HttpUtils.leadingPreferablyUrl)
        )
      },
      Intent.FLAG_ACTIVITY_CLEAR_TOP,
      null,
      object : RouteCallBack() {
        // close the guide once the target page is shown
        override fun onArrival(postcard: Postcard?) {
          StackManager.getInstance().finishActivity(GuideActivity::class.java)
        }
      },
    )
  }
}
