/*
 * Hosts the inflated pager animation layout and runs it through a PagerAnimationController built
 * over the binding's views. Only the first view model given is kept. Its isActive stream starts or
 * stops the controller. The controller reports page changes back to this view, which forwards them
 * to the view model's listener.
 */
package com.app.dream11.ui.pagerAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import o.PagerAnimationBinding
import o.PagerAnimationController
import o.PagerAnimationVM as PagerAnimationViewModel
import io.reactivex.disposables.Disposable

class Dream11PagerAnimationView : FrameLayout, PagerAnimationController.Listener {

    /**
     * Holds a single isActive subscription. The old one is disposed before each new subscribe, so
     * only one ever drives the controller.
     */
    private var disposable: Disposable? = null
    var binding: PagerAnimationBinding? = null
    var pagerAnimationController: PagerAnimationController? = null
    var vm: PagerAnimationViewModel? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PagerAnimationBinding.inflate(inflater, this, true)
    }

    fun setPagerAnimationVM(vm: PagerAnimationViewModel?) {
        // The first non-null view model wins, and later calls are ignored.
        if (this.vm != null) return
        vm?.also {
            this.vm = it
            binding?.apply {
                // data-binding variable id of the view model
                setVariable(62, vm)
                // This view is passed as the controller's listener, so page changes come back
                // through onPageSelected.
                if (pagerAnimationController == null) {
                    pagerAnimationController = PagerAnimationController(
                        this.animationView,
                        this.loginPageSelector,
                        this.pageCount,
                        this@Dream11PagerAnimationView,
                        it.pageCount
                    )
                    this.animationView.setAnimation(it.getLottieFileName())
                }
            }
            disposable?.dispose()
            // When isActive is an RxObservableField, its BehaviorSubject replays the latest
            // non-null value. That applies a state set before this call straight away.
            disposable = vm.isActive().asObservable().subscribe { isActive ->
                if (isActive) startAnimation() else stopAnimation()
            }
        }
    }

    /**
     * Re-subscribes after dispose(). It does nothing until a view model has been set.
     */
    fun init() {
        vm?.also {
            disposable?.dispose()
            disposable = it.isActive().asObservable().subscribe { isActive ->
                if (isActive) startAnimation() else stopAnimation()
            }
        }
    }

    fun startAnimation() {
        pagerAnimationController?.start()
    }

    fun stopAnimation() {
        pagerAnimationController?.stop()
    }

    /** As the chat list's empty state calls them: play, pause where it is, stop at the first page. */
    fun start() = startAnimation()

    fun pause() {
        pagerAnimationController?.pause()
    }

    fun stop() = stopAnimation()

    /**
     * Only the subscription ends here. The controller and view model stay, so init() can reconnect
     * them.
     */
    fun dispose() {
        disposable?.dispose()
    }

    override fun onPageSelected(page: Int) {
        vm?.listener?.onPageSelected(page)
    }
}
