package com.app.dream11.reaction.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import o.ChatReaction

/** A reaction's icon, as a message's reaction bar and its top reactions show it. */
open class ReactionView(context: Context, val reaction: ChatReaction) : AppCompatImageView(context) {
  init {
    setImageResource(reaction.getIconRes())
  }
}
