package com.elvodex.middlemodule.interpreter.events

/** Result codes sent back to a page in BaseEventBean.code. */
const val CODE_H5_SUCCESS = 0
const val CODE_H5_FAILED = 1
const val CODE_H5_CANCEL = 2
/** A permission the call needs was refused. */
const val CODE_H5_LIMIT = 3

/**
 * The answer to a page's bridge call, sent to its callback as JSON.
 */
class BaseEventBean<T> {
    var code: Int = CODE_H5_SUCCESS
    var message: String? = null
    var data: T? = null
}
