/*
 * Login response fields on top of BaseResp, all declared var so they can be reassigned after
 * parsing.
 */
package com.elvodex.middlemodule.bean

import com.elvodex.framework.network.bean.BaseResp

data class LoginResp(
    var scene: Int,
    var userGid: String,
    var userToken: String,
    var userid: String,
    var subChannelCode: Int,
    var mobile: String,
    var lmAccessToken: String
) : BaseResp()
