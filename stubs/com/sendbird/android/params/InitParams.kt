// Stand-in for Sendbird's start-up parameters (SDK not served): the application id, context and
// local caching switch the app passes; the other arguments it passes are empty or fixed and kept
// as given.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.caching.LocalCacheConfig

class InitParams(
  val appId: String,
  val context: Context,
  val useCaching: Boolean,
  val arg3: Any?,
  val arg4: Boolean,
  val arg5: Any?,
  val arg6: Any?,
  val arg7: Int,
  val arg8: Any?
) {
  var localCacheConfig: LocalCacheConfig = LocalCacheConfig()
}
