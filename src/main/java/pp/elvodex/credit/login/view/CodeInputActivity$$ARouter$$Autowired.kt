/*
 * Copies the "phone", "action" and "params" string extras from a CodeInputActivity's launching
 * intent into its fields, and looks up ARouter's SerializationService. A missing phone stays null,
 * while a missing action or params becomes an empty string.
 */
package pp.elvodex.credit.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CodeInputActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CodeInputActivity?
        substitute!!.phone = substitute.intent.getStringExtra("phone")
        substitute!!.action = substitute.intent.getStringExtra("action") ?: ""
        substitute!!.params = substitute.intent.getStringExtra("params") ?: ""
    }
}
