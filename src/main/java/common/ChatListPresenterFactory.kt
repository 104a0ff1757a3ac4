package common

import app.AppResourceProvider
import com.app.dream11.chat.chatlist.ChatListPresenter
import com.app.dream11.dream11.DreamApplication
import o.FeatureRegistry

/** Makes the chat list's presenter over the app's chat feature; each call makes a new one. */
class ChatListPresenterFactory private constructor() {

    /** One-to-one chats are offered where the app's config turns them on. */
    fun create(listener: FlowOperationListener) = FeatureRegistry.getInstance().let { registry ->
        ChatListPresenter(
            registry.chatFeature,
            AppResourceProvider(DreamApplication.getInstance()),
            listener,
            registry.config.getBoolean("is_dm_enabled")
        )
    }

    companion object {
        private val instance = ChatListPresenterFactory()

        @JvmStatic
        fun get() = instance
    }
}
