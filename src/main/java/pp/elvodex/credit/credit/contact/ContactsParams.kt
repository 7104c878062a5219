/*
 * Serializable record of one contact: phone numbers held in a set, so duplicates collapse, plus
 * nullable name and time strings.
 */
package pp.elvodex.credit.credit.contact

import java.io.Serializable

class ContactsParams : Serializable {
    var phones: MutableSet<String> = mutableSetOf()
    var name: String? = null
    var contactTimes: String? = null
    var lastContactTime: String? = null
    var contactCreateTime: String? = null

    companion object {
        private const val serialVersionUID = -5390146893153042478L
    }
}
