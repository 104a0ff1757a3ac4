// Stand-in for the chat SDK's message list helpers (the SDK's core is not in this source): the
// oldest and newest times of a sorted list (the tree's getOldestTsIfSorted/getLatestTsIfSorted in
// BaseMessageCollection.kt), and whether a page's source is continuous (LoadSource.isContinuous).
package com.sendbird.android.collection

import com.sendbird.android.internal.message.LoadSource
import com.sendbird.android.message.BaseMessage

internal val Collection<BaseMessage>.oldestTsIfSorted: Long
  get() = getOldestTsIfSorted(this)

internal val Collection<BaseMessage>.latestTsIfSorted: Long
  get() = getLatestTsIfSorted(this)

internal val LoadSource.isContinuous: Boolean
  get() = isContinuous()
