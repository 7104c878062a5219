package pp.elvodex.credit.bankcard.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * @description: 添加银行卡请求参数
 */
data class AddBankCardReq(

    /** 银行卡号 **/
    val cardNo: String,

    /** 银行卡绑定的手机号 **/
    val mobile: String,

    /** 银行名称**/
    val bankName: String,

    /** 运营商类型 **/
    val operatorType: Int,

    /** 银行卡类型 **/
    val cardType: Int
) : BaseReq()
