package o

import androidx.databinding.BaseObservable
import com.app.dream11.ui.databinding.RxObservableField

/**
 * The paged animation of an empty screen: runs while isAnimationActive is true and reports each
 * page it turns to.
 */
class PagerAnimationVM(val listener: PagerAnimation.PagerListener?) : BaseObservable() {

    val isAnimationActive = RxObservableField(false)
}
