// Stand-in for the chat SDK's constants (the SDK's core is not in this source): the JSON media
// type its request bodies carry, and the request ids that tie a sent command to its answer.
package com.sendbird.android.internal.utils

import java.util.UUID
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

/** A new id, unique to this request. */
fun generateRequestId(): String = UUID.randomUUID().toString()
