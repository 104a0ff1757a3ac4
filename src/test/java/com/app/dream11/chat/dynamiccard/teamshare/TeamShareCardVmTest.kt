/*
 * Builds the team-share card view model from a card that Gson parses out of message-style JSON,
 * then checks what it shows. The checks cover the caption after its code prefix, the home team's
 * short name, the status text for a completed match and the pre-lock flag. They also cover the
 * captain and vice-captain entries keyed by role id, and that a single tap passes the card model
 * to the open callback. Fields fed by streams are read through shown, which attaches an observer
 * first.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import androidx.databinding.Observable
import com.app.dream11.chat.ContextResourceProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TeamShareCardVmTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resources = ContextResourceProvider(context)

    /** The card as the chat reads it from a message's JSON. */
    private val model = Gson().fromJson("""{"id":"s1","caption":"go","uniCode":"T7X",
        "match":{"id":9,"site":"cricket","startTime":"2024-05-01T14:00:00.000Z","matchStatus":"COMPLETED",
          "tour":{"id":"3","name":"IPL"},"squad":[{"id":1,"shortName":"MI"},{"id":2,"shortName":"CSK"}]},
        "role":[{"roleId":1,"name":"Captain","shortName":"C","player":{"name":"R Sharma","squadId":1}},
                {"roleId":2,"name":"Vice Captain","shortName":"VC","player":{"name":"R Jadeja","squadId":2}}]}""",
        TeamShareCardModel::class.java)

    /**
     * The callback does nothing and is never removed, so the field stays subscribed for the rest
     * of the test.
     */
    private fun <T> shown(field: androidx.databinding.ObservableField<T>): T? {
        // A field fed by a stream takes values only while something observes it.
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
        })
        return field.get()
    }

    @Test
    fun cardShowsTheSharedTeamFromTheMessage() {
        val opened = mutableListOf<TeamShareCardModel>()
        // The text "T7X | my team" carries the card's uniCode "T7X"; the view model keeps only "my
        // team". Only the first callback records anything.
        val vm = TeamShareCardVm("T7X | my team", model, { opened.add(it) }, {}, {}, resources, true, {}, {})
        assertEquals("my team", vm.teamShareCaptionMessage)
        assertEquals("MI", shown(vm.firstTeamShortName))
        assertEquals("Match completed", shown(vm.matchStatusInText))
        assertFalse(shown(vm.isPreRoundLock)!!)

        // Keyed by roleId. The captain's squadId 1 is the first squad (MI), so isHomeTeam is true;
        // the vice captain's squadId 2 makes it false.
        val captain = vm.specialPlayerListMap[1]!!
        assertEquals("R Sharma", captain.title)
        assertEquals("C", captain.highlight!!.shortName)
        assertTrue(captain.isHomeTeam)
        assertFalse(vm.specialPlayerListMap[2]!!.isHomeTeam)

        // An all-zero MotionEvent.obtain is a down action at (0, 0); the single-click handler is
        // called directly.
        vm.viewLongPressListener.onMessageSingleClicked(android.view.MotionEvent.obtain(0, 0, 0, 0f, 0f, 0))
        assertEquals(listOf(model), opened)
    }
}
