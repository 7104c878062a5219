/*
 * Holds one borrowing snapshot as an immutable value: the borrowable amounts and credit line, auth
 * and risk flags, the product, purpose and refusal lists, and emergency contact counts.
 */
package pp.elvodex.credit.cash.model.bean.resp

import pp.elvodex.credit.cash.model.bean.LoanBaseInfoProductBean
import pp.elvodex.credit.cash.model.bean.LoanPurposeBean
import pp.elvodex.credit.cash.model.bean.LoanRefuesInfoBean
import java.io.Serializable

/**
 * Every field is a non-null val, so data-class equals, hashCode and copy act on the whole
 * snapshot, and Java serialization of it also writes out the three lists and their beans.
 */
data class LoanBaseInfoResp(
        // 拒绝标识
        val refuseFlag: String,
        // 可借款额度
        val canBorrowAmount: Double,
        val subCanBorrowAmount: Double,
        // 认证状态
        val basicsAuth: Int,
        // 费率列表对应gid
        val rateRedisGid: String,
        // 风控用户类型
        val riskUserType: Int,
        // 是否已设置提现密码(true:是,false:否)
        val hasTransPwd: Boolean,
        // 额度
        val creditLine: Double,
        // 产品列表
        val products: List<LoanBaseInfoProductBean>,
        // 姓名
        val userName:String,
        //身份证
        val idCardNo:String,
        //借款用途列表
        val loanPurposeList:List<LoanPurposeBean>,
        //拒绝信息列表
        val refuseInfos:List<LoanRefuesInfoBean>,
        val emContactNum: Int,
        val isEmContact: Int,// 是否上传紧急联系人
        val needAddContacts: Int
):Serializable
