package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

/**
 * 添加银行返回结果
 */
data class AddBankCardResp(
        val operatorBankcardGid: String,  //绑卡编号
        val bankCardGid: String//绑卡id
) : BaseResp()
