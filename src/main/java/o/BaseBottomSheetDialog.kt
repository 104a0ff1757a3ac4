/*
 * Base for data-bound bottom-sheet dialogs driven by a BaseViewModel presenter. The constructor
 * inflates the layout from getLayout and sets up the sheet behaviour. onCreate obtains the
 * presenter. Each show registers seven presenter callbacks, starts the given flow state and keeps
 * the subscription in a composite disposable. The callbacks store page models in the binding,
 * forward flow states to the host activity, and show errors, messages and a loader. Dismissal
 * disposes the composite and calls onHide.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.customviews.NoDraggBehaviourBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.RxApollo.ErrorFeatureResponse
import common.showSnackbar
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomSheetDialog<T> : BottomSheetDialog, BaseViewModel.FlowStateListener {

    /**
     * Null until onCreate runs, so code reached from the constructor sees no presenter.
     */
    protected var presenter: BaseViewModel<T>? = null
    private var progressbar: ProgressBarDialog? = null
    var pageVM: T? = null
    protected var binding: ViewDataBinding? = null
    private val isDraggingBehaviourEnabled: Boolean
    private val context: BaseActivity
    private val flowState: FlowState
    private var compositeDisposable: CompositeDisposable? = null
    var isFullScreen: Boolean = true

    constructor(context: BaseActivity, isDraggingBehaviourEnabled: Boolean= true, flowState: FlowState, isFullScreen: Boolean= true) : super(context) {
        this.context = context
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        this.isFullScreen = isFullScreen
        // initView runs inside the base constructor, so overrides of getLayout and initView must
        // not rely on subclass properties, which are not yet initialised.
        this.initView()
    }

    constructor(context: BaseActivity, isDraggingBehaviourEnabled: Boolean = true, flowState: FlowState, isFullScreen: Boolean, theme: Int) : super(context, theme) {
        this.context = context
        this.isFullScreen = isFullScreen
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        this.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = getScreenPresenter()
    }

    fun setCompositeDisposable(compositeDisposable: CompositeDisposable?) {
        this.compositeDisposable = compositeDisposable
    }

    /**
     * A new composite replaces a missing or disposed one, because RxJava disposes anything added
     * to a disposed composite at once, which would end the subscriptions added after a dismissal.
     */
    fun getCompositeDisposable(): CompositeDisposable {
        return if (compositeDisposable == null || compositeDisposable?.isDisposed == true) {
            CompositeDisposable().also { compositeDisposable = it }
        } else {
            compositeDisposable!!
        }
    }


    abstract fun getLayout(): Int
    open fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        // With no parent and no attaching, the root becomes the dialog content through
        // setContentView below.
        binding = DataBindingUtil.inflate(layoutInflater, getLayout(), null, false)
        progressbar = ProgressBarDialog(context)
        progressbar?.setCancelable(false)

        val view = binding?.root
        if (view != null) {
            setContentView(view)
            val behavior: BottomSheetBehavior<*>
            // The root's parent is the sheet container made by setContentView, and its layout
            // params must be CoordinatorLayout.LayoutParams for the cast below.
            if (!isDraggingBehaviourEnabled) {
                // swap in a behaviour that ignores drag gestures
                (binding?.root?.parent as View).layoutParams.apply {
                    (this as CoordinatorLayout.LayoutParams).behavior = NoDraggBehaviourBottomSheet<View>()
                }
                behavior = NoDraggBehaviourBottomSheet.from(view.parent as View)
            } else {
                behavior = BottomSheetBehavior.from(view.parent as View)
            }

            if (isFullScreen) {
                // This is the full display height, so a 1920-pixel display gives a peek height of
                // 1920.
                behavior.peekHeight = context.windowManager.defaultDisplay.height * 100 / 100
            } else {
                // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO.
                behavior.peekHeight = -1
            }

        }
        // Presenter wiring waits for show, because the presenter only exists after onCreate.
        setOnShowListener { initializeBottomSheet() }
        setOnDismissListener {
            val disposable = getCompositeDisposable()
            // Disposing here ends the presenter subscriptions, and the next show gets a fresh
            // composite.
            if (!disposable.isDisposed) disposable.dispose()
            onHide()
        }
    }

    private fun initializeBottomSheet() {
        // The presenter takes these callbacks by position; with no presenter the disposable is
        // null and nothing is registered or started.
        val disposable = presenter?.onResume(
            this::onFlowStateChange,
            this::onPageVMUpdate,
            this::onError,
            this::onSuccessMessage,
            this::onWarningMessage,
            this::showHideProgressBar,
            this::onViewEvent
        )
        if (null != presenter) presenter!!.onStart(flowState)
        if (null != disposable) {
            getCompositeDisposable().add(disposable)
        }
        onShow()
    }

    abstract fun getScreenPresenter(): BaseViewModel<T>
    protected fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    protected fun onPageVMUpdate(pageVMModel: T) {
        pageVM = pageVMModel
        // Ids of zero or below skip the binding update, but pageVM is still stored and afterPageVM
        // still runs.
        if (this.getBindingVariableId() > 0) {
            binding?.setVariable(this.getBindingVariableId(), pageVM)
        }
        afterPageVM()
    }

    protected open fun afterPageVM() {}

    protected fun onError(errorModel: ErrorFeatureResponse) {
        // These handlers show nothing without a binding; the third showSnackbar argument is true
        // for success messages and false for warnings.
        binding?.root?.let { ErrorHandler.getInstance().handleError(it, errorModel) }
    }

    protected fun onSuccessMessage(msg: String) {
        binding?.root?.let { it.showSnackbar("", msg, true) }
    }

    protected open fun onWarningMessage(msg: String) {
        binding?.root?.let { it.showSnackbar("", msg, false) }
    }

    protected fun showHideProgressBar(isShow: Boolean) {
        // This runs the show or hide on the main thread whatever thread emits it, and the
        // subscription is not kept.
        Completable.fromAction {
            if (isShow) {
                progressbar?.show()
            } else {
                progressbar?.hide()
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    open fun onViewEvent(viewEvent: Any?) {
        // event type 3 carries a new loader message
        if (viewEvent is PresenterViewEvent && viewEvent.id == 3)
            // A missing or non-string message falls back to the network_call string.
            setProgressbarMessage(viewEvent.msg as? String ?: context.getString(R.string.network_call))
    }

    protected open fun onShow() {}
    open fun onHide() {}

    abstract fun getBindingVariableId(): Int

    fun showLoader() {
        progressbar?.show()
    }

    fun hiderLoader() {
        progressbar?.hide()
    }

    fun setProgressbarMessage(message: String) {
        progressbar?.setMessage(message)
    }

    override fun postFlowStateResult(fsr: FlowStateResult) {}

    /**
     * Result requests go to the host activity, while posted results above are ignored.
     */
    override fun postFlowStateForGettingResult(flowState: FlowState): Observable<FlowStateResult> {
        return context.performFlowOperationForResult(flowState)
    }
}
