/*
 * Holds a joint-login reply's user id, token and three integer codes on top of BaseResp.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseResp

data class ShopJointLoginResp(
    var userGid: String,
    var c: Int,
    var token: String,
    var u: Int,
    var ch: Int
) : BaseResp()
