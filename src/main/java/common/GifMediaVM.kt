package common

import android.view.MotionEvent
import com.app.dream11.chat.gif.IGifMediaListener

/**
 * A GIF or sticker shown in a chat message: its media, the height it is drawn at (-1 when the
 * aspect ratio is unknown), and where its play/pause toggle, load result and gestures go.
 */
class GifMediaVM(
  val mediaUrl: String,
  val mediaId: String?,
  val mediaHeight: Int,
  val isGif: Boolean,
  val mediaType: String?,
  val clickHandler: PlayPauseListener?,
  val mediaListner: IGifMediaListener?,
  val msgLongTapObservable: (MotionEvent) -> Unit,
  val msgDoubleTapObservable: (MotionEvent) -> Unit
) {

  interface PlayPauseListener {
    fun onGifPlayPauseToggle(gifState: String, gifMediaUrl: String?, mediaAssetUrl: String?)
  }
}
