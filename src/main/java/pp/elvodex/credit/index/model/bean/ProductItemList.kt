/*
 * Plain holder for one product's credit, quota and loan state; every field stays null unless set,
 * except bizStatus, which starts at -1, and sensorStatus, which starts at 0.
 */
package pp.elvodex.credit.index.model.bean

class ProductItemList {
    var productAuditStatus: Int? = null
    var creditline: String? = null
    var userState: String? = null
    var canBorrowAmount: String? = null
    var productId: String? = null
    var productName: String? = null
    var refuseReason: String? = null //拒绝原因
    var loanOrderItem: LoanOrderItem? = null
    var bizStatus: Int = -1
    var productType: String? = null
    var creditLine: String? = null
    var quotaState: String? = null
    var canBorrowAmt: String? = null
    var creditState: Int? = null
    var hasShopBill: String? = null
    var sensorStatus = 0
}
