package o

/**
 * A contact as read from the phone book, before it is synced: its name, number and the number's
 * label.
 */
data class PhoneContact(val name: String?, val number: String, val label: String?)
