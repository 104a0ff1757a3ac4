package common

import com.app.dream11.chat.EditImageChatPresenter
import o.FeatureRegistry

/** Makes the chat screens' presenters over the app's chat feature. */
object ChatComponentHolder {
    private val component = ChatComponent()

    fun getComponent(): ChatComponent = component

    class ChatComponent {
        fun getEditImageChatPresenter() = EditImageChatPresenter(FeatureRegistry.getInstance().chatFeature)
    }
}
