/*
 * Translates a channel name into its numeric channel id string using a fixed map.
 */
package pp.elvodex.credit.utils

object ChannelUtil {

    private val channelIds = mapOf(
        "HYJQ_YX_MZ" to "421",
        "HYJQ_YX_SX" to "415",
        "HYJQ_YX_BD" to "414",
        "HYJQ_YX_OPPO" to "417",
        "HYJQ_YX_XM" to "418",
        "HYJQ_YX_360" to "419473",
        "HYJQ_YX_YYB" to "419",
        "HYJQ_YX_VIVO" to "416",
        "HYJQ_YX_HW" to "420",
        "HYJQ_YX_JD_DAOLIU" to "44316",
        "HYJQ_YX_CJ" to "432011"
    )

    /**
     * 获取渠道Id
     * @param channelName 渠道号
     * @return 渠道唯一标识Id
     */
    fun resolveChannelCode(channelName: String): String {
        // Matching is exact and case-sensitive, and a name not in the map yields "". For example,
        // HYJQ_YX_HW gives "420" and hyjq_yx_hw gives "".
        var channelCode = ""
        for ((key, value) in channelIds) {
            if (channelName == key) {
                channelCode = value
            }
        }
        return channelCode
    }
}
