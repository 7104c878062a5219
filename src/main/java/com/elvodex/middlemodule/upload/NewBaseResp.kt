/*
 * Serializable response base with status, message, code and an untyped content payload that
 * subclasses inherit.
 */
package com.elvodex.middlemodule.upload

import java.io.Serializable

open class NewBaseResp : Serializable {
    var status: Int = 0
    var message: String? = null
    var code: Int = 0
    var content: Any? = null

    companion object {
        private const val serialVersionUID = -3546107816615825829L
    }
}
