/*
 * Base class for a view component. It inflates a data-bound layout into a given ViewGroup and
 * drives a CustomViewBasePresenter through that view's attach and detach cycle. The constructor
 * inflates, gets the presenter from the subclass, adds the root view and starts the presenter,
 * which creates its page view model. Each attach registers the component for flow-state results,
 * binds the view model and subscribes to the presenter's event streams. Each detach undoes these
 * steps and destroys the presenter. Flow states are forwarded to the BaseActivity found behind the
 * component's context.
 */
package com.app.dream11.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import common.FlowStateContract;
import io.reactivex.Single;

public abstract class ComponentHelper<T> implements FlowStateContract.FlowStateListener {
    private final ViewGroup component;
    /**
     * Holds the subscription returned by the presenter's onResume. Each attach replaces it and
     * each detach disposes it.
     */
    private Disposable disposable;
    private CustomViewBasePresenter<T> presenter;
    private ViewDataBinding rootBinding;

    public abstract int getBindingVariableId();

    public abstract int getLayout();

    public abstract CustomViewBasePresenter<T> getScreenPresenter();

    @Override
    public void postFlowStateResult(FlowStateResult flowStateResult) {
    }

    /**
     * The constructor calls overridable methods, so getLayout and getScreenPresenter run before
     * the subclass's own field initializers and must not depend on them.
     */
    public ComponentHelper(ViewGroup component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        this.component = component;
        // Must run before the root view is added below, because it is what fills rootBinding.
        initView();
        this.presenter = getScreenPresenter();
        ViewDataBinding viewDataBinding = this.rootBinding;
        // A layout that no binder knows shows as inflated, unbound.
        component.addView(viewDataBinding != null ? viewDataBinding.getRoot() : LayoutInflater.from(component.getContext()).inflate(getLayout(), component, false));
        CustomViewBasePresenter<T> customViewBasePresenter = this.presenter;
        if (customViewBasePresenter != null) {
            // Creates the page view model before the first attach, so onAttached has something to
            // bind.
            customViewBasePresenter.onStart();
        }
        // Attach and detach can repeat for the same view, and each cycle subscribes again and then
        // disposes again.
        component.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                Intrinsics.checkParameterIsNotNull(view, "v");
                ComponentHelper.this.onAttached();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                Intrinsics.checkParameterIsNotNull(view, "v");
                ComponentHelper.this.onDetached();
            }
        });
    }

    public final ViewGroup getComponent() {
        return this.component;
    }

    protected final ViewDataBinding getRootBinding() {
        return this.rootBinding;
    }

    protected final void setRootBinding(ViewDataBinding viewDataBinding) {
        this.rootBinding = viewDataBinding;
    }

    public final CustomViewBasePresenter<T> getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(CustomViewBasePresenter<T> customViewBasePresenter) {
        this.presenter = customViewBasePresenter;
    }

    public final Disposable getDisposable$app_proProdRelease() {
        return this.disposable;
    }

    public final void setDisposable$app_proProdRelease(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * The listener is set first so that flow-state requests the presenter makes while resuming can
     * already reach the activity.
     */
    protected final void onAttached() {
        CustomViewBasePresenter<T> customViewBasePresenter = this.presenter;
        if (customViewBasePresenter != null) {
            customViewBasePresenter.setFlowStateForResultListener(this);
        }
        CustomViewBasePresenter<T> currentPresenter = this.presenter;
        onPageVMUpdate(currentPresenter != null ? currentPresenter.getPageVM() : null);
        Disposable resumeDisposable = null;
        CustomViewBasePresenter<T> resumedPresenter = this.presenter;
        if (resumedPresenter != null) {
            // Both streams are delivered on the main thread, and each item is routed into the
            // overridable onViewEvent or onFlowStateChange.
            resumeDisposable = resumedPresenter.onResume(event -> onViewEvent(event), state -> onFlowStateChange(state));
        }
        this.disposable = resumeDisposable;
    }

    protected final void onFlowStateChange(FlowState flowState) {
        Intrinsics.checkParameterIsNotNull(flowState, "flowState");
        Context context = this.component.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "component.context");
        // A view's context can be a wrapper around the activity, so it is unwrapped first. If no
        // BaseActivity is found, the flow state is dropped without any error.
        Context unwrapContext = unwrapContext(context);
        if (!(unwrapContext instanceof BaseActivity)) {
            unwrapContext = null;
        }
        BaseActivity baseActivity = (BaseActivity) unwrapContext;
        if (baseActivity != null) {
            baseActivity.performFlowOperation(flowState);
        }
    }

    /**
     * Walks the ContextWrapper chain until it reaches a BaseActivity or a context that is not a
     * wrapper. A non-BaseActivity end of chain is returned as is.
     */
    public final Context unwrapContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Context unwrapped = context;
        // Example: a ContextThemeWrapper around a BaseActivity stops after one step. A chain that
        // ends without a BaseActivity returns its innermost base context.
        while (!(unwrapped instanceof BaseActivity) && (unwrapped instanceof ContextWrapper)) {
            unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
            Intrinsics.checkExpressionValueIsNotNull(unwrapped, "context as ContextWrapper).baseContext");
        }
        return unwrapped;
    }

    public final void initView() {
        // Passing a null parent with attachToRoot false leaves the binding detached; the
        // constructor adds its root afterwards.
        this.rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this.component.getContext()), getLayout(), null, false);
    }

    public final ViewDataBinding getRootViewBinding() {
        return this.rootBinding;
    }

    public void onPageVMUpdate(T t) {
        ViewDataBinding viewDataBinding;
        // A non-positive id means the subclass has no binding variable, so nothing is set.
        if (getBindingVariableId() > 0 && (viewDataBinding = this.rootBinding) != null) {
            viewDataBinding.setVariable(getBindingVariableId(), t);
        }
    }

    @Override
    public Single<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        Intrinsics.checkParameterIsNotNull(flowState, "flowState");
        Context context = this.component.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "component.context");
        Context unwrapContext = unwrapContext(context);
        if (!(unwrapContext instanceof BaseActivity)) {
            unwrapContext = null;
        }
        BaseActivity baseActivity = (BaseActivity) unwrapContext;
        // Returns null when no BaseActivity is reachable. Otherwise singleOrError fails if the
        // activity's stream is empty or emits more than one item.
        return baseActivity != null ? baseActivity.performFlowOperationForResult(flowState).singleOrError() : null;
    }

    /**
     * The order is: stop result requests, let the presenter dispose its own work, then dispose the
     * stream subscriptions. Disposing an already disposed handle again has no effect.
     */
    protected void onDetached() {
        CustomViewBasePresenter<T> customViewBasePresenter = this.presenter;
        if (customViewBasePresenter != null) {
            customViewBasePresenter.setFlowStateForResultListener(null);
        }
        CustomViewBasePresenter<T> currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onDestroy();
        }
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }

    /**
     * The default ignores view events; subclasses override this to react to them.
     */
    public void onViewEvent(Object obj) {
        Intrinsics.checkParameterIsNotNull(obj, "o");
    }
}
