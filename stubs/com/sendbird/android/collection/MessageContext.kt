// Stand-in for the chat SDK's message collection event context (SDK not served), on the tree's
// BaseMessageContext: the event's source.
package com.sendbird.android.collection

class MessageContext(collectionEventSource: CollectionEventSource) : BaseMessageContext(collectionEventSource, null)
