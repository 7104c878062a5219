package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

/**
 * 查询银行卡信息接口返回结果
 */
data class GetBankCardInfoResp(
        val retCode:String,
        val retMsg:String,
        val bankName:String,
        val cardType:Int,
        val canVerify:Int,
        val logoUrl:String,
        val shuntChannel:Int,
        var cardNo:String = ""
) : BaseResp()
