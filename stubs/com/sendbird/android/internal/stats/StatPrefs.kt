// Stand-in for the chat SDK's stats preferences (the SDK's core is not in this source): the id
// this device's stats are uploaded under, made once and kept in the device's preferences.
package com.sendbird.android.internal.stats

import android.content.Context
import java.util.UUID

internal class StatPrefs(context: Context) {
  private val preferences = context.getSharedPreferences("com.sendbird.sdk.stats", Context.MODE_PRIVATE)

  val deviceId: String
    @Synchronized get() = preferences.getString(KEY_DEVICE_ID, null)
      ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

  private companion object {
    const val KEY_DEVICE_ID = "device_id"
  }
}
