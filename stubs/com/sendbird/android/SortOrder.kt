// Stand-in for the chat SDK's sort order (the SDK's core is not in this source): the order a
// message window keeps its messages in, oldest first (ASC) or newest first (DESC).
package com.sendbird.android

enum class SortOrder {
  ASC,
  DESC
}
