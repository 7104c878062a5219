/*
 * Holds one banner module as mutable properties: layout fields, a header, an extend block with
 * interval and item count, and data entries that each carry an image source, a link and a login
 * flag.
 */
package pp.elvodex.credit.cms.bean

class BannerItemTemplateBean {

    var extend: ExtendBean? = null
    var header: HeaderBean? = null
    var ignoreDataCache: Int = 0
    var margin: String? = null
    var moduleId: Int = 0
    var templet: String? = null
    var version: Int = 0
    var widthHeightRatio: String? = null
    var data: List<DataBean>? = null

    class HeaderBean {

        var subTitle: String? = null
        var title: String? = null
    }

    class ExtendBean {

        var interval: String? = null
        var itemCount: Int = 0
        var templateType: String? = null
    }

    class DataBean {

        var src: String? = null
        var dataId: Int = 0
        var statisticsCode: String? = null
        var dataName: String? = null
        var dataRuleId: Int = 0
        var href: String? = null
        /**
         * This is nullable but starts as false, so readers must handle null as well as false.
         */
        var needLogin: Boolean? = false
    }
}
