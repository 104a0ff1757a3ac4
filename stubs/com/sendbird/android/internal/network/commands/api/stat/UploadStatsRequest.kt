// Stand-in for the chat SDK's stats upload request (the SDK's core is not in this source): the
// device's id and the stats, each as its JSON, posted to the chat service's stats path.
package com.sendbird.android.internal.network.commands.api.stat

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.MIME_JSON
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadStatsRequest(val deviceId: String, val stats: List<JsonObject>) : PostRequest {
  override val url: String = API.SDK_STATISTICS.url(false)

  override val requestBody: RequestBody
    get() = JsonObject().apply {
      addProperty("device_id", deviceId)
      add("log_entries", JsonArray().apply { stats.forEach { add(it) } })
    }.toString().toRequestBody(MIME_JSON)
}
