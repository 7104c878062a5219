/*
 * Plain holder of credit line fields; every field is nullable and starts as null until whoever
 * fills the bean sets it.
 */
package pp.elvodex.credit.quota.model.bean

class SubCreditLineBean {
    var sensorStatus:Int? = null
    var quotaState: String? = null
    var productType: String? = null
    var creditLine: String? = null
    var canBorrowAmount: String? = null
    var bizStatus: String? = null
    var refuseReason: String? = null
    var subFrozenCreditLine: String? = null
    var shopCreditLine: String? = null
    var productAuditStatus:String? = null
}
