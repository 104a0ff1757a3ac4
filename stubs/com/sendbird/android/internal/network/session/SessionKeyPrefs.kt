// Stand-in for the chat SDK's stored session keys (the SDK's core is not in this source): each
// user's last session key and the services it is for, kept in this process's memory (there is no
// chat service that issues session keys here).
package com.sendbird.android.internal.network.session

internal class SessionKeyPrefs {
  private val keys = HashMap<String, SessionKeyInfo>()

  @Synchronized
  fun saveSessionKey(userId: String, sessionKeyInfo: SessionKeyInfo) {
    keys[userId] = sessionKeyInfo
  }

  @Synchronized
  fun decryptedSessionKey(userId: String): SessionKeyInfo? = keys[userId]
}
