package common

import android.content.Context
import o.ChatReaction

/**
 * What a reaction picker shows: its reactions, the size of each and the padding around it, whether
 * the chosen reaction's label shows, and whether choosing one closes the picker.
 */
class ReactionConfig(
    val reactions: List<ChatReaction>,
    val itemWidth: Int,
    val itemHeight: Int,
    val padding: Int,
    val showSelectedLabel: Boolean,
    val dismissOnSelect: Boolean
) {
    /** Collects a picker's settings for the reactions given (o.ReactionPopupFactory runs it). */
    class Builder(val context: Context, private val reactions: List<ChatReaction>) {
        var itemWidth = 0
        var itemHeight = 0
        var showSelectedLabel = true
        var dismissOnSelect = true
        private var padding = 0

        fun setPadding(padding: Int) {
            this.padding = padding
        }

        fun build() = ReactionConfig(reactions, itemWidth, itemHeight, padding, showSelectedLabel, dismissOnSelect)
    }
}
