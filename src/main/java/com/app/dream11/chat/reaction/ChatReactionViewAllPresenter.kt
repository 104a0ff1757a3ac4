/*
 * Backs the reaction view-all sheet by reading the reactions, message id, channel URL, sender id
 * and DM flag from the flow state, and falls back to defaults when the flow state is of another
 * type. It builds tab data and the total reaction count into the page VM. It posts view events
 * that make the sheet dismiss itself or rewrite a tab count. It forwards reaction removal to an
 * optional listener and tracks analytics asynchronously when the sheet loads and when a tab is
 * selected.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R
import o.ChannelInfo
import o.MessageInfo
import o.BaseViewModel as PageVMPresenter
import o.ReactionKeyInfo
import o.ReactionListLoadedEvent
import o.ReactionTabSelectedEvent
import app.ResourceProvider
import o.SenderInfo
import o.SocialFeature
import o.PresenterViewEvent as ViewEvent
import common.executeAsync as post

class ChatReactionViewAllPresenter(
    val socialFeature: SocialFeature,
    val resourceProvider: ResourceProvider
) : PageVMPresenter<ReactionViewAllBottomSheetVM>(),
    IReactionBottomSheetHandler, IChatReactionBottomSheetListener {

    companion object {
        /**
         * View event types matched by the bottom sheet's onViewEvent; UPDATE_COUNT carries a Pair
         * of reaction key and count.
         */
        const val DISMISS_BOTTOM_SHEET = 0
        const val UPDATE_COUNT = 1
    }

    /**
     * When null, removeReaction still updates the sheet but notifies no one else.
     */
    private var listener: IReactionBottomSheetListener? = null

    /**
     * The third argument is true for non-DM channels.
     */
    override fun initializeVM(): ReactionViewAllBottomSheetVM =
        ReactionViewAllBottomSheetVM(
            resourceProvider,
            this,
            !isDMChannel()
        )

    /**
     * The loaded event is tracked on every post, not just the first.
     */
    override fun postPageVM(vm: ReactionViewAllBottomSheetVM?) {
        super.postPageVM(vm)
        sendBottomSheetLoadedEvent()
    }

    /**
     * Builds one tab per reaction in list order, using a mapped icon or a placeholder. It also
     * stores the summed user count in pageVM, so pageVM must already exist. For example, reactions
     * with 3 and 1 users give tabs counting 3 and 1 and a total of 4.
     */
    fun getReactionTabs(): ArrayList<ReactionTabVM> {
        val result = arrayListOf<ReactionTabVM>()
        var totalCount = 0
        getChatReactionList().forEach {
            totalCount += it.userIds.size
            result.add(
                ReactionTabVM(
                    it.key,
                    chatReactionMap[it.key]?.toInt()
                        ?: R.drawable.drawable_reaction_place_holder_circle,
                    it.userIds.size
                )
            )
        }
        pageVM.count.set(totalCount)

        return result
    }

    fun setListener(listener: IReactionBottomSheetListener?) {
        this.listener = listener
    }

    /**
     * These getters return an empty list, 0, false or "" when flowState is missing or of another
     * type.
     */
    fun getChatReactionList(): ArrayList<ChatReactionModel> =
        (flowState as? ChatReactionViewAllBottomSheetFlowState)?.reactionModelList ?: arrayListOf()

    fun getMessageId(): Long =
        (flowState as? ChatReactionViewAllBottomSheetFlowState)?.messageId ?: 0

    fun isDMChannel(): Boolean =
        (flowState as? ChatReactionViewAllBottomSheetFlowState)?.isDMChannel ?: false

    fun getChannelUrl(): String = (flowState as? ChatReactionViewAllBottomSheetFlowState)?.channelUrl
        ?: ""

    fun getSenderId(): String = (flowState as? ChatReactionViewAllBottomSheetFlowState)?.senderId
        ?: ""

    override fun onCancelClicked() {
        postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
    }

    override fun dismissBottomSheet() {
        postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
    }

    /**
     * The total drops by one per call, whatever the count. The count is passed on unchanged as the
     * tab's new label value, and a null total skips the decrement.
     */
    override fun removeReaction(reactionKey: String?, count: Int) {
        val existingCount = pageVM.count.get()
        if (existingCount != null) {
            pageVM.count.set(existingCount - 1)
        }
        postViewEvent(ViewEvent(UPDATE_COUNT, Pair(reactionKey, count)))
        listener?.removeReaction(getMessageId(), reactionKey)
    }

    /**
     * Runs through executeAsync. A sender id that does not parse as a Long is tracked as -1.
     */
    fun sendBottomSheetLoadedEvent() {
        post {
            socialFeature.trackEvent(
                ReactionListLoadedEvent(
                    ChannelInfo(
                        channelUrl = getChannelUrl()
                    ),
                    MessageInfo(
                        messageId = getMessageId()
                    ),
                    SenderInfo(
                        userId = getSenderId().toLongOrNull() ?: -1L
                    )
                )
            )
        }
    }

    fun sendTabSelectedEvent(reactionKey: String?) {
        // Only non-DM channels have tabs, so only they track tab selection. A null key is tracked
        // as "".
        if (!isDMChannel()) {
            post {
                socialFeature.trackEvent(
                    ReactionTabSelectedEvent(
                        ChannelInfo(
                            channelUrl = getChannelUrl()
                        ),
                        MessageInfo(
                            messageId = getMessageId()
                        ),
                        ReactionKeyInfo(
                            reactionKey = reactionKey ?: ""
                        ),
                        SenderInfo(
                            userId = getSenderId().toLongOrNull() ?: -1L
                        )
                    )
                )
            }
        }
    }


}
