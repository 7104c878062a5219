/*
 * Response body extending BaseResp with the source and state of the home, loan and repay pages,
 * plus page text, URL and appProtocal.
 */
package pp.elvodex.credit.splash.bean

import com.elvodex.framework.network.bean.BaseResp

data class FeatureResp(
    val appProtocal: String,
    val homePageSource: String,
    val homePageState: Int = 0,
    val loanPageSource: String,
    val loanPageState: Int,
    val pageText: String,
    val pageUrl: String,
    val repayPageSource: String,
    val repayPageState: Int
): BaseResp() {
}
