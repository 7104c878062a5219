/*
 * Pairs a URL config with needLogin and relatingInterface strings, and every constructor parameter
 * has a default.
 */
package pp.elvodex.credit.cms.bean

import com.google.gson.internal.LinkedTreeMap

data class DynamicUrlConfigBean(val config: Config = Config(), val needLogin: String = "",
        val relatingInterface: String = "") {

    data class Config(val parameter: LinkedTreeMap<String, String>? = null,
            val url: String = "")

}
