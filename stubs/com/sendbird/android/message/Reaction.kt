// Stand-in for Sendbird's message reaction (SDK not served): a reaction key and who reacted.
package com.sendbird.android.message

class Reaction(val key: String, val userIds: List<String>)
