// Stand-in for the chat SDK's application settings (SDK not served), as a login answer gives them:
// the attributes the application uses and whether the SDK may upload its stats.
package com.sendbird.android

import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault

class AppInfo internal constructor(json: JsonObject) {
  val attributesInUse: List<String> = json.getAsStringList("application_attributes", emptyList())

  val allowSdkStatsUpload: Boolean = json.getBooleanOrDefault("allow_sdk_log_ingestion", false)
}
