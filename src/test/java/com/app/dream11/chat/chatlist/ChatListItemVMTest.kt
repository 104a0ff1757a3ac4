/*
 * Tests the chat list row's view model against a channel and a message built as JDK dynamic
 * proxies, which answer each interface call by method name alone. The first test checks that the
 * row copies the channel name and the last message's text and sender, counts a channel with push
 * off as muted, shows 3 unreads as the text "3", and passes the tap to its listener. The second
 * test starts with no unreads and push on. It checks that a later unread count starts a one-time
 * fade-in and that a typing text shows or hides the typing status.
 */
package com.app.dream11.chat.chatlist

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatListItemVMTest {
  /**
   * Makes a proxy for interface T whose every call returns answer(method name), whatever the
   * arguments. Reified T supplies the Class at run time, so T must be an interface or
   * newProxyInstance throws. The answer must fit the method's return type: a primitive getter
   * answered with null or another boxed type fails when it is called.
   */
  private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

  private fun channel(unread: Int, pushEnabled: Boolean): IChatChannel {
    // Any other call gets 0L, which fits only methods that return a long or an object.
    val message = fake<IMessage> {
      when (it) {
        "getMessage" -> "Team locked?"
        "getSenderName" -> "Asha"
        else -> 0L
      }
    }
    // The unread count and the push flag come from the parameters. Any other call gets null, which
    // is fine for object returns but would fail for any other primitive getter.
    return fake {
      when (it) {
        "getChannelName" -> "Weekend League"
        "getLastMessage" -> message
        "getUnreadMessageCount" -> unread
        "isPushEnabled" -> pushEnabled
        else -> null
      }
    }
  }

  @Test
  fun rowShowsTheChannelItsUnreadCountAndReportsItsTap() {
    // Collects every item the listener receives, so the last assertion proves one tap carrying
    // this view model.
    val tapped = mutableListOf<ChatListItemVM>()
    val vm = ChatListItemVM(channel(unread = 3, pushEnabled = false), object : ChatListItemVM.ChatListItemListener {
      override fun onChatListItemClick(item: ChatListItemVM) { tapped += item }
    })

    assertEquals("Weekend League", vm.groupName)
    assertEquals("Team locked?", vm.getLastMessageText())
    assertEquals("Asha", vm.getLastMessageSenderName())
    // Push off reads as muted; the second test checks the reverse.
    assertTrue(vm.isMuted)
    assertEquals(true, vm.isUnreadCountToBeShown.get())
    assertEquals("3", vm.unreadCountText.get())
    vm.handler?.onChatListItemClick(vm)
    assertEquals(listOf(vm), tapped)
  }

  @Test
  fun newUnreadMessagesFadeInOnceAndTypingReplacesTheLastMessage() {
    // A null listener is accepted.
    val vm = ChatListItemVM(channel(unread = 0, pushEnabled = true), null)
    assertFalse(vm.isMuted)
    assertEquals(false, vm.isUnreadCountToBeShown.get())

    // Going from 0 to 2 unreads both shows the count and sets the animation flag; onAnimationEnd
    // clears it again.
    vm.setUnreadCount(2)
    assertEquals(true, vm.isUnreadCountToBeShown.get())
    assertTrue(vm.shouldShowAnimation.get())
    vm.animListener.onAnimationEnd()
    assertFalse(vm.shouldShowAnimation.get())

    vm.setTypingIndicator("Asha is typing...")
    assertEquals(true, vm.shouldShowTypingStatus.get())
    // A null text hides the typing status.
    vm.setTypingIndicator(null)
    assertEquals(false, vm.shouldShowTypingStatus.get())
  }
}
