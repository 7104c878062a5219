/*
 * Opens the shop list route with the category id boxed into the Bundle as a Serializable under the
 * key id.
 */
package pp.elvodex.credit.index.viewmodel

import android.app.Application
import android.os.Bundle

import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.router.RouterUtils

/**
 * Category tab: each category image opens the shop list of its category id.
 */
class SortViewModel(application: Application) : BaseViewModel(application) {

    fun openShopList(id: Int) {
        val bundle = Bundle()
        bundle.putSerializable("id", id)
        RouterUtils.navigate(null, "/app/page_shop_list", bundle)
    }
}
