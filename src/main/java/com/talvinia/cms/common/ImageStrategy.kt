/*
 * Options for one image load: blur and corner radius, display mode, sharpening, placeholder
 * resource and a completion listener. Each defaults to zero, null or false.
 */
package com.talvinia.cms.common

import android.widget.ImageView

class ImageStrategy {

    interface ImageListener {
        fun onImageFinish(url: String, imageView: ImageView, result: Boolean, extra: Map<*, *>)
    }

    var blurRadius: Int = 0

    var radius: Float? = 0f

    //设置图片显示类型
    var mode: String? = null

    //是否需要把图片锐化
    var isSharpen: Boolean = false

    //占位图id
    var placeHolder: Int = 0

    //加载事件监听
    var imageListener: ImageListener? = null

}
