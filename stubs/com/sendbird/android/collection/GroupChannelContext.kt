// Stand-in for Sendbird's channel collection event context (SDK not served).
package com.sendbird.android.collection

class GroupChannelContext(val collectionEventSource: CollectionEventSource)
