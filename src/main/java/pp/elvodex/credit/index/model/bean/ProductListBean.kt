/*
 * A BaseResp carrying an optional list of ProductItemList entries and a string flag.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseResp

class ProductListBean : BaseResp() {
    var productItemList: ArrayList<ProductItemList>? = null
    var isSpecialWhiteList: String? = null
}
