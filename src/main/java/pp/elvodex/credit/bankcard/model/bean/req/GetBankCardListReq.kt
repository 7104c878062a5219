package pp.elvodex.credit.bankcard.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * @description: 获取用户的银行卡列表请求参数
 */
data class GetBankCardListReq(

    /** 银行卡 gid，默认为空 **/
    val bankcardGid: String = ""
) : BaseReq()
