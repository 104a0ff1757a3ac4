package o

import app.AnalyticsEvent
import com.app.dream11.core.service.graphql.api.type.SearchTag
import common.ConfigProvider

/** The social settings as the app's remote config holds them. */
class ConfigSocialFeature(private val config: ConfigProvider, private val serviceProvider: ServiceProvider) : SocialFeature {
    override fun getChatConfig() = config.getBoolean("can_block_group_inviter")

    override fun getMessageFetchParams() = config.getBoolean("include_reactions_in_message_fetch")

    override fun giphyConfigKey() = config.getString("giphy_config_key")

    override fun chatBackgroundImage() = config.getString("chat_background_image")

    override fun getSearchTags(searchTag: SearchTag) = serviceProvider.getApiService().getChatApi().getSearchTags(searchTag)

    override fun trackEvent(event: AnalyticsEvent) =
        serviceProvider.eventServices().getEventService().trackAnalyticsEvent(event, null, emptyList())
}
