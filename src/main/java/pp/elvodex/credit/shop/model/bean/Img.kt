/*
 * Serializable wrapper around one image URL, held in Market.imgList.
 */
package pp.elvodex.credit.shop.model.bean

import java.io.Serializable

data class Img(
    val imageUrl: String
) : Serializable
