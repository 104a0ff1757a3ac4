package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.Observable
import app.ResourceProvider

/**
 * The chats of the chat list, kept up to date from the channel events: inserted channels are
 * added, removed ones dropped, a channel with a new message moves to the top and the others are
 * refreshed in place. The handler hears the taps, the new size after each event, and when the
 * list should scroll to its top.
 */
class ChatListLiveVM(
    channelEventObservable: () -> Observable<ChannelData>,
    val resourceProvider: ResourceProvider,
    val shouldShowH2HBand: Boolean,
    val shouldShowGLBand: Boolean,
    val handler: ChatListLiveHandler
) : BaseObservable() {

    val chatList = ObservableArrayList<ChatListItemVM>()

    private val itemListener = object : ChatListItemVM.ChatListItemListener {
        override fun onChatListItemClick(item: ChatListItemVM) {
            handler.onItemClicked(item)
        }
    }

    init {
        channelEventObservable().subscribe({ onChannelData(it) }, {})
    }

    private fun onChannelData(data: ChannelData) {
        for (channel in data.chatChannelList) {
            val index = chatList.indexOfFirst { it.group.getChannelUrl() == channel.getChannelUrl() }
            when {
                data.event == ChannelEvent.REMOVE -> if (index >= 0) chatList.removeAt(index)
                index < 0 -> if (data.event == ChannelEvent.ON_NEW_MESSAGE) chatList.add(0, newItem(channel)) else chatList.add(newItem(channel))
                data.event == ChannelEvent.ON_NEW_MESSAGE -> {
                    val item = chatList.removeAt(index)
                    item.group = channel
                    chatList.add(0, item)
                }
                else -> chatList[index].group = channel
            }
        }
        if (data.event == ChannelEvent.ON_NEW_MESSAGE) {
            handler.listScrollToTop()
        }
        handler.onListUpdate(chatList.size)
    }

    private fun newItem(channel: IChatChannel) = ChatListItemVM(channel, itemListener, shouldShowH2HBand, shouldShowGLBand)

    interface ChatListLiveHandler {
        fun onItemClicked(item: ChatListItemVM)

        fun onListUpdate(count: Int)

        fun listScrollToTop()
    }
}
