/*
 * Immutable, serializable loan product period: its base rate, period counts, product type,
 * interest start day, lowest loan amount and multiple, held by GetCashBean as curPerion.
 */
package pp.elvodex.credit.cash.model.bean

import java.io.Serializable

data class LoanBaseInfoProductBean( val productId:Int,
                               val baseRate: Double,//基准利率
                               val productPeriod: Int,// 产品的期数
                               val periodNumber: Int,//产品默认期数
                               val productType:Int,//产品类型
                               val dueTime: Int, //起息日
                               val lowestLoan: Int, //最低借款额度
                               val multiple: Int) //借款上浮
    : Serializable
