/*
 * A Consumer that ignores its argument and passes the view to handle.
 */
package o

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView

class LottieViewConsumer(@JvmField val view: Dream11LottieAnimationView) : Consumer {
    override fun invoke(result: Any?) {
        Dream11LottieAnimationView.handle(view)
    }
}
