package pp.elvodex.credit.bankcard.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * @description: 查询指定的银行卡状态请求参数
 */
data class GetBankCardStatusReq(

    /** 银行卡 GID **/
    val operatorBankcardGid: String,

    /** 使用场景 **/
    val useType: String = ""
) : BaseReq()
