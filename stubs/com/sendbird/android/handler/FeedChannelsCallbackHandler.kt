// Stand-in for the chat SDK's feed channel page callback (SDK not served): a feed channel list
// query hands it the page of channels, or the error.
package com.sendbird.android.handler

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException

fun interface FeedChannelsCallbackHandler {
  fun onResult(channels: List<FeedChannel>?, e: SendbirdException?)
}
