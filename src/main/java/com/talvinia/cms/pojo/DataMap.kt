/*
 * Holds a named url with string body and mapping maps, which fastjson binds from JSON keys of the
 * same names.
 */
package com.talvinia.cms.pojo

import com.alibaba.fastjson.annotation.JSONField

class DataMap {

    @JSONField(name = "body")
    var body: Map<String, String>? = null

    @JSONField(name = "mapping")
    var mapping: Map<String, String>? = null

    @JSONField(name = "name")
    var name: String? = null

    @JSONField(name = "url")
    var url: String? = null
}
