/*
 * JSON result carrying the highest private and public template versions, both defaulting to 0,
 * plus a nullable template list.
 */
package com.talvinia.cms.download.pojo.proguard

import com.alibaba.fastjson.annotation.JSONField

class VersionTemplateResult {

    @JSONField(name = "maxPrivateVersion")
    var maxPrivateVersion: Int = 0

    @JSONField(name = "maxPublicVersion")
    var maxPublicVersion: Int = 0

    @JSONField(name = "templetes")
    var templetes: ArrayList<Template>? = null

}
