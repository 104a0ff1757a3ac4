/*
 * Maps a page of device contacts to their phone numbers, keeping the same order, for sending to
 * the sync mutation.
 */
package o

internal object ContactNumberExtractor : (List<PhoneContact>) -> List<String> {
    override fun invoke(contacts: List<PhoneContact>): List<String> {
        return contacts.map { it.number }
    }
}
