// Stand-in for the chat SDK's logout reasons (the SDK's core is not in this source): a logout the
// app asked for, or one because the service revoked the session's token.
package com.sendbird.android.internal.network.connection

enum class LogoutReason {
  NORMAL,
  SESSION_TOKEN_REVOKED
}
