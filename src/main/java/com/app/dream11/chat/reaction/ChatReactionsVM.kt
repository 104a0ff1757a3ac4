/*
 * Turns ChatReactionData into a list of reaction item view models plus a total count. setList
 * builds one item per reaction model, pushes the items into the diffing list and stores the sum of
 * all user ids in count. countText and countVisibility are mapped from count, so each setList call
 * updates them. Every item receives the same handler, and the diff callback keys rows by reaction
 * key.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.DiffUtil
import com.app.dream11.chat.chatReactionMap
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import common.ReactionItemData
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class ChatReactionsVM(val handler: IReactionListener?) : BaseObservable() {
    var reactionData: ChatReactionData? = null

    val count = RxObservableField(0)

    // Counts above 99 are shown as "99+"
    val countText = RxObservableField(count.asObservable().map { if (it > 99) "99+" else "$it" })
    /**
     * Visible only when the total is above 1, so a count of 0 or 1 hides the badge.
     */
    val countVisibility = RxObservableField(count.asObservable().map { it > 1 })

    val diff: DiffUtil.ItemCallback<ChatReactionItemVM> = object : DiffUtil.ItemCallback<ChatReactionItemVM>() {
        override fun areItemsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean = oldItem.reaction.get()?.key == newItem.reaction.get()?.key

        // A matched row is rebound only when its position or the current user's selection flag
        // differs.
        override fun areContentsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean =
            oldItem.reaction.get()?.position == newItem.reaction.get()?.position &&
                    oldItem.isSelfReaction.get() == newItem.isSelfReaction.get()

    }
    val reactions = DiffObservableList(diff)
    val itemBinding: ItemBinding<Any> = ItemBinding.of<Any>(OnItemBind { itemBinding, _, _ ->
        itemBinding.set(BR.vm, 2131558458)
    })

    fun setList(reactionData: ChatReactionData) {
        this.reactionData = reactionData
        // The total is summed while mapping and set before update gets the list; for example,
        // reactions with 3, 1 and 2 user ids give a count of 6.
        reactions.update(run {
            var count = 0
            reactionData.reactionModelList.mapIndexed { index, reaction ->
                count += reaction.userIds.size
                // isSelf is true only when currentUserId is non-null and is in that reaction's
                // userIds; a null id gives false.
                getChatReactionItemVM(
                    index,
                    reaction.key,
                    reactionData.currentUserId?.let { reaction.userIds.contains(it) } ?: false
                )
            }.also {
                this.count.set(count)
            }
        })
    }

    private fun getChatReactionItemVM(
        position: Int,
        key: String,
        isSelf: Boolean,
    ): ChatReactionItemVM {
        // Title and description stay empty, and keys not found in chatReactionMap fall back to the
        // placeholder circle drawable.
        return ChatReactionItemVM(
            ReactionItemData(
                position = position,
                title = "",
                description = "",
                key = key,
                drawable = chatReactionMap[key]
                    ?: R.drawable.drawable_reaction_place_holder_circle
            ), handler
        ).also {
            it.isSelfReaction.set(isSelf)
        }
    }
}
