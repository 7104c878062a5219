/*
 * Holds a page configuration parsed by fastjson. initSetting reuses cached data only when both
 * version and versionBagIds match the server's values.
 */
package com.talvinia.cms.setting.pojo.proguard

import com.alibaba.fastjson.annotation.JSONField

class SettingPojo {
    @JSONField(name = "pageCode")
    var pageCode: String? = null //页面code

    @JSONField(name = "version")
    var version: Int = 0//页面版本

    @JSONField(name = "versionBagIds")
    var versionBagIds: String? = null

    @JSONField(name = "data")
    var data: HashMap<String, Any>? = null

}
