/*
 * Holds the AES key and its last save time in milliseconds.
 */
package com.talvinia.cms.security.pojo

data class NativeAesKeyInfo(
    var currentAesKey: String,
    var aesKeyUpdateTime: Long
)
