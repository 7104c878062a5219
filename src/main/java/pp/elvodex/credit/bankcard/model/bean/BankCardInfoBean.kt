/*
 * Serializable bank card record used as a typed list row. The same item type, 4097, is passed to
 * TypeBaseBean and returned by getItemType. Being Serializable, it can travel inside an Intent or
 * Bundle.
 */
package pp.elvodex.credit.bankcard.model.bean

import com.elvodex.middlemodule.recycleview.TypeBaseBean

import java.io.Serializable

data class BankCardInfoBean(
        val bankcardGid: String,        // 银行卡唯一标识符
        val bankShortName: String,      // 银行卡银行名称
        val mobile: String,             // 银行卡预留手机号
        val cardNo: String,             // 银行卡卡号
        val cardType: Int,              // 银行卡种类
        val cardGid: String,            // 银行卡银行标识符
        val logoUrl: String,            // 银行卡银行logo标识符
        val isAvailable: Boolean,
        val description: String,        // 描述
        val canGuarantee: Boolean,      // 是否可以用于担保
        val bankStatus: Boolean,
        val debitSingleQuota: Int,
        val realNameBindCard: Boolean
) : TypeBaseBean(4097), Serializable {
        /**
         * Returns the same constant given to the TypeBaseBean constructor, so both report 4097.
         */
        override fun getItemType(): Int  = 4097}
