/*
 * Provides a second base for data-bound bottom sheets with the same presenter lifecycle as
 * BaseBottomSheetFragment, but it shows messages through Messages and owns a progress dialog.
 * onCreate gets the presenter and restores the flow state. onCreateView inflates or reuses the
 * binding, subscribes the callbacks, starts the presenter and creates the progress helper.
 * Progress show, hide and cancelable changes are posted through a Completable on the Android main
 * thread. onDestroyView disposes the subscription, dismisses the progress dialog and destroys the
 * presenter, in that order.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import io.reactivex.disposables.Disposable
import o.ErrorHandler
import common.RxApollo.ErrorFeatureResponse as ErrorEvent
import o.Messages
import o.BaseViewModel as Presenter
import o.ProgressDialogHelper as ProgressHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class NewBottomSheetFragment<T>(val isFullScreen: Boolean = false) : BottomSheetDialogFragment() {

    private val FLOW_STATE: String = "flowState"
    private var flowState: FlowState? = null
    lateinit var disposable: Disposable
    lateinit var mPresenter: Presenter<T>
    /**
     * Replaced with a new helper in every onCreateView using the current context, and dismissed in
     * onDestroyView.
     */
    private var progressbar: ProgressHelper? = null


    protected var binding: ViewDataBinding? = null

    abstract fun getFragmentLayout(): Int
    abstract fun onPageVMUpdate(vm: T)
    abstract fun getPresenter(): Presenter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = getPresenter()
        setSheetStyle()
        updateFlowStateIfNull(savedInstanceState)
    }

    open fun setSheetStyle() {
        // bottom sheet dialog theme style resource
        setStyle(STYLE_NORMAL, 2131951923)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding is held; the lifecycle owner is reassigned below so a
        // reused binding follows the current view lifecycle.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, getFragmentLayout(), container, false
            )
        }
        binding?.lifecycleOwner = viewLifecycleOwner
        // Routes presenter outputs to the overridable handlers here, with onViewEvent receiving
        // generic view events.
        disposable = mPresenter.onResume(
            this::onFlowStateChange,
            this::onPageVMUpdate,
            this::onError,
            this::onSuccessMessage,
            this::onWarningMessage,
            this::showHideProgressBar,
            this::onViewEvent
        )

        updateFlowStateIfNull(savedInstanceState)
        mPresenter.onStart(flowState)
        progressbar = ProgressHelper(context)
        return binding?.root
    }

    override fun onDestroyView() {
        // The subscription is disposed first so the presenter cannot push updates while the dialog
        // and presenter are torn down.
        disposable.dispose()
        progressbar?.dismiss()
        mPresenter.onDestroy()
        super.onDestroyView()
    }

    open fun onError(errorModel: ErrorEvent) {
        // Reads the text from errorModel.data as an ErrorMessage and shows it as a non-success
        // message; nothing is shown without a binding.
        binding?.root?.let {
            Messages.show(getContextForToast(), it, "", (errorModel.data as ErrorMessage).message, false)
        }
    }

    open fun onViewEvent(ev: Any?){}

    open fun onSuccessMessage(msg: String) {
        binding?.root?.let {
            Messages.show(getContextForToast(), it, "", msg, true)
        }

    }

    open fun onWarningMessage(msg: String?) {
        binding?.root?.let {
            Messages.showWarning(getContextForToast(), it, "", msg)
        }
    }

    fun getContextForToast(): Context? {
        // Returns the base context of a hosting BaseActivity rather than the activity itself;
        // otherwise the fragment's context, which is null once detached.
        return if (context is BaseActivity) (context as BaseActivity).baseContext
        else context
    }

    fun setFlowState(flowState: FlowState) {
        this.flowState = flowState
    }

    fun getFlowState(): FlowState? {
        return flowState
    }

    fun onFlowStateChange(flowState: FlowState) {
        // Flow changes reach the host only when it is a BaseActivity.
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        // Restores only when the bundle holds a FlowState and none is set yet.
        savedInstanceState?.let {
            if (it.getSerializable(FLOW_STATE) is FlowState) {
                if (getFlowState() == null) {
                    setFlowState(it.getSerializable(FLOW_STATE) as FlowState)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes nothing when no flow state is set, so a later restore leaves the field null.
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState as Serializable)
        }
        super.onSaveInstanceState(outState)
    }

    open fun showHideProgressBar(show: Boolean) {
        // The toggle runs in a Completable subscribed on the main thread, so callers on any thread
        // can request it; the returned subscription is not kept.
        Completable.fromAction { toggleProgress(show, this) }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    private fun toggleProgress(show: Boolean, fragment: NewBottomSheetFragment<*>) {
        // Does nothing when the progress helper has not been created yet.
        fragment.progressbar?.let {
            if (show) {
                it.show()
            } else {
                it.dismiss()
            }
        }
    }

    protected open fun setCancelableProgressBar(value: Boolean) {
        val fragment = this
        // Uses the same main-thread hop as showHideProgressBar, so the dialog is changed only on
        // the UI thread.
        Completable.fromAction {
            fragment.progressbar?.setCancelable(value)
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    open fun showError(view: View?, error: ErrorModel?, global: Boolean){
        // Passes the caller's view, model and global flag to the shared ErrorHandler.
        ErrorHandler.getInstance().showError(view, error, global)
    }

    protected open fun afterPageVM() {

    }
}
