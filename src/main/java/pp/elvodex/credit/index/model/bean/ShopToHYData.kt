/*
 * Groups phone, token, user ids and routing fields; only utm_source and jumpRoute have defaults,
 * so callers may omit them.
 */
package pp.elvodex.credit.index.model.bean

data class ShopToHYData(
  var phone: String,
    var utm_source: String="",
    var jumpRoute: String ="/",
    var userToken: String,
    var subChannelCode: Int,
    var userGid:String,
    val userId:Int,
    var c: Int,

)
