// Stand-in for the chat SDK's poll manager (the SDK's core is not in this source): the polls the
// SDK has made from the chat service's answers, the latest description of each by id.
package com.sendbird.android.internal.poll

import com.sendbird.android.poll.Poll

class PollManager {
  private val polls = HashMap<Long, Poll>()

  /** Keeps the poll unless a later description of it is held; returns the one held. */
  @Synchronized
  fun upsert(poll: Poll): Poll {
    val held = polls[poll.id]
    if (held == null || held.updatedAt <= poll.updatedAt) polls[poll.id] = poll
    return polls.getValue(poll.id)
  }
}
