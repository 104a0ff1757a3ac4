/*
 * Generic base for fragments driven by a BaseViewModel<T> presenter, adding data binding, progress
 * display and flow-state plumbing to BaseFragment. onCreate builds a non-cancelable progress
 * dialog, restores any saved flow state, takes the presenter from the subclass and, if enabled,
 * gives it performance params. onCreateView inflates the layout once and reuses the binding across
 * view recreations, subscribes to the presenter's data events and starts the presenter with the
 * current flow state. Between onResume and onPause, one subscription routes the presenter's
 * streams to the page update, flow, error, message, progress and event callbacks. The presenter
 * set in onCreate is used by every later callback until onDestroy clears it.
 */
package com.app.dream11.dream11;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import common.RxApollo.ErrorFeatureResponse;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import o.BaseViewModel;
import o.PerformanceCommonParams;
import o.PerformanceTracker;
import o.ProgressBarDialog;

public abstract class BaseFragmentMVP<T> extends BaseFragment implements BaseViewModel.FlowStateListener {

    private static final String FLOW_STATE = "flowState";

    /**
     * Subscription from presenter.onCreateView, alive from onCreateView to onDestroyView;
     * disposable below is the onResume subscription, disposed in onPause.
     */
    private Disposable dataDisposable;
    /**
     * Pending deeplink state, handled and cleared by onCreateView when it is a group invite with a
     * non-empty group id.
     */
    private FlowState deeplinkflowState;
    Disposable disposable;
    BaseViewModel<T> presenter;
    ViewDataBinding binding;
    ProgressBarDialog progressable;

    public BaseFragmentMVP() {
        binding = null;
        deeplinkflowState = null;
    }

    public void setDeeplinkflowState(FlowState flowState) {
        deeplinkflowState = flowState;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressable = new ProgressBarDialog(getContext());
        progressable.setCancelable(false);
        // Restored before the presenter and performance params are set up, since
        // getPrevScreenNameFromFlowState reads the flow state; a flow state already set by the
        // host takes precedence over the saved one.
        updateFlowStateIfNull(savedInstanceState);
        presenter = getPresenter();
        // Must follow the presenter assignment, because it calls
        // presenter.setPerformanceCommonParams.
        setPerformanceCommonParamsToPresenter();
        // Cleared so the first onCreateView inflates a fresh binding.
        binding = null;
    }

    public void setPerformanceCommonParamsToPresenter() {
        // shouldTrackPerformanceEvents() returns false by default, so nothing is set unless a
        // subclass overrides it.
        if (shouldTrackPerformanceEvents()) {
            String nameOfLoadInstanceComponent = PerformanceTracker.loadInstanceId(getLoadInstanceIdComponentName());
            // Reads getFlowState().getExtras(), so tracking requires a non-null flow state at
            // onCreate.
            String nameOfComponentSource = getPrevScreenNameFromFlowState();
            String nameOfLoadInstanceParentComponent = BaseFragmentMVP.this.getActiveScreenName();
            PerformanceCommonParams performanceListener = new PerformanceCommonParams(nameOfLoadInstanceComponent, nameOfComponentSource, nameOfLoadInstanceParentComponent);
            presenter.setPerformanceCommonParams(performanceListener);
        }
    }

    public boolean shouldTrackPerformanceEvents() {
        return false;
    }

