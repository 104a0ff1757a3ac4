// Stand-in for the chat SDK's time amount type (the SDK's core is not in this source): a value and
// its unit, as the tree's Milliseconds and Seconds carry them.
package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

interface Time {
  val value: Long

  val timeUnit: TimeUnit
}
