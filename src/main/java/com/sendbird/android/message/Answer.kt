package com.sendbird.android.message

/**
 * Represents an answer from a user to a form.
 *
 * @property formFieldKey The unique identifier of the form field.
 * @property value The user's answer to the form field.
 */
public data class Answer internal constructor(
    val formFieldKey: String,
    val value: String
)
