// Stand-in for the chat SDK's internal commands about the app and the network (the SDK's core is
// not in this source): the app came to the foreground, the network came back, or the notification
// windows are asked to refresh; each says whether the SDK talks over its socket (then the socket's
// events keep the windows current and they need not refresh).
package com.sendbird.android.internal.command

import com.sendbird.android.internal.network.commands.Command

class EnterForegroundCommand(val isUsingWebSocket: Boolean) : Command

class NetworkConnectedCommand(val isUsingWebSocket: Boolean) : Command

class RefreshNotificationCollectionCommand(val isUsingWebSocket: Boolean) : Command
