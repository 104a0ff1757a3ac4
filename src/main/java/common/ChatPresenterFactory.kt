package common

import app.AppResourceProvider
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.dream11.DreamApplication
import o.FeatureRegistry

/** Makes the chat windows' presenters over the app's chat and social features; each call makes a new one. */
object ChatPresenterFactory {

    @JvmStatic
    fun createPresenters() = ChatPresenters()

    class ChatPresenters {
        fun groupChatWindowPresenter() = GroupChatWindowPresenter(
            FeatureRegistry.getInstance().chatFeature,
            SocialController().socialFeature,
            AppResourceProvider(DreamApplication.getInstance())
        )
    }
}
