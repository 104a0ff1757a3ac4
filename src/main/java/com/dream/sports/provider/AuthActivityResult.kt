package com.dream.sports.provider

/** What the auth provider's consent page posts back through its JS bridge, by status. */
enum class AuthActivityResult(val status: String) {
    LOGIN_SUCCESS("LOGIN_SUCCESS"),
    CONSENT_NOT_PROVIDED("CONSENT_NOT_PROVIDED"),
    LOGIN_DISMISSED("LOGIN_DISMISSED"),
    SWITCH_ACCOUNT("SWITCH_ACCOUNT"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
}
