/*
 * Mutable card state: status defaults to -1 and both product entries default to null.
 */
package pp.elvodex.credit.index.model.bean

class CardDataBean(var status:Int = -1 ,var productItemListBean:ProductItemList? = null,var subCreditLineBean:ProductItemList? = null){
}
