/*
 * Response bean extending BaseResp with company and scheme codes and names, an integer premium
 * beside a Double rate, and a product list.
 */
package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp
import pp.elvodex.credit.cash.model.bean.TyingTrialProductBean
import java.io.Serializable

data class LoanTyingTrialResp(
    val companyCode: String,
    val companyName: String,
    val schemeCode: String,
    val schemeName: String,
    /**
     * 保费
     */
    val premium:Int,
    val premiumRate: Double,
    val needToWaiting: Int,
    val product: List<TyingTrialProductBean>
) :BaseResp(),Serializable
