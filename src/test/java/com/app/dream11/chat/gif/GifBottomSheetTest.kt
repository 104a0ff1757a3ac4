/*
 * Opens the GIF bottom sheet in a bare FragmentActivity and drives its search field through the
 * data binding. Typing "goal" reaches the page view model's typedText and shows the clear button.
 * Tapping clear empties both the model and the field and hides the button again. Each step idles
 * the main looper and then runs pending bindings, so posted work and binding passes have finished
 * before the assertions.
 */
package com.app.dream11.chat.gif

import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapperImpl
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import java.util.function.BiFunction
import o.GifBottomSheetBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's GIF sheet as a chat window opens it: its search field is bound to the sheet's page. */
@RunWith(RobolectricTestRunner::class)
class GifBottomSheetTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun typedTextReachesThePageAndShowsClearWhichEmptiesTheField() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = GifBottomSheet()
        sheet.show(activity.supportFragmentManager, "chat_gif")
        // show commits the fragment transaction asynchronously; idling runs it so the root binding
        // exists.
        idle()

        val binding = sheet.getRootBinding() as GifBottomSheetBinding
        val page = binding.viewModel as GifBottomSheetVM
        binding.executePendingBindings()
        // The clear button starts hidden while the field is empty.
        assertEquals(View.GONE, binding.searchCancel.visibility)

        binding.searchText.setText("goal")
        idle()
        binding.executePendingBindings()
        assertEquals("goal", page.typedText)
        assertEquals(View.VISIBLE, binding.searchCancel.visibility)

        binding.searchCancel.performClick()
        idle()
        binding.executePendingBindings()
        assertEquals("", page.typedText)
        assertEquals("", binding.searchText.text.toString())
        assertEquals(View.GONE, binding.searchCancel.visibility)
    }
}