    private void updateFlowStateIfNull(Bundle outState) {
        // A missing key or a value of another type fails the instanceof check and leaves the flow
        // state unchanged.
        if (outState != null && outState.getSerializable(FLOW_STATE) instanceof FlowState) {
            if (getFlowState() == null) {
                setFlowState((FlowState) outState.getSerializable(FLOW_STATE));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean shouldCallPostBinding = false;
        // The binding survives onDestroyView and is only cleared in onDestroy, so a fragment whose
        // view is recreated reuses its old views; shouldCallPostBinding tells the subclass whether
        // they are new.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
            binding.setLifecycleOwner(this);
            shouldCallPostBinding = true;
        }
        presenter.setFlowStateForResultListener(this);
        dataDisposable = presenter.onCreateView(this::onDataViewEvent);
        updateFlowStateIfNull(savedInstanceState);
        this.rootView = binding.getRoot();
        // Subclass view setup runs before presenter.onStart, so views exist when the presenter
        // starts delivering state.
        postViewCreated(shouldCallPostBinding, savedInstanceState);
        presenter.onStart(getFlowState());
        postPresenterStart();

        // The invite popup opens only when the pending deeplink is a group invite and this
        // fragment's own flow state is not; the host must be a ReactHomeActivity. An empty groupId
        // leaves the deeplink pending for the next view creation.
        if (deeplinkflowState != null && deeplinkflowState.getFlowState() == FlowStates.GROUP_INVITE && getFlowState().getFlowState() != FlowStates.GROUP_INVITE) {
            String groupId = deeplinkflowState.getString("groupId");
            if (!"".equals(groupId)) {
                GroupInvitePopupFlowState flowState = new GroupInvitePopupFlowState(groupId);
                ReactHomeActivity activity = (ReactHomeActivity) getActivity();
                activity.handleFlowState(flowState);
                deeplinkflowState = null;
            }
        }
        return rootView;
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (outState != null) {
            // Stored as Serializable so that updateFlowStateIfNull can read it back in onCreate or
            // onCreateView.
            outState.putSerializable(FLOW_STATE, getFlowState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The superclass call detaches the root view first; the presenter listener is then cleared
        // so results no longer reach a fragment without a view.
        super.onDestroyView();
        try {
            presenter.setFlowStateForResultListener(null);
            if (dataDisposable != null && !dataDisposable.isDisposed()) {
                dataDisposable.dispose();
            }
        } catch (Exception e) {
            dataDisposable = null;
            e.printStackTrace();
        }
        presenter.unsubscribe();
        rootView = null;
    }

    /**
     * isViewCreated is true only when the binding was freshly inflated in this onCreateView call.
     */
    public void postViewCreated(boolean isViewCreated, Bundle savedInstanceState) {
    }

    public void postPresenterStart() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Disposes the subscription made in onResume, so no presenter callbacks reach the fragment
        // while it is paused.
        disposable.dispose();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        showToolBar();
        // A single subscription feeds seven callbacks; it is recreated on every resume and ended
        // in onPause.
        disposable = presenter.onResume(this::onFlowStateChange, this::onPageVMUpdate, this::onError, this::onSuccessMessage, this::onWarningMessage, this::showHideProgressBar, this::onViewEvent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showHideProgressBar(Boolean show) {
        if (show) {
            progressable.show();
        } else {
            progressable.hide();
        }
    }

    protected void setProgressbarMessage(String message) {
        progressable.setMessage(message);
    }

    public void onError(ErrorFeatureResponse errorAction) {
        // Errors are shown on rootView, which is null outside the onCreateView to onDestroyView
        // span.
        showError(rootView, errorAction);
    }

    public abstract int getFragmentLayout();

    public abstract BaseViewModel<T> getPresenter();

    public ViewDataBinding getRootBinding() {
        return binding;
    }

    public void onDataViewEvent(Object viewData) {
    }

    public abstract void onPageVMUpdate(T viewModel);

    public void onFlowStateChange(FlowState flowState) {
        getBaseActivity().performFlowOperation(flowState);
    }

    @Deprecated
    public void onViewEvent(Object event) {
    }

    public void onSuccessMessage(String successMsg) {
        // Uses the binding's root view, which is the same view as rootView while the view exists.
        showSnackBar(binding.getRoot(), "", successMsg, true);
    }

    public void onWarningMessage(String warningMsg) {
        showWarningSnackBar(binding.getRoot(), "", warningMsg);
    }

    @Override
    public void onDestroy() {
        // After this the presenter is null, so no presenter-backed callback can run afterwards.
        presenter.onDestroy();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void postFlowStateResult(FlowStateResult flowStateResult) {
        // The activity receives the result and finishes.
        getBaseActivity().setResultAndFinish(flowStateResult);
    }

    @Override
    public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        return getBaseActivity().performFlowOperationForResult(flowState);
    }

    /**
     * Source priority: the string of the "sourcestate" flow state, then the text of the "sources"
     * extra, then the "source" argument, then getDefaultSource(). Example: with no "sourcestate"
     * and "sources" equal to "Home", the result is "Home".
     */
    public String getPrevScreenNameFromFlowState() {
        Serializable origin = (Serializable) getFlowState().getExtras().get("sources");
        String source;
        FlowState sourceState = (FlowState) getFlowState().getExtras().get("sourcestate");
        if (sourceState != null && !TextUtils.isEmpty(sourceState.getFlowState().getString())) {
            source = sourceState.getFlowState().getString();
        } else if (origin != null && !TextUtils.isEmpty(origin.toString())) {
            source = origin.toString();
        } else if (getArguments() != null && getArguments().containsKey("source")) {
            source = requireArguments().getString("source");
        } else {
            source = getDefaultSource();
        }
        return source;
    }

    public String getDefaultSource() {
        // Last fallback for the previous-screen name; empty unless a subclass overrides it.
        return "";
    }

    /**
     * Component name of the load instance passed to the presenter's performance params.
     * Subclasses can override it to tell apart load instances that share the same screen name.
     *
     * @return Name of the component whose load is being tracked
     */
    public String getLoadInstanceIdComponentName() {
        return BaseFragmentMVP.this.getActiveScreenName();
    }

}
