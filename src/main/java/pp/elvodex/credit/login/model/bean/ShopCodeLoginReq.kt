/*
 * Request pairing a mobile number with an SMS code, both required.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseReq

data class ShopCodeLoginReq(
        var mobile: String,
        var smsCode: String
) : BaseReq()
