/*
 * Models the popup window response as a list of popups. Each popup has texts, image URLs, type
 * codes and optional confirm and cancel buttons described by ButtonObject. fastjson fills each
 * field by the name in its JSONField annotation; fields missing from the JSON keep their defaults.
 */
package com.talvinia.cms.setting.pojo.proguard

import com.alibaba.fastjson.annotation.JSONField

class WindowPojo {
    @JSONField(name = "popupWins")
    var popupWins: List<PopupWin>? = null

    class PopupWin {

        @JSONField(name = "remark")
        var remark: String? = null//备注 ，人读的

        @JSONField(name = "title")
        var title: String? = null//标题

        @JSONField(name = "text")
        var text: String? = null//描述

        @JSONField(name = "picUrl")
        var picUrl: String? = null//图片地址

        @JSONField(name = "jumpUrl")
        var jumpUrl: String? = null

        @JSONField(name = "popupType")
        var popupType: Int = 0//弹框类型

        /**
         * This field is nullable, unlike popupType, and it defaults to 0 when absent.
         */
        @JSONField(name = "subPopupType")
        var subPopupType: Int? = 0 //弹出窗类型

        /**
         * Despite its name, this holds a whole button object with a title, a color, a jump URL and
         * checkLogin.
         */
        @JSONField(name = "confirmButtonTitle")
        var confirmButtonTitle: ButtonObject? = null

        @JSONField(name = "cancelButtonTitle")
        var cancelButtonTitle: ButtonObject? = null

        @JSONField(name = "closeButtonIconStatus")
        var closeButtonIconStatus: String? = null

        @JSONField(name = "backgroundPicUrl")
        var backgroundPicUrl: String? = null //大的背景图

    }

    class ButtonObject {
        @JSONField(name = "title")
        var title: String? = null

        @JSONField(name = "color")
        var color: String? = null

        @JSONField(name = "jumpUrl")
        var jumpUrl: String? = null

        @JSONField(name = "checkLogin")
        var checkLogin: String? = null


    }


}
