// Stand-in for Sendbird's message reaction (SDK not served): a reaction key, who reacted, and when
// it last changed.
package com.sendbird.android.message

class Reaction(val key: String, val userIds: List<String>, val updatedAt: Long = 0L)
