/*
 * A router arrival callback that closes the SYManager auth activity once navigation reaches its
 * target.
 */
package pp.elvodex.credit.h5.view

import com.alibaba.android.arouter.facade.Postcard
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.thirdplatformmodule.shanyan.SYManager

class ShanYanArrivalCallback : RouteCallBack() {
    override fun onArrival(postcard: Postcard?) {
        SYManager.quitAuthActivity()
    }
}
