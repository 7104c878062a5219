/*
 * Serializable record of device details: OS, versions, ids, network, screen width and height,
 * model, channel and a hack flag, all required.
 */
package com.elvodex.middlemodule.bean

import java.io.Serializable

data class DeviceInfoBean(var os: String, var phone: String, var version: String, var appVersion: String, var deviceId: String, var network: String,
                          var width: Int, var height: Int, var model: String, var imei: String, var macAdr: String, var simNo: String, var isHack: Boolean,
                          var channel: String) : Serializable
