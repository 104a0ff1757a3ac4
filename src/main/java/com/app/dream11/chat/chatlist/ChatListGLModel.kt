/*
 * Immutable holder for a tour name, optional rank, rank change and pot details, an incentivisation
 * flag and an Int icon.
 */
package com.app.dream11.chat.chatlist

import com.app.dream11.core.service.graphql.api.type.RankChange

data class ChatListGLModel(
  val tourName: String,
  val rank: Int?,
  val rankChange: RankChange?,
  val enableIncentivisation: Boolean,
  val potStatus: String?,
  val potAmount: String?,
  val glIcon: Int
)
