// Stand-in for Sendbird's channel list collection parameters (SDK not served).
package com.sendbird.android.params

import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.handler.GroupChannelCollectionHandler

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
  var includeChangesOnInitialLoad: Boolean = false
  var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
}
