// Stand-in for the chat SDK's login event (the SDK's core is not in this source): a login that
// succeeded, with what the chat service answered (LoginInfo).
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.network.commands.Command

internal sealed class LogiEventCommand : Command {
  class Succeeded(val loginInfo: LoginInfo) : LogiEventCommand()
}
