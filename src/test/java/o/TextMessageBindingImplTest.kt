/*
 * Binds the user's own text-message row to a view model that wraps a proxy message, then checks
 * the text view, the time view and the link preview.
 */
package o

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import common.ChatReactionsBindingImpl
import java.lang.reflect.Proxy
import java.util.function.BiFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's own text message row of a chat window, bound as the window's list binds it. */
@RunWith(RobolectricTestRunner::class)
class TextMessageBindingImplTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds an IMessage as a dynamic proxy. The text and readable timestamp come from the
     * arguments, methods returning a primitive long get 0L, and every other method returns null. A
     * proxy whose handler returns null for a primitive return type throws when the value is
     * unboxed, so the long methods need a real value.
     */
    private fun message(text: String, time: String): IMessage =
        Proxy.newProxyInstance(IMessage::class.java.classLoader, arrayOf(IMessage::class.java)) { _, method, _ ->
            when (method.name) {
                "getMessage" -> text
                "getReadableTimestamp" -> time
                else -> if (method.returnType == java.lang.Long.TYPE) 0L else null
            }
        } as IMessage

    @Test
    fun theRowShowsTheMessageAndItsTimeWithNoPreviewForPlainText() {
        // Inflating with no parent gives the row's root view, from which the binding constructor
        // finds its child views.
        val root = LayoutInflater.from(context).inflate(R.layout.chat_self_message, null)
        val row = TextMessageBindingImpl(null, root)

        // The window's item binding sets its rows' message under baseViewModel.
        assertTrue(row.setVariable(BR.baseViewModel, ChatMessageVM(message("well played", "10:42"), ContextResourceProvider(context))))
        // The setVariable call above only schedules the update, and this call applies it to the
        // views.
        row.executePendingBindings()
        assertEquals("well played", row.messageTextView.text.toString())
        assertEquals("10:42", row.timestampTextView.text.toString())
        // Plain text with no link leaves the link-preview include hidden.
        assertEquals(View.GONE, row.linkPreviewBinding.root.visibility)
    }
}
