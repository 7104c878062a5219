package pp.elvodex.credit.bankcard.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * @description: 获取银行卡信息请求参数
 */
data class GetBankCardInfoReq(

    /** 银行卡号 **/
    val bankcardNo: String
) : BaseReq()
