/*
 * Holds the play/pause state of a GIF chat message and routes its touch gestures. Single clicks
 * flip the enabled flag and report the new state to the listener. Long presses and double taps go
 * straight to the supplied callbacks.
 */
package o

import android.view.MotionEvent

import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.databinding.RxObservableField

class GifMessageViewModel(gifPublicUrl: String, val title: String?, val position: Int, private val autoPlay: Boolean, val source: String?, val playPauseListener: PlayPauseListener?, val gifMediaListener: IGifMediaListener?, val onCardLongClicked: (MotionEvent) -> Unit, val onCardDoubleTapped: (MotionEvent) -> Unit) {

    interface PlayPauseListener {
        fun onGifPlayPauseToggle(gifPlayState: String, title: String?, source: String?)
    }
    val enabled = RxObservableField(true)
    // True while playback is paused and the toggle is available.
    val enabledState = RxObservableField(enabled.asObservable().map { !it && autoPlay })
    /**
     * Acts only when autoPlay is set. A null flag counts as false, so it becomes true. After
     * flipping, it reports "on" if the flag is now true, else "off"; for example, true becomes
     * false and reports "off".
     */
    val onToggle = {
        if (autoPlay) {
            enabled.set(!(enabled.get() ?: false))
            playPauseListener?.onGifPlayPauseToggle(if (enabled.get() == true) "on" else "off", title, source)
        }
    }

    /**
     * Single clicks reuse onToggle, so without autoPlay they change nothing.
     */
    val touchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onCardLongClicked(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            onToggle()
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onCardDoubleTapped(event)
        }
    }

}
