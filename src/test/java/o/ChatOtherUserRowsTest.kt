/*
 * Binds two kinds of chat message rows to a ChatMessageVM and checks the text, visibility and
 * click wiring that result. The message is a JDK dynamic proxy driven by method name, and so are
 * the sender and the message handler; primitive returns default to zero or false, so calls the
 * test doesn't answer cannot fail on unboxing. Before each test, the included GIF player layout is
 * mapped to the Player subclass. Player records the GifMediaVM it is handed, so the second test
 * can compare it with the view model's own.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import common.ChatReactionsBindingImpl
import common.GifMediaVM
import java.lang.reflect.Proxy
import java.util.function.BiFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A chat window's message rows as the window's list binds them (the row's message under baseViewModel). */
@RunWith(RobolectricTestRunner::class)
class ChatOtherUserRowsTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The GIF player the rows include; it keeps what the row hands it. */
    class Player(c: androidx.databinding.DataBindingComponent?, v: View) : LayoutGifPlayerBinding(c, v, 0) {
        // Stores this binding on its root view, which lets DataBindingUtil.getBinding find it
        // later from the included view.
        init { setRootTag(v) }
        // Only keeps the value; executeBindings is empty, so nothing reaches the player's own
        // views.
        override fun setGifMediaVM(gifMediaVM: GifMediaVM?) { this.gifMediaVM = gifMediaVM }
        override fun executeBindings() {}
        // These overrides accept no variables and report no field changes, so the row's work is
        // limited to calling setGifMediaVM.
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun hasPendingBindings() = false
        override fun invalidateAll() {}
        fun media() = gifMediaVM
    }

    /**
     * answer gets the method name. A null answer falls back to a default picked by return type:
     * 0L, 0, 0f or false for those primitives, and null otherwise. Extra interfaces in types let
     * one proxy implement several at once, as the GIF message does.
     */
    private fun <T> proxy(type: Class<T>, vararg types: Class<*>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type, *types)) { _, method, _ ->
            answer(method.name) ?: when (method.returnType) {
                java.lang.Long.TYPE -> 0L
                java.lang.Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T

    @Before
    fun includedRows() {
        // Puts a factory for the GIF player layout's tag into the mapper's BINDERS map; the second
        // test relies on this when it reads the included binding back as a Player.
        DataBinderMapperImpl.BINDERS["layout/layout_gif_player_0"] = BiFunction { c, v -> Player(c, v) }
    }

    @Test
    fun anotherUsersRowShowsTheirTextTimeAndNameAndItsAvatarAsksForTheirProfile() {
        val sender = proxy(IChatUser::class.java) { if (it == "getProfilePicUrl") "" else null }
        val message = proxy(IMessage::class.java) {
            when (it) {
                "getMessage" -> "great pick"
                "getReadableTimestamp" -> "10:45"
                "getSenderName" -> "Asha"
                "getSenderId" -> "u2"
                "getSenderTeamName" -> "AshaXI"
                "getSender" -> sender
                else -> null
            }
        }
        // Collects the first two arguments of each onUserProfileRequested call as a pair. The
        // handler proxy returns null from every method, which is fine for void methods only.
        val asked = mutableListOf<Pair<String, String>>()
        val vm = ChatMessageVM(message, ContextResourceProvider(context))
        vm.messageHandler = Proxy.newProxyInstance(IMessageHandler::class.java.classLoader, arrayOf(IMessageHandler::class.java)) { _, method, args ->
            if (method.name == "onUserProfileRequested") asked += (args[0] as String) to (args[1] as String)
            null
        } as IMessageHandler
        vm.showUserTeamName = true
        val row = ItemChatMessageBinding(null, LayoutInflater.from(context).inflate(R.layout.chat_other_user_message, null))

        // setVariable returns true only when the binding knows baseViewModel, so this catches a
        // row layout that doesn't declare it.
        assertTrue(row.setVariable(BR.baseViewModel, vm))
        row.executePendingBindings()
        assertEquals("great pick", row.messageText.text.toString())
        assertEquals("10:45", row.timestamp.text.toString())
        assertEquals("Asha", row.senderName.text.toString())
        assertEquals(View.VISIBLE, row.senderName.visibility)
        // Only the first of a run of messages from one sender shows the avatar; the others keep its place.
        assertEquals(View.INVISIBLE, row.avatar.visibility)

        // performClick reaches the avatar's listener even though the avatar is INVISIBLE. The
        // request carries the sender id and team name that the message proxy returns.
        row.avatar.performClick()
        assertEquals(listOf("u2" to "AshaXI"), asked)
    }

    @Test
    fun theUsersOwnGifRowHandsItsGifToThePlayerWithItsTime() {
        // This proxy implements both IMessage and IGifStickerMediaMessage. The aspect ratio 2f is
        // boxed as a Float, which unboxes cleanly to the float return type.
        val message = proxy(IMessage::class.java, IGifStickerMediaMessage::class.java) {
            when (it) {
                "getMediaUrl" -> "https://media.example/goal.gif"
                "getMediaId" -> "g1"
                "getMediaType" -> "gif"
                "getAspectRatio" -> 2f
                "getReadableTimestamp" -> "10:46"
                else -> null
            }
        }
        val vm = ChatMessageVM(message, ContextResourceProvider(context))
        val row = GifMessageBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.chat_gif_or_sticker_self_message, null))

        assertTrue(row.setVariable(BR.baseViewModel, vm))
        row.executePendingBindings()
        // The bubble holds the included player, then the time.
        val bubble = (row.root as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("10:46", (bubble.getChildAt(1) as TextView).text.toString())
        // getBinding finds the Player through the root tag it set; assertSame shows the row hands
        // over the view model's own gifMediaVM object, not an equal one.
        val media = DataBindingUtil.getBinding<Player>(bubble.getChildAt(0))!!.media()
        assertSame(vm.gifMediaVM, media)
        assertEquals("https://media.example/goal.gif", media!!.mediaUrl)
        // The test expects isGif true for a message whose getMediaType answers "gif".
        assertTrue(media.isGif)
    }
}
