package o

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

    /** The picture behind the chat window's messages (a server setting). */
    fun chatBackgroundImage(): String
}
