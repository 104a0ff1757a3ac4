/*
 * Turns gestures detected on a chat message view into calls on the message touch listener, with
 * haptic feedback on long press and double tap; the detector in BindingAdapters feeds it.
 */
package o

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener

class ChatGestureListener(private val view: View, private val listener: IMessageViewTouchListener?) :
        GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        listener?.onMessageLongPressed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        listener?.onMessageDoubleTapped(e)
        return true
    }

    /**
     * This fires only once a double tap is ruled out, so a double tap never also reports a single
     * click.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener?.onMessageSingleClicked(e)
        return true
    }
}
