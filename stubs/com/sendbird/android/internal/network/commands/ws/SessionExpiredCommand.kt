// Stand-in for the chat SDK's session-expired event (the SDK's core is not in this source): the
// service tells that the session's key expired; the reason is the backoff, in seconds, before the
// session is refreshed.
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.internal.network.commands.Command

internal class SessionExpiredCommand(val reason: Int) : Command
