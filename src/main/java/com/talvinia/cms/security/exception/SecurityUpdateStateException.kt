package com.talvinia.cms.security.exception

/**
 * 安全模块的状态异常
 */
class SecurityUpdateStateException(msg: String) : Exception(msg)
