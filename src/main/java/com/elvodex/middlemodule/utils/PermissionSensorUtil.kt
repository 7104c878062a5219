/*
 * Sends permission grant and denial results to analytics through SensorsManager. A map filled in
 * the init block turns each permission string into a readable label. reportPermissionAuth then
 * puts the page, the state, that label and the raw permission into a PermissionAuthBean and tracks
 * it under one fixed event name.
 */
package com.elvodex.middlemodule.utils

import android.Manifest
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.PermissionAuthBean

object PermissionSensorUtil {

    /**
     * Public and mutable, so callers may add labels. The read and write variants of a group share
     * one label; for example, both contacts permissions map to the same text.
     */
    var permissionLabels: HashMap<String, String> = HashMap()

    init {
        permissionLabels[Manifest.permission.READ_PHONE_STATE] = "设备号"

        permissionLabels[Manifest.permission.WRITE_EXTERNAL_STORAGE] = "存储"
        permissionLabels[Manifest.permission.READ_EXTERNAL_STORAGE] = "存储"

        permissionLabels[Manifest.permission.ACCESS_FINE_LOCATION] = "定位"
        permissionLabels[Manifest.permission.ACCESS_COARSE_LOCATION] = "定位"

        permissionLabels[Manifest.permission.READ_CONTACTS] = "通讯录"
        permissionLabels[Manifest.permission.WRITE_CONTACTS] = "通讯录"

        permissionLabels[Manifest.permission.CAMERA] = "相机"

        permissionLabels[Manifest.permission.RECORD_AUDIO] = "录音"

        permissionLabels[Manifest.permission.SEND_SMS] = "发短信"

        permissionLabels[Manifest.permission.READ_CALENDAR] = "日历"
        permissionLabels[Manifest.permission.WRITE_CALENDAR] = "日历"

        permissionLabels[Manifest.permission.READ_CALL_LOG] = "通话记录"
        permissionLabels[Manifest.permission.WRITE_CALL_LOG] = "通话记录"

        permissionLabels[Manifest.permission.CALL_PHONE] = "电话"
    }

    fun reportPermissionAuth(permission: String,
                             isGrant: Boolean,
                             name: String?) {
        // Falls back to the top activity's name when no name is given; null and "" both count as
        // missing.
        val location = if (name.isNullOrEmpty()) StackManager.getInstance().getActivityName(StackManager.getInstance().getTopActivity())
        else name

        val permissionState = if (isGrant) "1" else "0"

        // Null for any permission missing from the map, such as one not listed in the init block.
        val permissionName = permissionLabels[permission]

        // A fixed type string, the same on every report no matter which permission is given.
        val permissionType = "示例优品"

        val dataToTrack = PermissionAuthBean(location,
            permissionState,
            permissionName,
            permission,
            permissionType)

        SensorsManager.trackObject("Permission_authorization_huayajq", dataToTrack)
    }
}
