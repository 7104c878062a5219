/*
 * JSON result holding the "templetes" template list, which stays null when the key is absent.
 */
package com.talvinia.cms.download.pojo.proguard

import com.alibaba.fastjson.annotation.JSONField

class CodeTemplateResult {

    @JSONField(name = "templetes")
    var templetes: ArrayList<Template>? = null

}
