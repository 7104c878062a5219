/*
 * Captures the generic type BaseLoanResp<FeatureResp> so it survives erasure and the response can
 * be parsed into it.
 */
package pp.elvodex.credit.utils

import com.google.gson.reflect.TypeToken
import com.elvodex.middlemodule.bean.BaseLoanResp
import pp.elvodex.credit.splash.bean.FeatureResp

class AppSdkUtilIsShowProtistTypeToken : TypeToken<BaseLoanResp<FeatureResp>>() {
}
