// Stand-in for the chat SDK's log tags (the SDK's core is not in this source): the areas the
// tree's SDK files log under, each with the tag its lines carry.
package com.sendbird.android.internal.log

enum class PredefinedTag(val tag: String) {
  DEFAULT("Sendbird"),
  DB("Sendbird-DB"),
  CHANNEL_SYNC("Sendbird-ChannelSync"),
  MESSAGE_SYNC("Sendbird-MessageSync")
}
