/*
 * Row model for a data-bound settings list inflated from layout_setting_item. postEvent sends an
 * action string through EventBusManager and ignores taps that DoubleClickUtil treats as repeats.
 */
package pp.elvodex.credit.setting.bean

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.recycleview.databinding.IItem

class SettingItem : IItem {
    var title: String? = null
    var subtitle: String? = null
    var action: String? = null
    var payload: Any? = null

    override fun getLayoutType(): Int = R.layout.layout_setting_item

    // data binding variable id of the item layout
    override fun getVariableId(): Int = 1

    /**
     * Sends the action passed as an argument, not the action field.
     */
    fun postEvent(action: String) {
        if (DoubleClickUtil.getInstance().isSingleClick) {
            EventBusManager.sendEvent(action)
        }
    }
}
