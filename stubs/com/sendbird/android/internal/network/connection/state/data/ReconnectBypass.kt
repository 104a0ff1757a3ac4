// Stand-in for the chat SDK's reconnect request (the SDK's core is not in this source): a
// disconnected state that is to reconnect at once, and how (whether it may wait, whether the
// connection handlers hear the reconnect).
package com.sendbird.android.internal.network.connection.state.data

internal data class ReconnectBypass(val lazyCallNotAllowed: Boolean, val shouldCallReconnectEvent: Boolean)
