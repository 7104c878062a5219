/*
 * Holds two request codes (1 and 2), three result codes chained after them (3, 4 and 5), and three
 * provider name strings.
 */
package com.sensetime.sample.core

object WbConstance {
    val TYPE_REQUEST_ONLY_GETPARAMS = 1
    val TYPE_REQUEST_START = TYPE_REQUEST_ONLY_GETPARAMS + 1
    val TYPE_RESULT_START_WB = TYPE_REQUEST_START + 1
    val TYPE_RESULT_START_ST = TYPE_REQUEST_START + 2
    val TYPE_RESULT_START_FACE = TYPE_REQUEST_START + 3
    val TYPE_WB = "webank"
    val TYPE_ST = "sensetime"
    val TYPE_FACE = "face"
}
