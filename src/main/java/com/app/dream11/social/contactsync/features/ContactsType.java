package com.app.dream11.social.contactsync.features;

/** Which of the phone book's contacts the contact sync screen lists; NONE leaves the choice to the screen. */
public enum ContactsType {
    NONE,
    NON_DREAM11_CONTACTS
}
