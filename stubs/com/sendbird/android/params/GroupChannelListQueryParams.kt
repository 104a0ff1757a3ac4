// Stand-in for Sendbird's channel list parameters (SDK not served).
package com.sendbird.android.params

import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter

/**
 * Holds five settings, unlike Sendbird's, which has many more filters.
 */
class GroupChannelListQueryParams {
  var customTypesFilter: List<String>? = null
  var includeEmpty: Boolean = false
  var limit: Int = 20
  var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.CHRONOLOGICAL
  var myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL
}
