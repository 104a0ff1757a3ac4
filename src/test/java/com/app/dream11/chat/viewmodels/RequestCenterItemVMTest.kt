/*
 * Builds RequestCenterItemVM over an IChatChannel and an IMessage faked with dynamic proxies, then
 * checks the card's name, picture, last message text and time, the channel url a click reports,
 * and how the card and profile trackers answer for cards at index 1 and 2.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RequestCenterItemVMTest {
  /**
   * Each call on the fake is answered from the method's name alone; arguments are ignored. A null
   * answer for a method returning a primitive makes the proxy throw NullPointerException.
   */
  private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

  @Test
  fun requestCardShowsTheChannelAndReportsItsClicksAndFirstViews() {
    val yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
    // Every method other than getMessage answers with the timestamp, so whichever getter the time
    // is read from sees one day ago, shown as "Yesterday".
    val message = fake<IMessage> { if (it == "getMessage") "Join my league?" else yesterday }
    val channel = fake<IChatChannel> {
      when (it) {
        "getChannelUrl" -> "channel_7"
        "getChannelName" -> "Rivals"
        "getChannelProfileUrl" -> "https://img.example/p.png"
        "getLastMessage" -> message
        else -> null
      }
    }
    val opened = mutableListOf<String>()
    val handler = object : RequestCenterItemVM.RequestHandler {
      override fun onRequestClicked(channelUrl: String) { opened += channelUrl }
    }
    val first = RequestCenterItemVM(channel, handler, index = 1, isTrackerEnabled = true)

    assertEquals("Rivals", first.groupName)
    assertEquals("https://img.example/p.png", first.coverPic)
    assertEquals("Join my league?", first.getLastMessageText())
    assertEquals("Yesterday", first.getLastMessageTime())
    first.requestClick()
    assertEquals(listOf("channel_7"), opened)

    // Views are reported once per card, and only for the first two cards.
    assertTrue(first.enableCardTracker())
    assertFalse(first.enableCardTracker())
    // Index 2 is the third card, so its content description ends in 3.
    val third = RequestCenterItemVM(channel, handler, index = 2, isTrackerEnabled = true)
    assertFalse(third.enableProfileTracker())
    assertEquals("Request_Card_Component_3", third.cardContentDescription)
  }
}
