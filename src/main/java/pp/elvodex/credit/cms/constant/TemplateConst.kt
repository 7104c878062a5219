/*
 * Defines integer template codes as companion properties that anyone can read but only the
 * companion itself can reassign.
 */
package pp.elvodex.credit.cms.constant

interface TemplateConst {
    companion object {

        var CLIENT_VOICE = 190001
            private set
        var MSG_CAROUSEL = 190002
            private set
        var BANNER_CAROUSEL = 190003
            private set
        var BOTTOM_SLOGAN = 190004
            private set
        var SHOP_ENTRY = 190005
            private set
        var NEW_GUIDE = 190005
            private set


    }
}
