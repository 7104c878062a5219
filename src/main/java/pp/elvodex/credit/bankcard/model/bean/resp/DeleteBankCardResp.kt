package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

/**
 * 删除银行卡的返回结果
 */
data class DeleteBankCardResp(
        val cardStatus: Int,
        val failReason: String
) : BaseResp()
