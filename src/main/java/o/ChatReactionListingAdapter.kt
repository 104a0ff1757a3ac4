package o

import com.app.dream11.chat.reaction.ChatReactionUserItemVM
import shared.ChatHeaderAdapter

/** The rows of a reactions page: a user who reacted per row, drawn by the page's item binding. */
class ChatReactionListingAdapter : ChatHeaderAdapter<ChatReactionUserItemVM>() {

    fun setItems(items: List<ChatReactionUserItemVM>) = submitList(items)
}
