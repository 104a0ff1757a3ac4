package o

/**
 * Splits stored contacts by isRegistered. The count is always 0 because this reflects the table,
 * not sync progress.
 */
internal object ContactPartitioner : (List<ContactInfo>) -> ContactSyncResult {
    override fun invoke(contacts: List<ContactInfo>): ContactSyncResult {
        val registeredContacts = mutableListOf<ContactInfo>()
        val unregisteredContacts = mutableListOf<ContactInfo>()

        contacts.forEach {
            if (it.isRegistered()) {
                registeredContacts.add(it)
            } else {
                unregisteredContacts.add(it)
            }
        }

        return ContactSyncResult(unregisteredContacts, registeredContacts, 0)
    }
}
