/*
 * Turns chat messages into view models and groups them into per-day sections for the chat window
 * list. The fetch methods get raw messages from an IChatChannel and pass them through
 * convertToMessageVM, which calls getMessageVM on each one. addListOfMessages then uses
 * createSections to bucket the results by day and merges each bucket into the window's matching
 * section at the top or bottom. Along the way, adjacent messages from the same sender have display
 * flags cleared so they render as one group. getMessageIndex maps a timestamp back to a row in the
 * flattened list of headers and messages.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ChatSectionMap
import o.DateUtils
import app.ResourceProvider

// add functions for messageVM conversion , create chat section and index

class ChatWindowMessagingHelper {
    /**
     * Both display flags start true, and the grouping methods below turn them off for runs of the
     * same sender.
     */
    fun getMessageVM(
        message: IMessage,
        handler: IMessageHandler, resourceProvider: ResourceProvider,
        currentUserId: String
    ): ChatMessageVM {
        val chatMessageVM = ChatMessageVM(message, resourceProvider)
        chatMessageVM.showProfilePic = true
        chatMessageVM.isSentBySelf = message.senderId == currentUserId
        chatMessageVM.showUserTeamName = true
        chatMessageVM.messageHandler = handler
        val parentMessage = message.parentMessage
        parentMessage?.let {
            // Ownership of the quoted parent is decided from senderReply.userId, not from senderId
            // as for the message itself.
            val sentByUser = parentMessage.senderReply.userId == currentUserId
            val replyMessageVM = ReplyToMessageVM(
                parentMessage, sentByUser,
                resourceProvider, chatMessageVM
            )
            chatMessageVM.parentMessageVM = replyMessageVM
        }
        return chatMessageVM
    }

    /**
     * Returns how many sections were empty before the call and got filled. Sections that already
     * held messages are merged but not counted. Because createSections returns a HashMap, sections
     * are visited in no fixed order, and messageMap gains a messageId-to-timestamp entry for every
     * message.
     */
    fun addListOfMessages(
        messageList: List<ChatMessageVM>, listDirection: ListDirection, chatWindowVM: BaseChatWindowVM,
        messageMap: HashMap<Long, Long>
    ): Int {
        val map = createSections(messageList, messageMap)
        var num = 0
        for (sectionKey in map.keys) {
            val listOfMessages = map[sectionKey]

            listOfMessages?.let { messageVMList ->
                val chatSection = chatWindowVM.getSection(sectionKey)
                when {
                    messageVMList.isEmpty() -> return@let
                    chatSection.messages.isEmpty() -> {
                        chatSection.messages = messageVMList
                        num++
                    }
                    // The previous last message is compared with the first new one, then the
                    // batch is added after the section's messages.
                    listDirection === ListDirection.BOTTOM -> {
                        configureForSameSenderForAddingInBottom(
                            chatSection.messages.last(),
                            messageVMList.first()
                        )
                        chatSection.messages = messageVMList
                    }
                    // Older messages are loaded above the section. The last new message ends up
                    // right above the current first message, so those two are compared before
                    // prepending.
                    listDirection === ListDirection.TOP -> {
                        val firstItem = chatSection.messages.first()
                        configureMergingOnTop(messageVMList.last(), firstItem)
                        chatSection.prependMessages(messageVMList)
                    }
                }
            }
        }
        return num
    }

    /**
     * When both messages come from the same sender, the upper one loses its profile picture and
     * the lower one loses its team name. As a result, a run shows the name once at its top and the
     * picture once at its bottom.
     */
    fun configureMergingOnTop(
        lastMessageOfSectionAtTop: ChatMessageVM,
        firstMessageOfSectionAtBottom: ChatMessageVM
    ) {
        if (firstMessageOfSectionAtBottom.isSameSender(lastMessageOfSectionAtTop)) {
            firstMessageOfSectionAtBottom.showUserTeamName = false
            lastMessageOfSectionAtTop.showProfilePic = false
        }
    }

    fun convertToMessageVM(
        list: List<IMessage>,
        messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String
    ): List<ChatMessageVM> {

        return list.map { iMessage ->
            getMessageVM(
                message = iMessage, handler = messageHandler,
                resourceProvider = resourceProvider, currentUserId = currentUserId
            )
        }
    }

    /**
     * Example: A and B from one sender on the same day, then C on the next day. A and B share a
     * key, A's profile picture and B's team name are hidden, and C starts a new list with both
     * flags on. Messages are compared only with the previous message in the same day's list, in
     * input order.
     */
    fun createSections(
        messageList: List<ChatMessageVM>,
        messageMap: HashMap<Long, Long>
    ): MutableMap<ChatMessageSectionKey, MutableList<ChatMessageVM>> {
        val messageMapFromDateToMessageKeys = HashMap<ChatMessageSectionKey, MutableList<ChatMessageVM>>()

        messageList.forEach { chatMessageVM ->

            messageMap[chatMessageVM.iMessage.messageId] = chatMessageVM.iMessage.messageTimestamp
            val numberOfDaysFromEpoch = DateUtils.toDay(chatMessageVM.iMessage.messageTimestamp)
            val chatMessageSectionKey = ChatMessageSectionKey(numberOfDaysFromEpoch)

            val messages = messageMapFromDateToMessageKeys.getOrPut(chatMessageSectionKey) { ArrayList() }

            if (messages.size > 0) {
                val lastMessage = messages[messages.size - 1]
                configureForSameSenderForAddingInBottom(lastMessage, chatMessageVM)
            }
            messages.add(chatMessageVM)
        }
        return messageMapFromDateToMessageKeys
    }

    /**
     * Makes the same flag changes as configureMergingOnTop, but here the upper message is the
     * receiver of isSameSender.
     */
    fun configureForSameSenderForAddingInBottom(
        lastMessageOfSectionAtTop: ChatMessageVM,
        firstMessageOfSectionAtBottom: ChatMessageVM
    ) {
        if (lastMessageOfSectionAtTop.isSameSender(firstMessageOfSectionAtBottom)) {
            firstMessageOfSectionAtBottom.showUserTeamName = false
            lastMessageOfSectionAtTop.showProfilePic = false
        }
    }

    /**
     * The map step comes after observeOn, so view models are built on the Android main thread
     * while the channel call runs on an io thread. fetchMessagesBeforeTime and
     * fetchPreviousNextAndSpecifiedMessage follow the same pattern.
     */
    fun fetchMessagesAfterTime(
        messageTime: Long, chatChannel: IChatChannel, messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider, currentUserId: String, listenForEvents: Boolean
    ): Observable<List<ChatMessageVM>> {
        return chatChannel.fetchNextMessages(
            messageTime, listenForEvents
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> convertToMessageVM(list, messageHandler, resourceProvider, currentUserId) }
    }


    fun fetchMessagesBeforeTime(
        messageTime: Long, chatChannel: IChatChannel, messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider, currentUserId: String, listenForEvents: Boolean
    ): Observable<List<ChatMessageVM>> {

        return chatChannel.fetchPreviousSucceededMessages(
            messageTime, listenForEvents
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> convertToMessageVM(list, messageHandler, resourceProvider, currentUserId) }
    }

    fun fetchPreviousNextAndSpecifiedMessage(
        chatChannel: IChatChannel, messageTime: Long, messageHandler: IMessageHandler,
        currentUserId: String,
        resourceProvider: ResourceProvider, listenForEvents: Boolean
    ): Observable<List<ChatMessageVM>> {

        return chatChannel.getPreviousAndNextMessages(messageTime,
            listenForEvents)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> convertToMessageVM(list, messageHandler, resourceProvider, currentUserId) }
    }

    /**
     * No schedulers are applied here, so both the channel call and the conversion run on whatever
     * thread the subscriber picks.
     */
    fun fetchInitialMessages(
        chatChannel: IChatChannel, messageHandler: IMessageHandler,
        currentUserId: String, resourceProvider: ResourceProvider, listenedForEvents: Boolean,
        listenForGroupEvents: Boolean = false
    ): Observable<List<ChatMessageVM>> {
        return chatChannel.fetchInitialMessages(listenedForEvents, listenForGroupEvents).map { list ->
            convertToMessageVM(list, messageHandler, resourceProvider, currentUserId)
        }
    }

    /**
     * Each section takes one header row before its messages. Example: with sections of sizes 3 and
     * 2 and a match at s=1 in the second section, idx goes -1, then 3, then 6. The binary search
     * assumes a section is sorted ascending by timestamp and accepts only an exact timestamp
     * match. If several messages share a timestamp, any one of them may be returned. The result is
     * (-1, null) when no section has that day or no message has that time.
     */
    fun getMessageIndex(messages: ChatSectionMap<ChatMessageSectionKey, ChatMessageVM>,
                        messageTime: Long
    ): Pair<Int, ChatMessageVM?> {
        val numberOfDaysFromEpoch = DateUtils.toDay(messageTime)

        val section = messages.sections.firstOrNull {
            it.key.sectionDate == numberOfDaysFromEpoch
        }
        var idx = -1
        section?.let {
            val sectionIdx = messages.sections.indexOf(section)
            for (idx1 in 0 until sectionIdx) {
                // Every earlier section adds its message count plus one for its header.
                idx += messages.sections[idx1].messages.size + 1
            }
            val listOfMessages = messages.sections[sectionIdx].messages

            // binary search by timestamp within the section
            var llow = 0
            var lhigh = listOfMessages.size - 1

            var s = (llow + lhigh) / 2

            while (llow <= lhigh) {


                if (listOfMessages[s].iMessage.messageTimestamp < messageTime)
                    llow = s + 1
                else if (listOfMessages[s].iMessage.messageTimestamp == messageTime) {
                    idx += s + 1 + 1 //1 for counting itself and other for header
                    return Pair(idx, listOfMessages[s])
                } else
                    lhigh = s - 1
                s = (llow + lhigh) / 2
            }
        }

        return Pair(-1, null)
    }

    /**
     * One typer yields that entry unchanged, and two or more yield a generic localized string.
     */
    fun getTypingIndicator(memberList: List<String>, resourceProvider: ResourceProvider): String {
        return if (memberList.isEmpty()) {
            ""
        } else if (memberList.size == 1) {
            memberList[0]
        } else {
            resourceProvider.getString(R.string.several_users_are_typing)
        }
    }

    /**
     * Unlike the other fetch methods, this passes raw IMessage lists through with no view model
     * conversion and no schedulers.
     */
    fun fetchMessagesChanges(chatChannel: IChatChannel, messageTime: Long, listenForEvents: Boolean): Observable<List<IMessage>> {
        return chatChannel.fetchMessagesChanges(messageTime, listenForEvents)
    }
}
