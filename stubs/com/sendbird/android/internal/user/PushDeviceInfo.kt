// Stand-in for the chat SDK's device details sent with a push registration (the SDK's core is not
// in this source): the maker and the OS version.
package com.sendbird.android.internal.user

data class PushDeviceInfo(val manufacturer: String, val osVersion: String)
