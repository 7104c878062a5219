/*
 * Generic serializable response wrapper whose status starts at -1 and data at null until filled
 * in.
 */
package com.elvodex.middlemodule.bean

import java.io.Serializable

open class ShopBaseLoanResp<T> : Serializable {

    var data: T? = null

    var status: Int = -1

    //提示消息
    var message: String? = ""
}
