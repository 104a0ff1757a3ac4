// Stand-in for Sendbird's live message window of a channel (SDK not served). Without a chat server
// starting it answers an error, and there is nothing before or after to load.
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageCollectionCreateParams

class MessageCollection(val params: MessageCollectionCreateParams) {
  private var handler: MessageCollectionHandler? = null

  val hasNext: Boolean
    get() = false

  val hasPrevious: Boolean
    get() = false

  fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler) {
    handler.onApiResult(null, SendbirdException.noServer())
  }

  fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
    this.handler = handler
  }

  fun loadNext(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }

  fun loadPrevious(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }

  fun dispose() {
    handler = null
  }
}
