package core

import android.content.Context
import com.alneren.video.base.WMDetails
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.quickmarkview.QuickMarkView
import internal.CpsToken
import internal.QuickMarkParameters
import internal.ViewSize
import o.WmErrorListener

/**
 * The player's forensic watermark: a QuickMarkView made from the source's watermark details (token,
 * server URL, key) for the video the player holds, started at once; its errors reach the player as
 * "onWMError". The controller hides it while ads play and shows it again with the content.
 */
class WatermarkViewManager(private val context: Context, private val player: FCBaseExoPlayerView) {
    private var view: QuickMarkView? = null

    /** Shows and hides the watermark that is current when it is called. */
    interface Controller {
        fun show()
        fun hide()
    }

    private val controller = object : Controller {
        override fun show() {
            view?.show()
        }

        override fun hide() {
            view?.hide()
        }
    }

    fun getController(): Controller = controller

    fun getView(): QuickMarkView? = view

    /** Builds and starts the watermark view for these details; a refused start is reported as onWMError. */
    fun setDetails(details: WMDetails) {
        view?.stop()
        val mediaId = player.getVideoSource()?.contentId ?: ""
        val errorListener = WmErrorListener(player)
        try {
            view = QuickMarkView(
                context,
                mediaId,
                mediaId,
                details.wmKey,
                ViewSize(player.width, player.height),
                QuickMarkParameters(details.wmUrl, details.wmKey),
                CpsToken(details.wmToken),
                errorListener,
            )
            view?.start()
        } catch (e: Exception) {
            errorListener.onError(com.alneren.video.quickmarkview.Error.pullModeFetchFailed, e.message ?: e.toString())
        }
    }
}
