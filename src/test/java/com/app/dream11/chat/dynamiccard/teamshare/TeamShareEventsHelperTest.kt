package com.app.dream11.chat.dynamiccard.teamshare

import app.AnalyticsEvent
import com.app.dream11.chat.models.ChatUser
import com.google.gson.Gson
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User
import o.SettingsOnlySocialFeature
import org.junit.Assert.assertEquals
import org.junit.Test

/** The analytics of a team shared in a chat: its card shown, tapped, and "use this team". */
class TeamShareEventsHelperTest {

    private val tracked = mutableListOf<Map<String, Any>>()

    /** The chat's social settings with the "get this team" button on; its events are kept here. */
    private val social = object : SettingsOnlySocialFeature() {
        override fun isGetTeamButtonEnabled() = true
        override fun trackEvent(event: AnalyticsEvent) { tracked.add(event.properties) }
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = false
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun getSearchTags(searchTag: com.app.dream11.core.service.graphql.api.type.SearchTag) =
            io.reactivex.Observable.never<com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery.Data>()
    }

    private val card = Gson().fromJson(
        """{"id":"snap-1","caption":"","creationFlow":"my_teams","match":{"id":501,"site":"cricket","matchStatus":"NOT_STARTED","tour":{"id":"77"}}}""",
        TeamShareCardModel::class.java
    )

    private fun sharedBy(senderId: String) = TeamShareCardMessage(
        UserMessage(messageId = 9L, message = "", createdAt = 1L, sender = User(senderId)),
        ChatUser(User(senderId), "Ravi", "", false), null, card, true, null
    )

    @Test
    fun aCardsEventsCarryItsMatchAndTheGetTeamButtonOnlyInOneToOneChats() {
        val helper = TeamShareEventsHelper(social)
        helper.trackTeamCardLoadedEvent(sharedBy("42"), isGroupChat = false)
        helper.trackTeamCardClickedEvent(sharedBy("guest"), isGroupChat = true)
        helper.useThisButtonClickedEvent(sharedBy("42"), "edit")

        val (loaded, clicked, useThis) = tracked
        assertEquals(listOf("TeamCardLoaded", 501, 77, 42L, "my_teams", "snap-1", "active"),
            listOf("eventName", "roundId", "tourId", "senderId", "creationFlow", "snapshotId", "useThisTeambuttonStates").map { loaded[it] })
        // A group chat has no "get this team" button; a sender id that is no number goes as -1.
        assertEquals(listOf("TeamCardClicked", "", -1L), listOf("eventName", "useThisTeambuttonStates", "senderId").map { clicked[it] })
        assertEquals(listOf("UseThisTeamClicked", "chat_window", "edit", 501), listOf("eventName", "source", "selection", "roundId").map { useThis[it] })
    }
}
