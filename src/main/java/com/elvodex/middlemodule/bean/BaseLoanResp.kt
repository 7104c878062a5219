/*
 * Serializable response wrapper holding a message, generic content and a status that starts at -1.
 */
package com.elvodex.middlemodule.bean

import java.io.Serializable

open class BaseLoanResp<T> : Serializable {
    var message: String? = ""
    var content: T? = null
    var status = -1
}
