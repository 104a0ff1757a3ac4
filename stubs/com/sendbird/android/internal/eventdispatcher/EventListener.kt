// Stand-in for the chat SDK's command listener (the SDK's core is not in this source): a part of
// the SDK that hears the SDK's commands (logins, logouts, connection changes), and calls the
// completion handler once it has taken one in.
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command

interface EventListener {
  fun onEvent(command: Command, completionHandler: () -> Unit)
}
