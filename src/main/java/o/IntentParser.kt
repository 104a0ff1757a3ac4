/*
 * Declares Intent checks: whether it is a deep link, and extracting an optional string.
 */
package o

import android.content.Intent

interface IntentParser {
    fun isDeepLink(intent: Intent): Boolean
    fun parse(intent: Intent): String?
}
