/*
 * Request body carrying productType; the generated equals and hashCode use only productType.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseReq

data class BaseInfoReq(var productType: Int) : BaseReq() {
}
