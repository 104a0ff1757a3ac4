package o

/**
 * Both lists may be null; syncProgress is required.
 */
data class ContactSyncData(
    val nonDream11Contacts: List<Contact>? = null,
    val dream11Contacts: List<Contact>? = null,
    val syncProgress: Int
)
