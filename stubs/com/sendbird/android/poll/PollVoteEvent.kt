// Stand-in for the chat SDK's poll vote event (SDK not served): the answer to a VOTE command (the
// tree's VoteCommand), the poll voted on and the options chosen.
package com.sendbird.android.poll

data class PollVoteEvent(
  val pollId: Long,
  val votedPollOptionIds: List<Long>
)
