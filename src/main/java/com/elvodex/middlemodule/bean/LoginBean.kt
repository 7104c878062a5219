/*
 * Request body for login, sent as a BaseReq; grantType is 1 unless the caller passes another
 * value.
 */
package com.elvodex.middlemodule.bean

import com.elvodex.framework.network.bean.BaseReq

data class LoginBean(
    val appId: String,
    val token: String,
    val subChannel: String?,
    val grantType: Int = 1,
    val anonymousID: String
) : BaseReq()
