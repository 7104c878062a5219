/*
 * BaseResp subclass whose content field carries an array of ContractStatus entries.
 */
package pp.elvodex.credit.credit.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

class CheckContractStatusResp(
        val content: Array<ContractStatus>) : BaseResp()
