/*
 * Merges the result's contacts, then its other contacts, into one list and resolves the promise
 * with its converted array.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import o.Contact
import o.ReactArrays as ContactConverter
import o.ContactSyncData as ContactsResult

internal class GetAllContactsSuccessHandler(private val callback: Promise) :
  (ContactsResult) -> Unit {
  override fun invoke(contacts: ContactsResult) {
    val contactsList = arrayListOf<Contact>()

    // Null lists are skipped; both null yields an empty list.
    contacts.contacts()?.let { contactsList.addAll(it) }
    contacts.otherContacts()?.let { contactsList.addAll(it) }

    callback.resolve(ContactConverter.fromContacts(contactsList))
  }
}
