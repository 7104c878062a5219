/*
 * Request bean that carries a list of UpdateItem entries as one BaseReq.
 */
package pp.elvodex.credit.h5.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class UpdateSwitchReq(val updateItems: List<UpdateItem>) : BaseReq()
