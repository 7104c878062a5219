/*
 * Login request by mobile and verify code; grant and device types default to 1.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseReq

/**
 * subChannel is nullable but has no default, so callers must pass it.
 */
data class CodeLoginReq(
        var mobile: String,
        var verifyCode: String,
        var verifyToken: String,
        var grantType: Int = 1,
        var subChannel: String?,
        var deviceType: Int = 1
) : BaseReq()
