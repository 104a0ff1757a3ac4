package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11Pro.BR

/**
 * The group join sheet's state: the previewed group's name, cover and member count, the first
 * members, loading and the join error; a tap on join goes to the handler.
 */
class GroupJoinVM(val groupJoinHandler: GroupJoinHandler?) : BaseObservable() {

    private val loading = ObservableField(false)

    /**
     * Stays false until the first load starts, so the sheet opens with its loader showing.
     */
    val hideInitialLoader = ObservableField(false)

    private val memberList = ObservableArrayList<IGroupUser>()

    @get:Bindable
    var groupName: String = ""
        private set

    @get:Bindable
    var coverImage: String? = null
        private set

    @get:Bindable
    var groupMemberCount: Int = 0
        private set

    @get:Bindable
    var errorMessage: String? = null
        private set

    fun isLoading(): ObservableField<Boolean> = loading

    fun getMemberList(): ObservableArrayList<IGroupUser> = memberList

    fun setChatChannel(chatChannel: IChatChannel) {
        groupName = chatChannel.getChannelName()
        notifyPropertyChanged(BR.groupName)
        coverImage = chatChannel.getChannelProfileUrl()
        notifyPropertyChanged(BR.coverImage)
        groupMemberCount = chatChannel.getMemberCount()
        notifyPropertyChanged(BR.groupMemberCount)
    }

    fun setErrorMessage(message: String?) {
        errorMessage = message
        notifyPropertyChanged(BR.errorMessage)
    }

    interface GroupJoinHandler {
        fun onJoinRequested()
    }
}
