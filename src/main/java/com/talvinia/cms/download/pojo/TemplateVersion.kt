package com.talvinia.cms.download.pojo

/**
 * @Description: 公共/私有模版版本信息
 */
class TemplateVersion(val maxPublicVersion: Int, val maxPrivateVersion: Int)
