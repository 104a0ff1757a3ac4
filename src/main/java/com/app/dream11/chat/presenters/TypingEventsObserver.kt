/*
 * Forwards typing events to the presenter as a list of the typing members' team names.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.interfaces.IChatChannel

internal class TypingEventsObserver(private val channel: IChatChannel, private val presenter: BaseChatWindowPresenter<*>) : Function1<GroupTypingEvent, Unit> {
	override fun invoke(p1: GroupTypingEvent) {
		// Events whose URL differs from this channel's URL are ignored.
		if (p1.channelUrl == channel.getChannelUrl()) {
			val listOfTypingMembersName = p1.listOfTypingMembers
					.map { it.teamName }
					.toMutableList()
			presenter.updateTypingStatus(presenter.chatWindowVM, listOfTypingMembersName)
		}
	}
}
