package o

import android.content.Context
import common.ReactionConfig

/** Makes a reaction picker's config for the given reactions, its settings set by the block. */
object ReactionPopupFactory {
    @JvmStatic
    fun createForItems(context: Context, items: List<ChatReaction>, block: ReactionConfig.Builder.() -> Unit): ReactionConfig =
        ReactionConfig.Builder(context, items).apply(block).build()
}
