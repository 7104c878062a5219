package pp.elvodex.credit.bankcard.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * @description: 发送运营商验证码请求参数
 */
data class SendBankCardCodeReq(

    /**  关联运营商信息 gid**/
    val operatorBankcardGid: String
) : BaseReq()
