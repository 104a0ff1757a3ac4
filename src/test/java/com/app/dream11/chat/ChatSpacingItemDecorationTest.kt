/*
 * Lays out a real RecyclerView holding a date row and three chat messages, and reads the top gap
 * that ChatSpacingItemDecoration gives each row. The messages come from proxied IMessage objects
 * that answer only id, timestamp and sender. They sit in a ChatMessageAdapter placed under a
 * header adapter inside a MultiListAdapter, as one day's section of a chat window.
 */
package com.app.dream11.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import common.ItemAdapter
import java.lang.reflect.Proxy
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gaps of a chat window's list: a day's date row on top, then its messages, closer together from one sender. */
@RunWith(RobolectricTestRunner::class)
class ChatSpacingItemDecorationTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The id doubles as the timestamp, so the messages run in time order by id.
     */
    private fun message(id: Long, sender: String): ChatMessageVM = ChatMessageVM(
        Proxy.newProxyInstance(IMessage::class.java.classLoader, arrayOf(IMessage::class.java)) { _, method, _ ->
            when (method.name) {
                "getMessageId" -> id
                "getMessageTimestamp" -> id
                "getSenderId" -> sender
                else -> when (method.returnType) {
                    // A primitive return needs a value, because a proxy whose handler returns null
                    // for one throws NullPointerException.
                    java.lang.Long.TYPE -> 0L
                    Integer.TYPE -> 0
                    java.lang.Boolean.TYPE -> false
                    else -> null
                }
            }
        } as IMessage, ContextResourceProvider(context))

    @Test
    fun aSendersNextMessageSitsCloserThanAnotherSenders() {
        val messages = ChatMessageAdapter().apply {
            // Every row uses a plain platform layout, so the test needs no chat layouts.
            setItemBinding(ItemBinding.of<ChatMessageVM>(53, android.R.layout.simple_list_item_1))
            submitList(listOf(message(1, "7"), message(2, "7"), message(3, "9")))
        }
        val section = HeaderFooterWithChildrenAdapter(messages).apply {
            // The 'Today' row becomes the section's header, above the messages.
            addAdapter(ItemAdapter(android.R.layout.simple_list_item_1, "Today"))
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MultiListAdapter(section)
            // As the expected gaps show, 2 is the gap between two messages from one sender and 10
            // the gap before another sender's message.
            addItemDecoration(ChatSpacingItemDecoration(2, 10))
            // A fixed 480 by 4000 pixel size lets every row be laid out, so each row has a child
            // view to inspect.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 4000)
        }

        // Read from the layout manager after layout, in child order, which here is adapter order.
        val gaps = (0 until list.childCount).map { list.layoutManager!!.getTopDecorationHeight(list.getChildAt(it)) }
        // the date row, the day's first message, the same sender again, then another sender
        assertEquals(listOf(0, 0, 2, 10), gaps)
    }
}
