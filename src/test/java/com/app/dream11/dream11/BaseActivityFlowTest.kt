/*
 * Robolectric tests of GroupActivity's flow operations. JUnit builds a fresh GroupActivity with an
 * AppCompat theme for each test. performFlowOperationForResult turns a flow state into an activity
 * started for a result. The tests read the started intent back, and the first also feeds a result
 * to the chat and checks what its subscriber receives.
 */
package com.app.dream11.dream11

import android.app.Activity
import android.content.Intent
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.groups.GroupActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityFlowTest {
    private val chat: GroupActivity = Robolectric.buildActivity(GroupActivity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup().get()

    @Test
    fun aChatImageToSendOpensItsPreviewScreenWhoseResultComesBack() {
        val state = CropShareImageFlowState().apply { putExtra("image_path", "/cache/picked.jpg"); putExtra("message", "look") }
        val results = mutableListOf<FlowStateResult>()
        chat.performFlowOperationForResult(state).subscribe { results += it }

        val preview = shadowOf(chat).nextStartedActivityForResult
        assertEquals("com.app.dream11.chat.EditImageActivity", preview.intent.component!!.className)
        assertEquals("/cache/picked.jpg", preview.intent.getStringExtra("image_path"))
        // The flow state itself travels in the intent as a serializable extra.
        assertEquals(FlowStates.CHAT_SHARE_CROP_IMAGE, (preview.intent.getSerializableExtra("flowState") as FlowState).flowState)

        // The result intent's image_path comes back as the FlowStateResult's extra, and RESULT_OK
        // comes back as success.
        shadowOf(chat).receiveResult(preview.intent, Activity.RESULT_OK, Intent().putExtra("image_path", "/cache/cropped.png").putExtra("message", "look"))
        // single() fails unless exactly one result was emitted.
        val result = results.single()
        assertTrue(result.success)
        assertEquals("/cache/cropped.png", result.getExtra("image_path"))
    }

    @Test
    fun anImageToCropOpensTheCropScreenWithItsPath() {
        chat.performFlowOperationForResult(FlowState(FlowStates.CROP_IMAGE).putExtra("image_path", "/cache/picked.jpg")).subscribe()

        val crop = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals("com.app.dream11.crop.CropImageActivity", crop.component!!.className)
        assertEquals("/cache/picked.jpg", crop.getStringExtra("image_path"))
    }
}
