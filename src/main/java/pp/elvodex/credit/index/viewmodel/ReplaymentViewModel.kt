/*
 * Each loadBills call sends one bill-list request and splits the outcome into two LiveData
 * streams. A reply with content fills loanList, while a reply without content or a failed request
 * fills errorMessage. The Application comes from ContextUtil instead of a constructor argument.
 */
package pp.elvodex.credit.index.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.elvodex.framework.utils.ContextUtil
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack

import pp.elvodex.credit.repayment.model.bean.resp.BillListResp
import pp.elvodex.credit.repayment.model.bean.resp.LoanItemBean
import pp.elvodex.credit.repayment.model.request.impl.RepaymentRequestImpl

/**
 * Bills tab: loads the bill list; the loans go to loanList, a failure's message to errorMessage.
 */
class ReplaymentViewModel : BaseViewModel(ContextUtil.getContext().applicationContext as Application) {

    val loanList = MutableLiveData<List<LoanItemBean>>()
    val errorMessage = MutableLiveData<String?>()

    fun loadBills() {
        RepaymentRequestImpl().tryGetBillList(object : IHttpBizCallBack<BaseLoanResp<BillListResp>>() {
            override fun onSuccess(errorCode: Int, resultData: BaseLoanResp<BillListResp>?) {
                val content = resultData?.content
                if (content == null) {
                    // A reply without content counts as an error, and its message may itself be
                    // null.
                    errorMessage.value = resultData?.message
                } else {
                    // A null loanList inside content becomes an empty list, so observers get an
                    // empty list and never null.
                    loanList.value = content.loanList ?: emptyList()
                }
            }

            override fun onFailure(resultErrorMsg: String?, errorStatus: Int) {
                errorMessage.value = resultErrorMsg
            }
        })
    }
}
