/*
 * Mutable shopping-cart row used as a list item of type 0x10001. Equality and hashing use image,
 * title, attrVal, price and id but leave out number, so rows that differ only in quantity compare
 * equal and share a hash.
 */
package pp.elvodex.credit.shop.model.bean

import com.elvodex.middlemodule.recycleview.TypeBaseBean

import java.io.Serializable

class ShopCarBean : TypeBaseBean(0x10001), Serializable {

    var image = ""
    var title = ""
    var attrVal = ""
    var price = 0.0
    var id = 0
    var number = 1


    override fun toString(): String {
        return "ShopCarBean(image='$image', title='$title', attrVal='$attrVal', price=$price, id=$id, number=$number)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShopCarBean

        if (image != other.image) return false
        if (title != other.title) return false
        if (attrVal != other.attrVal) return false
        // Price counts toward identity, so the same id at another price is a separate row.
        if (price != other.price) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + attrVal.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + id
        return result
    }


    /**
     * Matches the 0x10001 given to the TypeBaseBean constructor.
     */
    override fun getItemType(): Int = 0x10001
}
