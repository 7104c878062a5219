/*
 * Returns a new random type-4 UUID in its 36-character hyphenated text form.
 */
package com.talvinia.cms.util

import java.util.UUID

object UuidUtil {
    fun randomUuid(): String = UUID.randomUUID().toString()
}
