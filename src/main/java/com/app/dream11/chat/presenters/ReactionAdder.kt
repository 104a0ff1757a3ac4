/*
 * Adds one fixed reaction key to one fixed message through the channel, as a step that maps each
 * upstream reaction event to an RxJava Observable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

import io.reactivex.Observable

internal class ReactionAdder(private val channel: IChatChannel,
                             private val baseMessage: BaseMessage,
                             private val newReactionKey: String) : (ReactionEvent) -> Observable<out ReactionEvent>
{
    /**
     * The incoming event is ignored, so the channel call is made again for every upstream event.
     */
    override fun invoke(it: ReactionEvent): Observable<out ReactionEvent> =
            this.channel.addMessageReaction(this.baseMessage, this.newReactionKey)
}
