package com.dream.sports.provider.viewmodels

/** The outcome of the auth provider's session check and consent request, with its text. */
enum class LoginResult(val string: String) {
    CHECK_SESSION_ERROR("Session check failed"),
    CHECK_SESSION_EXCEPTION("Session check could not be made"),
    CHECK_SESSION_INVALID_SUCCESS_CODE("Session check answered with an unexpected success code"),
    ERROR_CONSENT_REQUIRED("Consent required"),
    ERROR_INVALID_INPUT("Invalid input"),
    ERROR_USER_LOGGED_OUT("User logged out"),
    MARK_CONSENT_ERROR("Consent request failed"),
    MARK_CONSENT_EXCEPTION("Consent request could not be made"),
    MARK_CONSENT_INVALID_SUCCESS_CODE("Consent request answered with an unexpected success code"),
    MARK_CONSENT_SUCCESS("Consent given"),
    EXCEPTION_COROUTINE("Session check failed unexpectedly"),
}
