/*
 * Empty view model built on the application held by CreditApplication.mInstance.
 */
package pp.elvodex.credit.setting.viewmodel

import com.elvodex.middlemodule.base.BaseViewModel
import pp.elvodex.credit.CreditApplication

class DevViewModel : BaseViewModel(CreditApplication.mInstance.application)
