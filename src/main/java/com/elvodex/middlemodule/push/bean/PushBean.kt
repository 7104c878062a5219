package com.elvodex.middlemodule.push.bean

import java.io.Serializable

/**
 * 功能描述：推送跳转Bean
 *
 */
data class PushBean(val title:String,val content:String,val page:String?="",val url:String?="") : Serializable
