/*
 * Opens the full-screen image through a host activity's flow operation, takes the intent it
 * started from the shadow, and builds that activity from the same intent so the title, subtitle,
 * caption and image extras arrive. The plain flow state gives an image screen with its caption and
 * toolbar bound. The block-screenshot state gives a screen whose window carries FLAG_SECURE.
 */
package com.app.dream11.social.ui

import android.os.Looper
import android.view.WindowManager
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.util.function.BiFunction
import o.FullScreenImagePreviewBindingImpl
import o.LayoutToolbarFullScreenImageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A full-screen image opened for its flow state, as a screen's flow operation opens it. */
@RunWith(RobolectricTestRunner::class)
class FullScreenImageActivityTest {
    private val theme = com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar

    @Before
    fun binders() {
    }

    private fun open(state: FlowStates): BaseActivity {
        val host = Robolectric.buildActivity(BaseActivity::class.java).also { it.get().setTheme(theme) }.setup().get()
        host.performFlowOperation(FlowState(state).apply {
            putExtra("title", "Team photo")
            putExtra("subTitle", "from Asha")
            putExtra("caption", "after the final")
            putExtra("imageUrl", "https://example.com/team.jpg")
        })
        val opened = shadowOf(host).nextStartedActivity
        // The class is read from the started intent's component rather than named here, so each
        // test also checks which activity its flow state maps to.
        val screen = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<BaseActivity>, opened)
            .also { it.get().setTheme(theme) }.setup().get()
        // Runs queued main-thread work before the screen is returned, so its fragment is in place
        // for the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theImageScreenShowsTheStatesTitleAndCaption() {
        val screen = open(FlowStates.FULL_SCREEN_IMAGE)
        assertTrue(screen is FullScreenImageActivity)
        val fragment = screen.supportFragmentManager.fragments.single() as FullScreenImageFragment
        val binding = fragment.rootBinding as FullScreenImagePreviewBindingImpl
        // Applies the binding's pending values now; otherwise data binding waits for the next
        // frame.
        binding.executePendingBindings()
        val caption = binding.root.findViewById<android.widget.TextView>(com.app.dream11Pro.R.id.full_screen_image_caption)!!
        assertEquals("after the final", caption.text.toString())
        assertEquals(android.view.View.VISIBLE, caption.visibility)
        // The toolbar is an included layout, and its binding is fetched from the include's first
        // child.
        val bar = androidx.databinding.DataBindingUtil.getBinding<LayoutToolbarFullScreenImageBinding>(binding.include.getChildAt(0))!!
        assertEquals("Team photo", bar.title.text.toString())
        assertEquals("from Asha", bar.subTitle.text.toString())
    }

    @Test
    fun theBlockScreenshotVariantMarksItsWindowSecure() {
        val screen = open(FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS)
        assertTrue(screen is FullScreenImageWithBlockSSActivity)
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertTrue(screen.supportFragmentManager.fragments.single() is FullScreenImageFragment)
    }
}
