/*
 * Callback that receives a list of loaded contacts and a completion notice.
 */
package pp.elvodex.credit.credit.contact

interface IContactsCallback {
    fun onContactsLoaded(contacts: List<ContactsParams>)
    fun onComplete()
}
