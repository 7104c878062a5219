/*
 * Holds three nullable lists of agreement entries: register, information and authorization.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseResp

class AgreementResp : BaseResp() {
    var register: List<AgreementData>? = null
    var information: List<AgreementData>? = null
    var authorization: List<AgreementData>? = null

    /**
     * One agreement entry; its url, name and type may each be null.
     */
    class AgreementData {
        var url: String? = null
        var name: String? = null
        var type: String? = null
    }
}
