package common

import app.AppResourceProvider
import com.app.dream11.chat.EditImageChatPresenter
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.reaction.ChatReactionListingPresenter
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter
import com.app.dream11.dream11.DreamApplication
import o.MessageButtonHelper
import o.FeatureRegistry

/** Makes the chat screens' presenters over the app's chat feature. */
object ChatComponentHolder {
    private val component = ChatComponent()

    fun getComponent(): ChatComponent = component

    /** The same component, under the names the reaction screens ask for it by. */
    @JvmStatic
    fun getInstance(): ChatComponent = component

    @JvmStatic
    fun component(): ChatComponent = component

    class ChatComponent {
        /** A new presenter for each sheet of a message's reactions. */
        val chatReactionViewAllPresenter: ChatReactionViewAllPresenter
            get() = ChatReactionViewAllPresenter(SocialController().socialFeature, AppResourceProvider(DreamApplication.getInstance()))

        /** A new presenter for each page of a reaction's users. */
        fun chatReactionListingPresenter() =
            ChatReactionListingPresenter(SocialController().socialFeature, AppResourceProvider(DreamApplication.getInstance()))

        fun messageButtonHelper() = MessageButtonHelper()

        /** The chat list's recommended profiles, for the component that shows them. */
        fun createRecommendedProfilePresenter(listener: o.RecommendedProfilesBaseViewModel.Listener) =
            o.ChatListRecommendedProfilePresenter(listener, AppResourceProvider(DreamApplication.getInstance()), SocialController().socialFeature)

        fun getEditImageChatPresenter() = EditImageChatPresenter(FeatureRegistry.getInstance().chatFeature)

        /** The one-to-one window's presenter: its link, league and bridge features are the chat feature's own. */
        fun provideOneToOneChatWindowPresenter(): OneToOneChatWindowPresenter {
            val registry = FeatureRegistry.getInstance()
            val chat = registry.chatFeature
            val feature = chat.getFeature()
            return OneToOneChatWindowPresenter(
                chat, feature, registry.getDeepLinking(), feature, registry.appFeature,
                SocialController().socialFeature,
                ProfileFeature(registry.nonUiContext.dataProvider, registry.nonUiContext.serviceProvider),
                AppResourceProvider(DreamApplication.getInstance()), feature
            )
        }
    }
}
