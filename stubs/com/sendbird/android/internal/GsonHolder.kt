// Stand-in for the chat SDK's shared Gson instance (the SDK's core is not in this source).
package com.sendbird.android.internal

import com.google.gson.Gson

object GsonHolder {
  @JvmStatic
  val gson: Gson = Gson()
}
