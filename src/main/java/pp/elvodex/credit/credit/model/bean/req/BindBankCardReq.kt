package pp.elvodex.credit.credit.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * Only idCard, cardNo, mobile, cardHolderName and bankName are required; every other field
 * defaults to 0, false or an empty string. isNoSms is an Int and isWithdrawChannel a String, not
 * Boolean.
 */
class BindBankCardReq
/**
 * @param idCard           身份证号
 * @param cardNo           绑定卡的卡号
 * @param mobile           手机号
 * @param cardType         卡类型
 * @param cvn2             cvn2
 * @param expiryDate       有效期
 * @param cardHolderName   银行卡真实的持卡人名称
 * @param bankName         银行名称
 * @param operatorType     操作类型
 * @param reqChannel       渠道
 * @param reqSubChannel    子渠道
 * @param migrated         是否已迁移
 * @param migrateTime      迁移时间
 * @param bindCardTime     绑卡时长
 * @param isNoSms          是否免短信验证
 * @param deleted          是否删除
 * @param bankCode         银行编码
 * @param hasReAuth        是否已经重新认证过
 */
(
    val idCard: String, val cardNo: String, val mobile: String,
    val cardType: Int = 0,
    val cvn2: String = "",
    val expiryDate: String = "",
    val cardHolderName: String, val bankName: String,
    val operatorType: Int = 0,
    val reqChannel: Int = 0,
    val reqGrantType: Int = 0,
    val reqSubChannel: String = "",
    val migrated: Boolean = false,
    val migrateTime: Int = 0,
    val authType: Int = 0,
    val bindCardTime: Int = 0,
    val isNoSms: Int = 0,
    val deleted: Boolean = false,
    val bankCode: String = "",
    val isWithdrawChannel: String = "",
    val hasReAuth: Boolean = false
) : BaseReq()
