package com.app.dream11.chat.chatlist

/**
 * Head-to-head standing shown on a one-to-one chat's row: the opponent's team and both scores.
 */
data class ChatH2HModel(
  val teamName: String,
  val opponentScore: Int,
  val selfScore: Int
)
