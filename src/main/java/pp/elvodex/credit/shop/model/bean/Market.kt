/*
 * Serializable grouping of images, label-message entries and three mock string fields.
 */
package pp.elvodex.credit.shop.model.bean

import java.io.Serializable

data class Market(
    val imgList: List<Img>,
    val info: List<Info>,
    val mockHit: String,
    val mockPrice: String,
    val mockSrc: String
) : Serializable
