/*
 * Home page request carrying a product ID that defaults to 1.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseReq

data class MainHomeReq(var productId: Int = 1) : BaseReq()
