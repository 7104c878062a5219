package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseResp

/**
 * 云店登陆响应体
 */
data class ShopLoginResp(var token: String, var userId: String) : BaseResp()
