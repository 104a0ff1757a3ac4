// Stand-in for the chat SDK's thumbnail of an uploaded file (the SDK's core is not in this source):
// built from the thumbnail's JSON, it keeps that JSON; its url carries the session's file key when
// the file needs authentication, as the file's own url does.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext

class Thumbnail internal constructor(
  private val context: SendbirdContext,
  obj: JsonObject,
  private val requireAuth: Boolean
) {
  private val json: JsonObject = obj.deepCopy()

  val plainUrl: String
    get() = json.get("url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""

  /** The largest width and height the thumbnail was made for. */
  val maxWidth: Int
    get() = json.get("width")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

  val maxHeight: Int
    get() = json.get("height")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

  val url: String
    get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl

  internal fun toJson(): JsonObject = json.deepCopy()

  override fun equals(other: Any?): Boolean =
    other is Thumbnail && requireAuth == other.requireAuth && json == other.json

  override fun hashCode(): Int = 31 * json.hashCode() + requireAuth.hashCode()
}
