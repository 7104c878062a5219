/*
 * Fastjson-mapped holder for two A/B-test strings, both defaulting to "0".
 */
package com.talvinia.cms.abtest.pojo

import com.alibaba.fastjson.annotation.JSONField

/**
 * 数据对象类
 *
 */
class ABTestResult {
    @JSONField(name = "abTest")
    var abTest = "0"
    @JSONField(name = "abTestCode")
    var abTestCode = "0"
}
