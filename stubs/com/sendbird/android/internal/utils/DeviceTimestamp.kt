// Stand-in for the chat SDK's device clock as a property (the SDK's core is not in this source).
package com.sendbird.android.internal.utils

val deviceTimestamp: Long
  get() = getDeviceTimestamp()
