/*
 * Binds one contract template row: its name is shown inside 《》 title marks, and a click that
 * passes the double-click check opens the common web view route for that contract. The contract's
 * name and URL travel as a serializable WebViewParams under the "web_param" key. Navigation starts
 * from whichever activity StackManager reports as the top one.
 */
package pp.elvodex.credit.cash.model.viewholder

import android.view.View
import android.widget.TextView
import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.cash.model.bean.resp.ContractTemplatesBean
import android.os.Bundle

class ContractItemViewHolder(view: View) :
    MultiTypeViewHolder<ContractTemplatesBean>(view) {
    override fun showData(data: ContractTemplatesBean) {
        itemView.findViewById<TextView>(R.id.contract_item_title).text =
            "《" + data.contractName + "》"
        itemView.setOnClickListener {
            // A click that the shared double-click check does not treat as a single click is
            // dropped, so a quick repeat tap does not open the page twice.
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return@setOnClickListener
            }
            val webViewParams = WebViewParams(data.contractName, data.contractUrl)
            val bundle = Bundle()
            bundle.putSerializable("web_param", webViewParams)
            RouterUtils.navigate(
                StackManager.getInstance().getTopActivity(),
                "/app/page_common_webview",
                bundle
            )
        }
    }
}
