package com.app.dream11.chat

import android.widget.FrameLayout
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.ui.CustomTextView
import o.ChatMessageTextBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChatMessageTextBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun message(text: String?): IMessage =
        Proxy.newProxyInstance(IMessage::class.java.classLoader, arrayOf(IMessage::class.java)) { _, method, _ ->
            if (method.name == "getMessage") text else if (method.returnType == java.lang.Long.TYPE) 0L else null
        } as IMessage

    /** The row as its layout gives it: a frame tagged as the layout's root holding the bound text view. */
    private fun row(): Pair<ChatMessageTextBinding, CustomTextView> {
        val root = FrameLayout(context).apply { tag = "layout/chat_message_text_0" }
        val text = CustomTextView(context).apply { tag = "binding_1" }
        root.addView(text)
        return ChatMessageTextBinding(null, root) to text
    }

    @Test
    fun messageRowShowsItsMessageAndFollowsTheViewModel() {
        val (binding, text) = row()
        val vm = ChatMessageVM(message("see you at the toss"), ContextResourceProvider(context))
        // Only the message view model's variable is taken.
        assertFalse(binding.setVariable(6, vm))
        assertTrue(binding.setVariable(1, vm))
        binding.executePendingBindings()
        assertEquals("see you at the toss", text.text.toString())

        // A change of one of the view model's properties leaves the row; a new message rebinds it.
        vm.notifyPropertyChanged(48)
        assertFalse(binding.hasPendingBindings())
        vm.iMessage = message("edited")
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("edited", text.text.toString())

        // No view model (or no message) leaves the row empty.
        binding.setVariable(1, null)
        binding.executePendingBindings()
        assertEquals("", text.text.toString())
    }
}
