/*
 * Checks three AutomaticContestHelper calls: whether a channel may start the automatic contest,
 * which items the contest-type popup lists, and whether a message should raise a notification.
 * Each channel is a java.lang.reflect.Proxy of IChatChannel, so a test sets group, operator,
 * member count and URL directly. A Robolectric application supplies the string resources behind
 * the popup titles. JUnit builds a fresh test instance, and so a fresh helper, for each test
 * method.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.interfaces.IChatChannel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Who may start a group's automatic contest, what the contest popup offers, and which chat's messages notify. */
@RunWith(RobolectricTestRunner::class)
class AutomaticContestHelperTest {

    /**
     * The proxy answers the four named methods from the arguments and every other method with
     * null. A proxy cannot return null for a primitive return type, so any other
     * primitive-returning channel method the helper called would throw NullPointerException.
     */
    private fun channel(group: Boolean, operator: Boolean, members: Int, url: String = "g1"): IChatChannel =
        Proxy.newProxyInstance(IChatChannel::class.java.classLoader, arrayOf(IChatChannel::class.java)) { _, method, _ ->
            when (method.name) {
                "isGroupChannel" -> group
                "isUserOperator" -> operator
                "getMemberCount" -> members
                "getChannelUrl" -> url
                else -> null
            }
        } as IChatChannel

    private val helper = AutomaticContestHelper()

    @Test
    fun onlyAGroupsAdminWithAnotherMemberStartsIt() {
        // Only a group channel whose user is operator and which has at least two members passes.
        // Two members is enough and one is not; a non-operator, a non-group channel or a null
        // channel all give false.
        assertTrue(helper.shouldStartAutomaticContestFeature(channel(group = true, operator = true, members = 2)))
        assertFalse(helper.shouldStartAutomaticContestFeature(channel(group = true, operator = true, members = 1)))
        assertFalse(helper.shouldStartAutomaticContestFeature(channel(group = true, operator = false, members = 5)))
        assertFalse(helper.shouldStartAutomaticContestFeature(channel(group = false, operator = true, members = 2)))
        assertFalse(helper.shouldStartAutomaticContestFeature(null))
    }

    @Test
    fun thePopupOffersAContestThenTheQuizWhichAloneMayShowTheToolTip() {
        // The items come back in a fixed order, type 36 first and then type 35. With the last
        // argument true, only the second item carries the tooltip flag.
        val items = helper.showContestTypePopup(ContextResourceProvider(RuntimeEnvironment.getApplication()), null, true)
        assertEquals(listOf(36, 35), items.map { it.contestType })
        assertEquals(listOf("Create contest", "Customised fantasy quiz for the group"), items.map { it.title })
        assertEquals(listOf(false, true), items.map { it.showToolTipCoachMark })
    }

    @Test
    fun onlyAnotherChatsMessagesNotify() {
        // The URL passed is compared with the channel's URL: the same "g1" gives no notification,
        // a different "g2" gives one, and a null channel gives none.
        assertFalse(helper.shouldShowNotification("g1", channel(group = true, operator = false, members = 3, url = "g1")))
        assertTrue(helper.shouldShowNotification("g2", channel(group = true, operator = false, members = 3, url = "g1")))
        assertFalse(helper.shouldShowNotification("g2", null))
    }
}
