/*
 * Exposes read-only LiveData views over private mutable ones. loadItems publishes a fixed list of
 * header, divider and menu rows. observeLogin runs a logout, sets loginState to true before the
 * request and to false when the result arrives, and publishes that result.
 */
package pp.elvodex.credit.index.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.elvodex.framework.utils.ContextUtil
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.recycleview.TypeBaseBean
import com.sybetro.jmstore.R

import pp.elvodex.credit.index.model.USER_CENTER_HEADER_VIEW_TYPE
import pp.elvodex.credit.index.model.USER_CENTER_LINE_VIEW_TYPE
import pp.elvodex.credit.index.model.USER_CENTER_LONG_LINE_VIEW_TYPE
import pp.elvodex.credit.index.model.bean.UsercenterItemBean
import pp.elvodex.credit.login.model.repository.LoginRepository

/**
 * "Mine" tab: the header and the rows the item holder acts on (order list, customer service,
 * privacy policy, exit), and the logout.
 */
class UserCenterViewModel : BaseViewModel(ContextUtil.getContext().applicationContext as Application) {

    /**
     * The MutableLiveData stay private; the getters return them typed as LiveData, so views can
     * observe them but cannot set values.
     */
    private val items = MutableLiveData<List<TypeBaseBean>>()
    private val toastMessage = MutableLiveData<String?>()
    private val loginState = MutableLiveData<Boolean>()
    private val loginResult = MutableLiveData<Any?>()

    fun getItems(): LiveData<List<TypeBaseBean>> = items
    fun getToastMessage(): LiveData<String?> = toastMessage
    fun getLoginState(): LiveData<Boolean> = loginState
    fun getLoginResult(): LiveData<Any?> = loginResult

    fun loadItems() {
        // Display order is the header, a long line, then menu rows separated by short lines, with
        // a long line before exit. Header and divider beans carry only a type, and the titled rows
        // keep the bean's default type.
        items.value = listOf(
            UsercenterItemBean(type = USER_CENTER_HEADER_VIEW_TYPE),
            UsercenterItemBean(type = USER_CENTER_LONG_LINE_VIEW_TYPE),
            UsercenterItemBean("订单列表", R.mipmap.icon_usercenter_order, rightIconId = R.mipmap.icon_usercenter_arrow),
            UsercenterItemBean(type = USER_CENTER_LINE_VIEW_TYPE),
            UsercenterItemBean("客服", R.mipmap.icon_usercenter_service, rightIconId = R.mipmap.icon_usercenter_arrow),
            UsercenterItemBean(type = USER_CENTER_LINE_VIEW_TYPE),
            UsercenterItemBean("隐私政策协议", R.mipmap.icon_usercenter_privacy, rightIconId = R.mipmap.icon_usercenter_arrow),
            UsercenterItemBean(type = USER_CENTER_LONG_LINE_VIEW_TYPE),
            UsercenterItemBean("退出", R.mipmap.icon_usercenter_exit, rightIconId = R.mipmap.icon_usercenter_arrow)
        )
    }

    /**
     * Logs the user out; the result (null on failure) goes to loginResult.
     */
    fun observeLogin() {
        // Set before the request starts; the callback sets it back to false whatever the result.
        loginState.value = true
        // This Observer is a plain callback handed to the repository; it is not attached to any
        // LiveData or lifecycle in this class.
        LoginRepository().logout(Observer { result ->
            loginState.value = false
            loginResult.value = result
        })
    }
}
