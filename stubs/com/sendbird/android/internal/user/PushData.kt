// Stand-in for the chat SDK's push registration data (the SDK's core is not in this source): the
// push service's name (a PushTokenType's value) and the device's token for it.
package com.sendbird.android.internal.user

data class PushData(val tokenType: String, val token: String)
