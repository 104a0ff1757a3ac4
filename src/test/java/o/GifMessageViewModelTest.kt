/*
 * Checks the play/pause toggling of a GIF chat message's view model. enabledState acts as the
 * paused flag, and each tap reports the new state through PlayPauseListener together with the
 * title and source. A callback is registered on enabledState before any tap, because that flag
 * tracks the playing state only while it is observed.
 */
package o

import androidx.databinding.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GifMessageViewModelTest {
    /**
     * Each report is recorded as "state title source", so the order and content of the calls can
     * be compared in one list.
     */
    private val toggles = mutableListOf<String>()
    private val listener = object : GifMessageViewModel.PlayPauseListener {
        override fun onGifPlayPauseToggle(gifPlayState: String, title: String?, source: String?) {
            toggles.add("$gifPlayState $title $source")
        }
    }

    /**
     * Uses the title "wave", the source "chat" and the recording listener, and passes null or
     * no-op lambdas for the remaining arguments.
     */
    private fun model(autoPlay: Boolean) = GifMessageViewModel("https://gif.example/a.gif", "wave", 0, autoPlay,
        "chat", listener, null, {}, {}).also {
        // The paused state follows the playing flag only while something observes it.
        it.enabledState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
        })
    }

    @Test
    fun aTapPausesAnAutoPlayingGifAndReportsTheNewState() {
        val vm = model(autoPlay = true)
        // With autoplay the GIF starts playing, so the paused flag begins false.
        assertEquals(false, vm.enabledState.get())

        vm.onToggle()
        // The first tap pauses, reported as "off". The second tap resumes, reported as "on".
        assertEquals(true, vm.enabledState.get())
        vm.onToggle()

        assertEquals(false, vm.enabledState.get())
        assertEquals(listOf("off wave chat", "on wave chat"), toggles)
    }

    @Test
    fun withoutAutoPlayATapChangesNothing() {
        val vm = model(autoPlay = false)
        vm.onToggle()

        // Without autoplay the tap is ignored: the model stays enabled, the paused flag stays
        // false and the listener is never called.
        assertEquals(true, vm.enabled.get())
        assertEquals(false, vm.enabledState.get())
        assertTrue(toggles.isEmpty())
    }
}
