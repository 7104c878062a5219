/*
 * Pairs a nullable error message with a nullable numeric code.
 */
package com.elvodex.middlemodule.bean

class ErrorBean(var message: String?, var code: Int?)
