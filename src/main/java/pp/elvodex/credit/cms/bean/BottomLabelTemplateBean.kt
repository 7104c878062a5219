/*
 * Holds one bottom-label module: shared layout fields, a header, an extend block with a slogan and
 * icon, and data entries that each carry their own slogan and icon.
 */
package pp.elvodex.credit.cms.bean

class BottomLabelTemplateBean {

    var extend: ExtendBean? = null
    var header: HeaderBean? = null
    var ignoreDataCache: Int = 0
    var margin: String? = null
    var moduleId: Int = 0
    var templet: String? = null
    var version: Int = 0
    var widthHeightRatio: String? = null
    /**
     * This stays null unless it is set, so readers must check it before iterating.
     */
    var data: List<DataBean>? = null

    class HeaderBean {

        var subTitle: String? = null
        var title: String? = null
    }

    class ExtendBean {
        var itemCount: Int = 0

        var slogan: String? = null
        var sloganIcon: String? = null
    }

    class DataBean {

        var sloganIcon: String? = null
        var dataRuleId: Int = 0
        var dataId: Int = 0
        var statisticsCode: String? = null
        var dataName: String? = null
        var slogan: String? = null
    }
}
