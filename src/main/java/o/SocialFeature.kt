package o

import app.AnalyticsEvent
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import io.reactivex.Observable

/**
 * The social side of the app as its screens reach it: chat settings the server hands out.
 * No implementation is in this source yet; callers receive one through their constructors.
 */
interface SocialFeature {
    /** Whether a group's inviter may be blocked when the user leaves the group. */
    fun getChatConfig(): Boolean

    /** Whether message pages fetched for the chat window carry their reactions (a server setting). */
    fun getMessageFetchParams(): Boolean

    /** The key the chat's GIF picker searches with (a server setting). */
    fun giphyConfigKey(): String

    /** GIFs are offered in the chat input once the app's config gives a GIF service key. */
    fun isGiphyEnabled(): Boolean = giphyConfigKey().isNotEmpty()

    /** The picture behind the chat window's messages (a server setting). */
    fun chatBackgroundImage(): String

    /** The search tags the chat's pickers offer for a kind of media (GIF, ...), from the server. */
    fun getSearchTags(searchTag: SearchTag): Observable<GetSearchQuery.Data>

    /** Sends a social screen's analytics event. */
    fun trackEvent(event: AnalyticsEvent)
}
