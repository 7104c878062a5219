/*
 * Carries a contract's name and URL as a serializable list item.
 */
package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.middlemodule.recycleview.TypeBaseBean
import java.io.Serializable

/**
 * 合同模版
 */
data class ContractTemplatesBean(val contractName: String,
                                 val contractUrl: String) : TypeBaseBean(4099), Serializable {
    /**
     * Returns the same type code that is passed to TypeBaseBean's constructor.
     */
    override fun getItemType(): Int = 4099
}
