package pp.elvodex.credit.bankcard.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * @description: 删除银行卡请求参数
 */
data class DeleteBankCardReq(

    /** 银行卡 gid **/
    val bankcardGid: String
) : BaseReq()
