/*
 * Fills the user-center header with a masked login phone or a login prompt, and makes that text
 * open the code-login page only for a logged-out user. The init block attaches a data binding to
 * the row view before showData runs, though the text is set by direct view lookup.
 */
package pp.elvodex.credit.index.model.viewholder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.recycleview.MultiTypeViewHolder
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager

import pp.elvodex.credit.index.model.bean.UsercenterItemBean

/**
 * 用户中心头部
 */
class UserCenterHeaderViewHolder(binding: View) : MultiTypeViewHolder<UsercenterItemBean>(binding) {
    init {
        DataBindingUtil.bind<ViewDataBinding>(binding)
    }

    public override fun showData(data: UsercenterItemBean) {
        itemView.findViewById<TextView>(R.id.usercenter_phone).text = if (AccountHelper.isLogin()) {
            AccountHelper.getLoginPhone().run {
                if (isNotEmpty())
                    // Characters 3 to 6 become asterisks, so "12345678901" shows as "123****8901".
                    // The phone needs at least seven characters, and an empty one falls back to
                    // the login prompt.
                    replaceRange(3, 7, "****").toString()
                else
                    "登录/注册"
            }
        } else {
            "登录/注册"
        }
        itemView.findViewById<TextView>(R.id.usercenter_phone).setOnClickListener {
            // Taps do nothing when already logged in, and only taps that DoubleClickUtil counts as
            // single reach the click tracking and navigation.
            if (AccountHelper.isLogin())
                return@setOnClickListener
            if (!DoubleClickUtil.getInstance().isSingleClick)
                return@setOnClickListener
            SensorsManager.trackIconClick("账户-登录注册",
                    "账户")
            val _bundle = Bundle()
            // The login route receives bundle_index 2 and FLAG_ACTIVITY_CLEAR_TOP, launched from
            // the current top activity.
            _bundle.putInt("bundle_index", 2)
            RouterUtils.navigate(StackManager.getInstance().getTopActivity(), "/app/page_login_with_code", _bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    }
}
