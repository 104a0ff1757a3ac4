/*
 * Runs the image preview end to end: a host activity starts the crop-and-share flow for a result,
 * the intent it started opens EditImageActivity, and the test edits the message, taps send and
 * feeds the preview's result back to the host. The host's subscribed flow result must then carry
 * success, the trimmed text and a non-empty image path.
 */
package com.app.dream11.chat

import android.app.Activity
import android.os.Looper
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import java.io.File
import java.util.function.BiFunction
import o.ChatEditImageLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat window's picked image, previewed with its text and sent back, as a screen opens it for a result. */
@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {
    /**
     * Material theme without an action bar, set on each activity before setup so its Material
     * views can inflate.
     */
    private val theme = com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun thePreviewShowsThePickedImagesTextAndSendingHandsBackThePathAndTheEditedText() {
        val picked = File.createTempFile("picked", ".jpg")
        val host = Robolectric.buildActivity(BaseActivity::class.java).also { it.get().setTheme(theme) }.setup().get()
        var result: FlowStateResult? = null
        val share = CropShareImageFlowState().apply {
            putExtra("image_path", picked.path)
            putExtra("message", "our team")
        }
        host.performFlowOperationForResult(share).subscribe { result = it }
        // The intent the flow asked to start; it opens the preview and later identifies the result
        // handed back.
        val opened = shadowOf(host).nextStartedActivityForResult

        val preview = Robolectric.buildActivity(EditImageActivity::class.java, opened.intent)
            .also { it.get().setTheme(theme) }.setup().get()
        idle()
        val fragment = preview.supportFragmentManager.fragments.single() as EditChatImageFragment
        val binding = fragment.rootBinding as ChatEditImageLayoutBinding
        assertEquals("our team", binding.message.text.toString())

        binding.message.setText(" our team, tonight ")
        binding.sendButton.performClick()
        // The preview does not finish at once after send, so this waits up to 50 rounds of 100 ms,
        // about five seconds, idling each time.
        repeat(50) {
            if (!preview.isFinishing) {
                Thread.sleep(100)
                idle()
            }
        }
        assertTrue(preview.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // Delivers the preview's result intent as the answer to the original request, which
        // completes the subscribed flow.
        shadowOf(host).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        assertEquals(true, result?.getSuccess())
        // The leading and trailing spaces typed above are gone from the returned message.
        assertEquals("our team, tonight", result?.getStringExtra("message"))
        assertTrue(result?.getStringExtra("image_path").orEmpty().isNotEmpty())
    }
}
