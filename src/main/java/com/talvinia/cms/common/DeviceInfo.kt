/*
 * String key names for device attributes, each equal to its own identifier.
 */
package com.talvinia.cms.common

object DeviceInfo {

    const val model = "model"

    const val screenWidth = "screenWidth"

    const val screenHeight = "screenHeight"

    const val pixelRatio = "pixelRatio"

    const val device = "device"

    const val brand = "brand"

    const val system = "system"

    const val android = "android"

    const val platform = "platform"

}
