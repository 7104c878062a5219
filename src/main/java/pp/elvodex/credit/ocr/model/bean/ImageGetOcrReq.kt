/*
 * Request body carrying a token, user id, front and back images as URL and Base64, and a route.
 */
package pp.elvodex.credit.ocr.model.bean

import com.elvodex.framework.network.bean.BaseReq

class ImageGetOcrReq(
    var tokenId: String,
    var fkUserGid: String,
    var frontPicUrl: String,
    var frontPicBase64: String,
    var backPicUrl: String,
    var backPicBase64: String,
    var route: String
): BaseReq()
