// Stand-in for Sendbird's start-up listener (SDK not served). Here only onInitFailed is ever
// called: there is no chat server.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

interface InitResultHandler {
  fun onInitSucceed()

  fun onInitFailed(e: SendbirdException)

  fun onMigrationStarted()
}
