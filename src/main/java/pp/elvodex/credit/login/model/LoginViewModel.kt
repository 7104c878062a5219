/*
 * Backs the phone-entry step before code login. It prefills the phone from the saved account and
 * keeps the next button enabled only for an 11-character phone with the agreement checked. On next
 * it validates again and then sets proceedRequested so the screen can move on. Nothing here
 * observes phone or agreementChecked, so the screen must call updateButtonState after either one
 * changes.
 */
package pp.elvodex.credit.login.model

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import pp.elvodex.credit.login.model.bean.VerifyCodeResp
import pp.elvodex.credit.login.model.repository.LoginRepository
import pp.elvodex.credit.utils.isPhoneNumber
import pp.elvodex.credit.utils.removeSpaces

class LoginViewModel(application: Application) : BaseViewModel(application) {
    var repository = LoginRepository()
    var verifyCodeResult = MutableLiveData<VerifyCodeResp>()

    var message = MutableLiveData<String>()

    // 按钮状态
    var buttonEnabled = MutableLiveData<Boolean>()

    // 协议勾选状态
    var agreementChecked = MutableLiveData<Boolean>()

    // 手机号
    var phone = MutableLiveData<String>()

    /**
     * Set to true only after every check in onNextClick passes, and never reset in this class.
     */
    var proceedRequested = MutableLiveData<Boolean>()

    init {
        agreementChecked.value = false
        buttonEnabled.value = false
        phone.value = AccountHelper.getUserPhone()
    }

    fun onNextClick() {
        // Only an explicit false blocks here; init sets false, so nothing proceeds until the box
        // is checked.
        if (agreementChecked.value == false) {
            Toast.makeText(getApplication(), "请先阅读并勾选相关协议", Toast.LENGTH_SHORT).show()
            return
        }
        // Spaces are removed before validation, so digits typed in space-separated groups are
        // checked as one run.
        val phoneNumber = phone.value.toString().removeSpaces()
        if (!phoneNumber.isPhoneNumber()) {
            Toast.makeText(getApplication(), "手机号格式错误，请重新输入", Toast.LENGTH_SHORT).show()
            return
        }
        // A number that passes isPhoneNumber but is shorter than 11 characters stops here without
        // any toast.
        if (phone.value.toString().removeSpaces().length < 11) {
            return
        }
        proceedRequested.value = true
        SensorsManager.trackIconClick("验证码登录页-下一步", "验证码登录页")
    }

    // 更新按钮状态
    fun updateButtonState() {
        // A null phone becomes the text "null" (4 characters), which keeps the button disabled,
        // and a null agreement value also counts as unchecked.
        buttonEnabled.value = ((phone.value.toString().removeSpaces().length == 11) && (agreementChecked.value==true))
    }
}
