/*
 * Provides a base for data-bound bottom sheets driven by a BaseViewModel. onCreate gets the
 * presenter and restores the flow state. onCreateView inflates the layout, subscribes the
 * fragment's callbacks to the presenter and starts it with the current flow state. The presenter
 * then pushes page models, errors, messages, progress toggles, view events and flow changes back
 * through those callbacks until onDestroyView disposes the subscription and destroys the
 * presenter. The flow state is the shared state: it survives recreation through the saved bundle
 * and feeds both the presenter start and the optional performance parameters, and dismissing the
 * sheet can finish the host activity.
 */
package com.app.dream11.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import common.RxApollo.ErrorFeatureResponse
import common.showSnackbar
import io.reactivex.disposables.Disposable
import o.ErrorHandler
import o.PerformanceCommonParams
import o.PerformanceTracker
import o.BaseViewModel

abstract class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() {

    /**
     * Bundle key under which the flow state is saved and restored.
     */
    private val FLOW_STATE: String = "flowState"
    private var flowState: FlowState? = null
    /**
     * Assigned in onCreateView from the presenter subscription; onDestroyView disposes it, so it
     * must be set before the view is torn down.
     */
    lateinit var disposable: Disposable
    /**
     * Set in onCreate from getPresenter(), so it is ready before onCreateView subscribes to it.
     */
    lateinit var mPresenter: BaseViewModel<T>
    protected var binding: ViewDataBinding? = null

    abstract fun getFragmentLayout(): Int
    abstract fun onPageVMUpdate(vm: T)
    abstract fun getPresenter(): BaseViewModel<T>
    open fun getLoadInstanceIdComponentName(): String = ""
    open fun getDefaultSource(): String = ""
    open fun onDataViewEvent(evt: Any?) {
    }

    open fun shouldTrackPerformanceEvents() = false

    open fun showHideProgressBar(show: Boolean) {
        //Let child class implement it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = getPresenter()
        setSheetStyle()
        // Restores the flow state before the performance parameters are built, so
        // PerformanceTracker.describe sees the saved value.
        updateFlowStateIfNull(savedInstanceState)
        setPerformanceCommonParamsToPresenter()
    }

    open fun setSheetStyle() {
        // bottom sheet dialog theme style resource
        setStyle(STYLE_NORMAL, 2131951923)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cleared in onDestroyView, so each new view lifecycle inflates a fresh
        // layout bound to the current view lifecycle owner.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, getFragmentLayout(), container, false
            )
            binding!!.lifecycleOwner = viewLifecycleOwner
        }
        // Each view lifecycle gets its own subscription, and the method references route every
        // presenter output to this fragment's overridable handlers.
        disposable = mPresenter.onResume(
            this::onFlowStateChange,
            this::onPageVMUpdate,
            this::onError,
            this::onSuccessMessage,
            this::onWarningMessage,
            this::showHideProgressBar,
            this::onDataViewEvent
        )
        // Only fills a flow state that is still null, so one passed through setFlowState before
        // the sheet is shown wins over the restored value.
        updateFlowStateIfNull(savedInstanceState)
        mPresenter.onStart(flowState)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Disposes the subscription before destroying the presenter so no callback reaches the
        // fragment during teardown; binding is cleared last so the next onCreateView inflates
        // again.
        disposable.dispose()
        mPresenter.onDestroy()
        super.onDestroyView()
        binding = null
    }

    open fun onError(errorModel: ErrorFeatureResponse) {
        // Does nothing when there is no binding, for example after onDestroyView.
        binding?.root?.let { ErrorHandler.getInstance().handleError(it, errorModel) }
    }

    open fun onSuccessMessage(msg: String) {
        binding?.root?.let {
            it.showSnackbar("", msg, true)
        }

    }

    open fun onWarningMessage(msg: String?) {
        // A null message is shown as empty snackbar text rather than skipped.
        binding?.root?.let {
            it.showSnackbar("", msg ?: "", false)
        }
    }

    fun setFlowState(flowState: FlowState) {
        this.flowState = flowState
    }

    fun getFlowState(): FlowState? {
        return flowState
    }

    fun onFlowStateChange(flowState: FlowState) {
        // Flow changes reach the host only when it is a BaseActivity; otherwise they are dropped.
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        // Skips when there is no bundle or its value is not a FlowState.
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState) {
            if (getFlowState() == null) {
                setFlowState(savedInstanceState.getSerializable(FLOW_STATE) as FlowState)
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

    fun getRootBinding(): ViewDataBinding {
        // Throws when no binding exists, that is before onCreateView or after onDestroyView.
        return binding!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissFinishActivity()
    }

    open fun onDismissFinishActivity() {
        // Finishes the host activity when the sheet closes with an empty back stack, except for
        // GifBottomSheet instances.
        if (activity?.supportFragmentManager?.backStackEntryCount == 0 && this !is GifBottomSheet) {
            activity?.finish()
        }
    }

    open fun setPerformanceCommonParamsToPresenter() {
        // Runs only when a subclass opts in; it combines the load instance id, a description built
        // from the flow state, arguments and default source, and the active screen name.
        if(shouldTrackPerformanceEvents()) {
            mPresenter.setPerformanceCommonParams(
                PerformanceCommonParams(
                    PerformanceTracker.loadInstanceId(getLoadInstanceIdComponentName()),
                    PerformanceTracker.describe(
                        flowState,
                        arguments,
                        getDefaultSource()
                    ),
                    getActiveScreenNme()
                )
            )
        }
    }


    fun getActiveScreenNme(): String {
        val baseActivity = DreamApplication.getInstance().currentActivity
        // Uses the current BaseActivity's active screen name, falling back to this fragment's
        // simple class name when the activity is not a BaseActivity or the name is null.
        val screenName = (baseActivity as? BaseActivity)?.activeScreenName ?: javaClass.simpleName
        return screenName
    }

    protected open fun afterPageVM() {
    }
}
