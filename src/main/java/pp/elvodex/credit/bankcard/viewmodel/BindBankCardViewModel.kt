/*
 * Holds no state or logic beyond what BaseViewModel already provides.
 */
package pp.elvodex.credit.bankcard.viewmodel

import com.elvodex.middlemodule.base.BaseViewModel
import pp.elvodex.credit.CreditApplication

class BindBankCardViewModel : BaseViewModel(CreditApplication.mInstance.application) {



}
