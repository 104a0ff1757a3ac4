// Stand-in for the chat SDK's message payload options of a request (SDK not served): whether the
// messages come with their meta arrays and reactions.
package com.sendbird.android.params.common

data class MessagePayloadParams(
  var includeMetaArray: Boolean = false,
  var includeReactions: Boolean = false
)
