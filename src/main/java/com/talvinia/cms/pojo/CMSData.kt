/*
 * Open base whose data key binds to a list of string-keyed maps.
 */
package com.talvinia.cms.pojo

import com.alibaba.fastjson.annotation.JSONField

open class CMSData {
    @JSONField(name = "data")
    var data: List<Map<String, Any>>? = null
}
