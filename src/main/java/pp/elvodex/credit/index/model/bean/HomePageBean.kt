/*
 * Home page response extending BaseResp with a business status, product list and user state.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseResp

class HomePageBean : BaseResp() {

    var bizStatus: Int? = null
    var productItemList: ArrayList<ProductItemList>? = null
    var userState: String? = null
}
