// Stand-in for the chat SDK's message collection event context (SDK not served), on the tree's
// BaseMessageContext: the event's source, and the sending status of the messages it concerns.
package com.sendbird.android.collection

import com.sendbird.android.message.SendingStatus

class MessageContext @JvmOverloads constructor(
  collectionEventSource: CollectionEventSource,
  val messagesSendingStatus: SendingStatus = SendingStatus.NONE
) : BaseMessageContext(collectionEventSource, null)
