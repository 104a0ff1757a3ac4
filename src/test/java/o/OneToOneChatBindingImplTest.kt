/*
 * Inflates the one-to-one chat layout, binds a OneToOneChatVM with handlers that do nothing, and
 * drives the page's observable flags to check what the binding shows. A pending request shows the
 * acceptance strip with its description and hides the input bar, and the accept view runs the
 * accept lambda. Once the request is accepted, the input bar replaces the strip. Finally the test
 * checks that views reached through the OneToOneChatWindowBinding interface are the same objects
 * as the binding's own fields.
 */
package o

import android.view.LayoutInflater
import android.view.View
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11Pro.R
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.OneToOneChatWindowBinding

/** The one-to-one chat window's layout (fragment_one_to_one) bound to the window's page as its presenter fills it. */
@RunWith(RobolectricTestRunner::class)
class OneToOneChatBindingImplTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a dynamic proxy in which every method does nothing and returns null, for handlers
     * this test does not exercise. A method with a primitive return type would throw
     * NullPointerException when it unboxes that null.
     */
    private fun <T> nothing(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    @Test
    fun aPendingRequestShowsTheAcceptanceStripInsteadOfTheInputUntilItIsAccepted() {
        // The binding is built directly over the freshly inflated root instead of through an
        // inflate helper.
        val binding = OneToOneChatBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.fragment_one_to_one, null))
        val page = OneToOneChatVM(
            BaseChatWindowVM(null),
            ChatToolbarVM("Asha", "online", "", false, nothing(ChatToolbarVM.Handler::class.java), true),
            ChatWindowInputBarVM(false, Observable.just(true), nothing(IChatInputBarHandler::class.java), null),
            H2hBannerVm(ContextResourceProvider(context), nothing(H2hBannerVm.H2HInteraction::class.java), false),
            false)
        // The window binds its page under 60 (OneToOneChatWindowFragment.bindVM).
        assertTrue(binding.setVariable(60, page))

        // The presenter's request state: the strip with its description, no input bar.
        val answers = mutableListOf<String>()
        // The three lambdas record which action ran, so the click below can be traced to the
        // accept callback alone.
        page.oneToOneChatAcceptanceVM.set(OneToOneChatAcceptanceVM({ answers += "reject" }, { answers += "accept" }, { answers += "block" }, "Asha wants to chat"))
        page.shouldShowBottomAcceptance.set(true)
        page.shouldShowChatInputbar.set(false)
        // Changing an observable only schedules a rebind; executePendingBindings applies it now so
        // the view checks see the new state.
        binding.executePendingBindings()
        // The strip lives in messageListLayout, which the acceptance flag makes visible.
        assertEquals(View.VISIBLE, binding.messageListLayout.visibility)
        assertEquals("Asha wants to chat", binding.actionText.text.toString())
        assertEquals(View.GONE, binding.inputBarBinding.root.visibility)

        // The fourth child of the strip is the view wired to accept; clicking it must run only the
        // accept lambda.
        binding.messageListLayout.getChildAt(3).performClick()
        assertEquals(listOf("accept"), answers)

        // Accepted: the input bar takes the strip's place.
        page.shouldShowBottomAcceptance.set(false)
        // Both flags change before a single executePendingBindings, so the strip and the input bar
        // swap in one pass.
        page.shouldShowChatInputbar.set(true)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.messageListLayout.visibility)
        assertEquals(View.VISIBLE, binding.inputBarBinding.root.visibility)

        // What the window reads through its binding: the message list, the overlay and the input field.
        val window: OneToOneChatWindowBinding = binding
        // The interface's nested accessors must return the very view instances held by the
        // generated fields, not copies.
        assertSame(binding.chatWindowBinding.recyclerView, window.chatMessageList.chatMessageRV)
        assertSame(binding.reactionOverlayView, window.reactionsOverlay)
        assertSame(binding.inputBarBinding.input, window.moduleOfferMessagePopViewContainer.chatText)
    }
}
