/*
 * Immutable holder of ad text, image URLs, button labels and a jump target; every field is a
 * non-null String defaulting to empty.
 */
package com.talvinia.middle.bean

data class TopAdBean(val title: String = "", val adContent: String = "", val adIcon: String = "", val adPicUrl: String = "", val cancel: String = "", val confirm: String = "", val content: String = "",
                     val dialogPicUrl: String = "", val jumpUrl: String = "", val page: String = "", val withBackDialog: String = "", val withDialog: String = "", val adBelongSource: String = "")
