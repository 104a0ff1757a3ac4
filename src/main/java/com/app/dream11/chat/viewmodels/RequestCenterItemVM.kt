/*
 * Backs one row of a chat request list for data binding: it exposes the channel's picture, name
 * and last message, forwards accept, reject and open clicks to an optional RequestHandler, and
 * gates two one-shot tracking checks. Replacing group refreshes all bound views, while lastMessage
 * holds the value read at construction.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import o.PerformanceCommonParams
import o.DateTimeHelper

class RequestCenterItemVM(
    chatChannel: IChatChannel,
    handler: RequestHandler? = null,
    val cardWidth: Int? = null,
    val index: Int = 0,
    val performanceCommonParams: PerformanceCommonParams? = null,
    val eventName: String = "",
    val isTrackerEnabled: Boolean = false
) : BaseObservable() {

    var isCardEventTriggered: Boolean = false
    var isFlagEventTriggered: Boolean = false

    /**
     * Assigning a new channel calls notifyChange, so every bound property is read again;
     * lastMessage is not re-read from the new channel.
     */
    @get:JvmName("group")
    var group: IChatChannel = chatChannel
        set(value) {
            field = value
            notifyChange()
        }

    fun getGroup(): IChatChannel = group

    val coverPic: String
        get() = group.getChannelProfileUrl()

    val groupName: String
        @Bindable get() = group.getChannelName()

    var lastMessage: IMessage? = chatChannel.getLastMessage()
        private set(value) {
            field = value
            notifyPropertyChanged(43)
            notifyPropertyChanged(44)
        }

    // Reports once per item, and only for the first two items
    fun enableProfileTracker(): Boolean {
        if (!isFlagEventTriggered && isTrackerEnabled) {
            isFlagEventTriggered = true
            // The flag is set before the index check, so an item at index 2 or more also uses up
            // its single chance and returns false every time.
            if (index < 2) {
                return true
            }
        }
        return false
    }

    fun enableCardTracker(): Boolean {
        if (!isCardEventTriggered && isTrackerEnabled) {
            isCardEventTriggered = true
            if (index < 2) {
                return true
            }
        }
        return false
    }

    @Bindable
    fun getLastMessageText(): String? = lastMessage?.getMessage()

    @Bindable
    fun getLastMessageTime(): String {
        // With no last message this gives an empty string, whereas getLastMessageText gives null.
        return lastMessage?.let { DateTimeHelper.formatSmart(it.messageTimestamp) } ?: ""
    }

    /**
     * Each click does nothing when no handler was passed.
     */
    val requestAcceptClick: () -> Unit = {
        handler?.onRequestAcceptClicked(this)
    }

    val requestRejectClick: () -> Unit = {
        handler?.onRequestRejectClicked(this)
    }

    val requestClick: () -> Unit = {
        handler?.onRequestClicked(group.getChannelUrl())
    }

    /**
     * Labels are one-based, so index 0 yields "Profile_Picture_Component_1".
     */
    val profileContentDescription = "Profile_Picture_Component_${index+1}"
    val cardContentDescription = "Request_Card_Component_${index+1}"

    interface RequestHandler {
        fun onRequestClicked(channelUrl: String)
        fun onRequestAcceptClicked(item: RequestCenterItemVM) {}
        fun onRequestRejectClicked(item: RequestCenterItemVM) {}
    }
}
