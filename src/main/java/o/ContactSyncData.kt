package o

/**
 * Both lists may be null; syncProgress is required.
 */
data class ContactSyncData(
    val nonDream11Contacts: List<Contact>? = null,
    val dream11Contacts: List<Contact>? = null,
    val syncProgress: Int
) {
    /** The contacts that are the app's users. */
    fun contacts(): List<Contact>? = dream11Contacts

    /** The other contacts. */
    fun otherContacts(): List<Contact>? = nonDream11Contacts
}
