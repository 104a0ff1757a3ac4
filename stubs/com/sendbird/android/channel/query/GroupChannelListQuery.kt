// Stand-in for Sendbird's channel list query (SDK not served): it only carries its params.
package com.sendbird.android.channel.query

import com.sendbird.android.params.GroupChannelListQueryParams

class GroupChannelListQuery(val params: GroupChannelListQueryParams)
