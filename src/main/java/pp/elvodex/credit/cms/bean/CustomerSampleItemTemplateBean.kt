/*
 * Holds one customer-sample module: shared layout fields, a header, an extend block with template
 * type and item count, and data entries that each pair a user's avatar and name with userVoice
 * text and a link.
 */
package pp.elvodex.credit.cms.bean

class CustomerSampleItemTemplateBean {

    var extend: ExtendBean? = null
    var header: HeaderBean? = null
    var ignoreDataCache: Int = 0
    var margin: String? = null
    var moduleId: Int = 0
    var templet: String? = null
    var version: Int = 0
    var widthHeightRatio: String? = null
    /**
     * This list is null until assigned, while the Int fields start at 0, so an unset id reads as
     * 0.
     */
    var data: List<DataBean>? = null

    class HeaderBean {

        var subTitle: String? = null
        var title: String? = null
    }

    class ExtendBean {

        var templateType: String? = null
        var itemCount: Int = 0
    }

    class DataBean {

        var dataRuleId: Int = 0
        var dataId: Int = 0
        var userAvatar: String? = null
        var statisticsCode: String? = null
        var dataName: String? = null
        var userName: String? = null
        var userVoice: String? = null
        var linkUrl: String? = null
    }
}
