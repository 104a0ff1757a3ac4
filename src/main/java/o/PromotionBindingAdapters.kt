package o

import android.util.Pair
import com.app.dream11.offer.MyPromotionView
import common.FlowOperationListener
import common.PromotionArguments
import io.reactivex.Observable

/** How a layout sets up a promotion strip. */
object PromotionBindingAdapters {

    @JvmStatic
    fun setPromotionListener(view: MyPromotionView, listener: MyPromotionView.PromotionListener?) {
        view.setListener(listener)
    }

    /** The strip takes its request arguments from the stream. */
    @JvmStatic
    fun setFetchPromotions(view: MyPromotionView, fetchPromotions: Observable<Pair<Boolean, PromotionArguments>>?) {
        fetchPromotions?.let { view.attachFetcher(it) }
    }

    @JvmStatic
    fun setSource(view: MyPromotionView, source: String?) {
        view.setPromotionBannerSource(source)
    }

    /** Sets the strip up (its snackbar over the strip itself) with the listener that opens a banner's flow. */
    @JvmStatic
    fun setListener(view: MyPromotionView, listener: FlowOperationListener?, scrollDuration: Long) {
        listener?.let { view.setup(it, view, scrollDuration) }
    }

    /** With the animation off the shimmer stays stopped (a guess). */
    @JvmStatic
    fun setAnimationEnabled(view: MyPromotionView, enabled: Boolean) {
        view.forceStopShimmer = !enabled
    }
}
