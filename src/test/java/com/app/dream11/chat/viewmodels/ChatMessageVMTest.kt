/*
 * Tests ChatMessageVM using messages and handlers built as dynamic proxies. message() answers each
 * getter named in its map, returns 0L for other long getters (a proxy returning null for a
 * primitive would throw) and null for the rest. handler() records each handler call as
 * "name(args)", leaving out any ChatMessageVM argument. The tests check sender naming, link taps,
 * ordering by timestamp, same-sender checks and how reactions behave on unsupported messages.
 */
package com.app.dream11.chat.viewmodels

import android.view.View
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.reaction.ChatReactionItemVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChatMessageVMTest {
    private val context = RuntimeEnvironment.getApplication()

    private val resources = ContextResourceProvider(context)

    /** A message of the given kind answering the named getters; every other getter answers null. */
    private fun <T : IMessage> message(kind: Class<T>, values: Map<String, Any?>): T =
        kind.cast(Proxy.newProxyInstance(kind.classLoader, arrayOf(kind)) { _, method, _ ->
            values[method.name] ?: if (method.returnType == java.lang.Long.TYPE) 0L else null
        })

    /** A handler recording each call as "name(arguments)". */
    private fun handler(calls: MutableList<String>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMessageHandler::class.java)) { _, method, args ->
            calls.add("${method.name}(${args?.filter { it !is ChatMessageVM }?.joinToString() ?: ""})")
            // Every recorded call returns null, which suits handler methods that return nothing or
            // an object.
            null
        } as IMessageHandler

    @Test
    fun showsTheSenderAndSendsLinkTapsToTheWindow() {
        // The text holds a URL, the sender is "42" and the timestamp is 20.
        val text = message(IMessage::class.java, mapOf("getMessage" to "see https://example.com/a", "getSenderTeamName" to "Asha XI",
            "getSenderId" to "42", "getMessageTimestamp" to 20L))
        val vm = ChatMessageVM(text, resources)
        assertEquals("Asha XI", vm.getSenderName())
        // Once the message counts as the user's own, the team name gives way to "Me".
        vm.isSentBySelf = true
        assertEquals("Me", vm.getSenderName())
        // No link preview came with the message, so none is shown.
        assertFalse(vm.isUrlPreviewToBeShown())

        val calls = mutableListOf<String>()
        vm.messageHandler = handler(calls)
        // Both link callbacks pass the URL to the handler unchanged, in the order they were
        // called.
        vm.onLinkClickListener.onUrlLinkClicked("https://example.com/a")
        vm.onLinkClickListener.onUrlLinkLongClicked("https://example.com/a")
        assertEquals(listOf("onLinkClicked(https://example.com/a)", "onLinkLongClicked(https://example.com/a)"), calls)

        val older = ChatMessageVM(message(IMessage::class.java, mapOf("getSenderId" to "42", "getMessageTimestamp" to 10L)), resources)
        // Ordering follows the timestamp: older (10) comes before vm (20), whatever the input
        // order.
        assertEquals(listOf(older, vm), listOf(vm, older).sorted())
        // Both messages share sender id "42".
        assertTrue(vm.isSameSender(older))
    }

    @Test
    fun reactionsOnUnsupportedMessagesAreIgnored() {
        val calls = mutableListOf<String>()
        val unsupported = ChatMessageVM(message(IUnsupportedMessages::class.java, emptyMap()), resources)
        unsupported.messageHandler = handler(calls)
        // A tap on a reaction item reaches the handler no call at all.
        unsupported.reactionListener.onReactionClicked(View(context), ChatReactionItemVM(null, unsupported.reactionListener))
        assertTrue(calls.isEmpty())
        // A long press still opens the reactions sheet, and consumes the press.
        assertTrue(unsupported.reactionListener.onReactionLongClicked())
        // The call is recorded with no arguments, so the handler was called with none or only with
        // the message's view model.
        assertEquals(listOf("openReactionBottomSheet()"), calls)
    }
}
