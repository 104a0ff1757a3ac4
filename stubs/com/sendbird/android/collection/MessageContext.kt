// Stand-in for Sendbird's message collection event context (SDK not served).
package com.sendbird.android.collection

class MessageContext(val collectionEventSource: CollectionEventSource)
