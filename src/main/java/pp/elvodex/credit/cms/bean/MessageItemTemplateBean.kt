/*
 * Holds one message module: shared layout fields, a header, an extend block with interval, item
 * count, template type and icon, and data entries that each carry content text, a link and a login
 * flag.
 */
package pp.elvodex.credit.cms.bean

class MessageItemTemplateBean {

    var extend: ExtendBean? = null
    var header: HeaderBean? = null
    var ignoreDataCache: Int = 0
    var margin: String? = null
    var moduleId: Int = 0
    var templet: String? = null
    var version: Int = 0
    var widthHeightRatio: String? = null
    var data: List<DataBean>? = null

    class ExtendBean {

        var interval: String? = null
        var itemCount: Int = 0
        var templateType: String? = null
        var icon: String? = null
    }

    class HeaderBean {

        var subTitle: String? = null
        var title: String? = null
    }

    class DataBean {

        var content: String? = null
        var dataId: Int = 0
        var dataName: String? = null
        var dataRuleId: Int = 0
        var href: String? = null
        var statisticsCode: String? = null
        /**
         * This is nullable but starts as false, so readers must tell null apart from false.
         */
        var needLogin: Boolean? = false
    }
}
