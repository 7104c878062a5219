/*
 * View model for the order list, with no state or behaviour of its own beyond BaseViewModel.
 */
package pp.elvodex.credit.shop.viewmodel

import android.app.Application
import com.elvodex.middlemodule.base.BaseViewModel

class OrderListViewModel(application: Application):BaseViewModel(application) {
}
