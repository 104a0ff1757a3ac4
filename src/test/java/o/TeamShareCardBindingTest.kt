/*
 * Binds a shared-team chat card to its layout under Robolectric and checks what the views show.
 * Each test builds the card model from JSON with Gson and wraps it in a view model. It binds that
 * view model to a layout inflated with no parent and calls executePendingBindings before reading
 * any view, because the setters only schedule the update. The first test then attaches the root to
 * an activity window, and that attach, not the binding, triggers the card's fetch callback. The
 * third test goes through the generic message row instead: the view model is set under
 * baseViewModel, and a proxy message handler records button clicks.
 */
package o

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11Pro.BR
import com.sendbird.android.message.UserMessage
import common.ChatReactionsBindingImpl
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.function.BiFunction
import org.junit.Assert.assertTrue
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11Pro.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A team shared into a chat: its card as the message rows include it. */
@RunWith(RobolectricTestRunner::class)
class TeamShareCardBindingTest {

    @Test
    fun beforeTheRoundLocksTheCardShowsBothSquadsPicksAndTheTimerAndFetchesLiveDataOnceShown() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        // Squads are read in array order, so the first squad's selectedPlayersCount of 6 feeds the
        // first count view and the second squad's 5 feeds the second.
        val model = Gson().fromJson("""{"id":"t1","caption":"","uniCode":"T1","match":{"id":5,"site":"cricket",
            "startTime":"2030-01-01T10:00:00.000Z","matchStatus":"NOT_STARTED","tour":{"id":"1","name":"Big League"},
            "squad":[{"id":1,"shortName":"IND","selectedPlayersCount":6},{"id":2,"shortName":"AUS","selectedPlayersCount":5}]},
            "role":[]}""", TeamShareCardModel::class.java)
        val fetched = mutableListOf<DynamicChatCardVm>()
        // The fifth lambda collects whatever card it is handed, which is how the test sees
        // whether, and for which card, the fetch happened.
        val card = TeamShareCardVm("T1 | my team", model, {}, {}, { fetched += it }, ContextResourceProvider(activity), true, {}, {})
        // A null binding component and a parentless inflate are enough, since the binding finds
        // its child views in the inflated tree itself.
        val binding = TeamShareCardBinding(null, LayoutInflater.from(activity).inflate(R.layout.layout_chat_dynamic_team_card, null))

        binding.setTeamShareCardVm(card)
        binding.setCardEnabled(true)
        binding.executePendingBindings()
        assertEquals("Big League", binding.tvTourName.text.toString())
        assertEquals("6", binding.tvFirstTeamCount.text.toString())
        assertEquals("5", binding.tvSecondTeamCount.text.toString())
        // Before the round locks the time left shows, not the match's status.
        assertEquals(View.VISIBLE, binding.timerView.visibility)
        assertEquals(View.GONE, binding.tvMatchStatus.visibility)
        // Binding and executing the pending bindings have not triggered the fetch yet.
        assertEquals(emptyList<DynamicChatCardVm>(), fetched)

        // Shown in the window, the card asks for its match's live data.
        activity.setContentView(binding.root)
        // Exactly one fetch has happened, and it carries this same card instance.
        assertEquals(listOf<DynamicChatCardVm>(card), fetched)
    }

    @Test
    fun aCardWithOneSquadLeavesTheSecondTeamEmpty() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val model = Gson().fromJson("""{"id":"t1","caption":"","uniCode":"T1","match":{"id":5,
            "startTime":"2030-01-01T10:00:00.000Z","matchStatus":"NOT_STARTED","tour":{"id":"1","name":"Big League"},
            "squad":[{"id":1,"shortName":"IND","selectedPlayersCount":6}]},"role":[]}""", TeamShareCardModel::class.java)
        val card = TeamShareCardVm("T1 | my team", model, {}, {}, {}, ContextResourceProvider(activity), true, {}, {})
        val binding = TeamShareCardBinding(null, LayoutInflater.from(activity).inflate(R.layout.layout_chat_dynamic_team_card, null))

        binding.setTeamShareCardVm(card)
        binding.executePendingBindings()
        assertEquals("6", binding.tvFirstTeamCount.text.toString())
        // With a single squad there is no second entry to read, and the second count reads 0
        // instead of failing; this test also never calls setCardEnabled.
        assertEquals("0", binding.tvSecondTeamCount.text.toString())
    }

    @Test
    fun anotherUsersSharedTeamShowsItsCaptionAndItsGetTeamButtonAsksForTheTeam() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val model = Gson().fromJson("""{"id":"t1","caption":"my team","uniCode":"T1","match":{"id":5,
            "startTime":"2030-01-01T10:00:00.000Z","matchStatus":"NOT_STARTED","tour":{"id":"1","name":"Big League"},
            "squad":[{"id":1,"shortName":"IND"},{"id":2,"shortName":"AUS"}]},"role":[]}""", TeamShareCardModel::class.java)
        val sender = object : IChatUser {}
        // The trailing lambda hands back Observable.never(), so anything the message subscribes to
        // through it never emits or completes during the test.
        val message = TeamShareCardMessage(UserMessage(7L, "T1 | my team"), sender, null, model, true) { Observable.never() }
        val asked = mutableListOf<Any?>()
        val vm = ChatMessageVM(message, ContextResourceProvider(activity))
        // The handler is a dynamic proxy that returns null for every call and records the first
        // argument only for onGetSharedTeamClicked, so the test sees exactly what the button
        // passes.
        vm.messageHandler = Proxy.newProxyInstance(IMessageHandler::class.java.classLoader, arrayOf(IMessageHandler::class.java)) { _, method, args ->
            if (method.name == "onGetSharedTeamClicked") asked += args[0]
            null
        } as IMessageHandler
        val row = `ViewTreeFullyDrawnReporterOwner$findViewTreeFullyDrawnReporterOwner$2`(null,
            LayoutInflater.from(activity).inflate(R.layout.dynamic_chat_share_team_card_other, null))

        // setVariable returns true only when this binding uses the given variable id, so this
        // checks that the row really takes baseViewModel.
        assertTrue(row.setVariable(BR.baseViewModel, vm))
        row.executePendingBindings()
        assertEquals("my team", row.captionView.text.toString())
        // The "get team" button under the card.
        val getTeam = (row.reactionsRoot.parent as ViewGroup).getChildAt(2)
        // The button is found by position as the third child of the reactions view's parent, so
        // reordering that layout's children breaks this lookup.
        assertEquals(View.VISIBLE, getTeam.visibility)
        // performClick runs the listener synchronously, so the proxy has already recorded the call
        // when the next line checks it.
        getTeam.performClick()
        // The handler receives the message object itself, not the ChatMessageVM that wraps it.
        assertEquals(listOf<Any?>(message), asked)
    }
}
