/*
 * Plain mutable holder for one page module: a header with a title and subtitle, layout strings, an
 * extend block with an item count and a skip link, a version and module id, and a list of data
 * entries. Unset object fields stay null and numeric fields stay 0.
 */
package pp.elvodex.credit.cms.bean

class NewGuideBookItemTemplateBean {

    var header: HeaderBean? = null
    var margin: String? = null
    var templet: String? = null
    var widthHeightRatio: String? = null
    var ignoreDataCache: Int = 0
    var extend: ExtendBean? = null
    var version: Int = 0
    var moduleId: Int = 0
    /**
     * Null, not an empty list, until it is assigned, so callers must null-check before iterating.
     */
    var data: List<DataBean>? = null

    class HeaderBean {

        var title: String? = null
        var subTitle: String? = null
    }

    class ExtendBean {

        var itemCount: Int = 0
        var sologan: String? = null
        var skipUrl: String? = null
        var templateType: String? = null
        var contentBackgroundImage: String? = null
        var skipTitle: String? = null
    }

    class DataBean {

        var sloganTitle: String? = null
        var sloganIcon: String? = null
        var statisticsCode: String? = null
        var dataName: String? = null
        var dataRuleId: Int = 0
        var sloganDescription: String? = null
        var dataId: Int = 0
    }
}
