// Stand-in for the chat SDK's device clock (the SDK's core is not in this source): this device's
// wall-clock time in milliseconds.
package com.sendbird.android.internal.utils

fun getDeviceTimestamp(): Long = System.currentTimeMillis()
