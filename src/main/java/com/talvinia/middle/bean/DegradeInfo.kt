/*
 * Holds a page code, a degrade flag defaulting to "0", and a URL.
 */
package com.talvinia.middle.bean

data class DegradeInfo(val pageCode: String? = "", val degrade: String? = "0", val url: String? = "")
