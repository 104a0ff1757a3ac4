// Stand-in for Sendbird's message page parameters (SDK not served).
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.params.common.MessagePayloadFilter

class MessageListParams {
  var previousResultSize: Int = 0
  var nextResultSize: Int = 0
  var reverse: Boolean = false
  var isInclusive: Boolean = false
  var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
  var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
}
