// Stand-in for Sendbird's reaction change event (SDK not served): which message, which reaction,
// whose.
package com.sendbird.android.message

class ReactionEvent(val messageId: Long, val key: String, val userId: String)
