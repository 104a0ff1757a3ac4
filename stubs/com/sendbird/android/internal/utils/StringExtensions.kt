// Stand-in for the chat SDK's string helpers (the SDK's core is not in this source).
package com.sendbird.android.internal.utils

import java.net.URLEncoder

/** The text percent-encoded (UTF-8) for a URL path or query; null and empty stay empty. */
fun String?.urlEncodeUtf8(): String = if (this.isNullOrEmpty()) "" else URLEncoder.encode(this, "UTF-8")
