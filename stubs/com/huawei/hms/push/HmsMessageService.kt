// Stand-in for Huawei Mobile Services' push messaging service (HMS Core push, a push service whose
// SDK no registry this build reaches serves): the Android service an app extends, which HMS hands
// each new push token (onNewToken) and each push message (onMessageReceived). There is no HMS
// here to start it; both do nothing unless the app's service overrides them.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
  override fun onBind(intent: Intent?): IBinder? = null

  open fun onNewToken(token: String) {}

  open fun onMessageReceived(message: RemoteMessage) {}
}
