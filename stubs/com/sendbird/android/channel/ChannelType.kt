// Stand-in for the chat SDK's channel kinds (SDK not served): open, group and feed channels, as
// the tree's requests and factories tell them apart.
package com.sendbird.android.channel

enum class ChannelType {
  OPEN,
  GROUP,
  FEED
}
