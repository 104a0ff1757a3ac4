// Stand-in for the chat SDK's channel collection event context (SDK not served), on the tree's
// BaseChannelContext: the event's source and detail.
package com.sendbird.android.collection

class GroupChannelContext @JvmOverloads constructor(
  collectionEventSource: CollectionEventSource,
  eventDetail: EventDetail = EventDetail.None
) : BaseChannelContext(collectionEventSource, eventDetail, null)
