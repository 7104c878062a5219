/*
 * Serializable product record for a typed list; it passes 10001 to TypeBaseBean and returns 10001
 * from getItemType, so both item-type values match.
 */
package pp.elvodex.credit.shop.model.bean

import com.elvodex.middlemodule.recycleview.TypeBaseBean

import java.io.Serializable

data class Goods(
    val attrVal: String,
    val bannerImgList: List<String>,
    val detailImgList: List<String>,
    val id: Int,
    val pid: Int,
    val price: Double,
    val sales: Int,
    val specChildList: List<SpecChild>,
    val specList: List<Spec>,
    val stock: Int,
    val title: String
) : TypeBaseBean(10001), Serializable {
    override fun getItemType() = 10001
}
