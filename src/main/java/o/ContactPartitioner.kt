/*
 * Splits stored contacts into registered and unregistered lists using isRegistered, keeping input
 * order. For example, three contacts with one registered give two unregistered, one registered and
 * a progress count fixed at 0.
 */
package o

internal object ContactPartitioner : (List<Contact>) -> ContactSyncData {
    override fun invoke(contacts: List<Contact>): ContactSyncData {
        val registeredContacts = mutableListOf<Contact>()
        val unregisteredContacts = mutableListOf<Contact>()

        contacts.forEach {
            if (it.isRegistered()) {
                registeredContacts.add(it)
            } else {
                unregisteredContacts.add(it)
            }
        }

        return ContactSyncData(unregisteredContacts, registeredContacts, 0)
    }
}
