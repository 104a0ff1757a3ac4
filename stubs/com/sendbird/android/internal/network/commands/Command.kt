// Stand-in for the chat SDK's commands (the SDK's core is not in this source): what the SDK's
// connection and sockets hand around (internal state changes, and the commands sent over the chat
// service's socket, each of a type and with a request id). There is no socket here: the in-memory
// SendbirdChat answers the app itself.
package com.sendbird.android.internal.network.commands

interface Command

enum class CommandType {
  VOTE,
  MESG,
  FILE,
  ADMM
}
