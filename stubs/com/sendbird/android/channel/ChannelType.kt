// Stand-in for the chat SDK's channel kinds (SDK not served): open, group and feed channels, as
// the tree's requests, commands and factories tell them apart, with the name a request gives them.
package com.sendbird.android.channel

enum class ChannelType(val value: String) {
  OPEN("open"),
  GROUP("group"),
  FEED("feed")
}
