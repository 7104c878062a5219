/*
 * Serializable holder of one integer state per permission kind, each starting at zero.
 */
package com.elvodex.middlemodule.bean

import java.io.Serializable

data class AuthorizationStateBean(var camera: Int = 0, var calendar: Int = 0, var contact: Int = 0, var location: Int = 0, var microphone: Int = 0,
                                  var notification: Int = 0) : Serializable
