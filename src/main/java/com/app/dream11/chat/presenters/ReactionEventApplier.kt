/*
 * Applies each received reaction event to the held Sendbird message, changing that message's
 * reactions directly.
 */
package com.app.dream11.chat.presenters

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

internal class ReactionEventApplier(private val baseMessage: BaseMessage) : (ReactionEvent) -> Unit
{
    override fun invoke(reactionEvent: ReactionEvent) { baseMessage.applyReactionEvent(reactionEvent) }
}
