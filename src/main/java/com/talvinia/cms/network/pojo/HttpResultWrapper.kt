/*
 * A mutable holder for the reply; code stays 0 and payload null until they are set.
 */
package com.talvinia.cms.network.pojo

/**
 * The server's reply envelope: code 0 for success, and the payload (AES-encrypted for encrypted
 * requests).
 */
class HttpResultWrapper {
    var code: Int = 0
    var payload: String? = null
}
