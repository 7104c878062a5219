package pp.elvodex.credit.utils.contract

/**
 * A contact picked from the address book.
 */
data class ContactUserParams(val name: String, val phoneNumber: String)
