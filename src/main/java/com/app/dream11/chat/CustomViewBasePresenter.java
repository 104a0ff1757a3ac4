/*
 * Base presenter for ComponentHelper. It lazily creates a page view model and uses two
 * PublishSubjects to pass view events and flow states to whichever component subscribes through
 * onResume. Flow states that need a result go through a listener that the component sets while
 * attached. Background work is collected in a CompositeDisposable, which onDestroy disposes and
 * which is recreated on demand afterwards.
 */
package com.app.dream11.chat;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import common.ErrorLogger;
import common.FlowStateContract;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class CustomViewBasePresenter<T> {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FlowStateContract.FlowStateListener flowStateForResultListener;
    /**
     * PublishSubject keeps no past items, so anything posted before onResume subscribes, or
     * between a detach and the next attach, is lost.
     */
    private final PublishSubject<FlowState> flowStateSubject;
    private T pageVM;
    private final PublishSubject<Object> viewEventSubject;

    public abstract T initializeVM();

    public T getPageVM() {
        return this.pageVM;
    }

    public void setPageVM(T pageVM) {
        this.pageVM = pageVM;
    }

    /**
     * Hook that onStart calls with the current view model; the default does nothing.
     */
    public void postPageVM(T t) {
    }

    public CustomViewBasePresenter() {
        PublishSubject<FlowState> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "create()");
        this.flowStateSubject = create;
        PublishSubject<Object> viewEventCreate = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(viewEventCreate, "create()");
        this.viewEventSubject = viewEventCreate;
    }

    /**
     * initializeVM runs only while no view model exists, so one view model survives repeated
     * onStart calls. If initializeVM returns null, postPageVM is skipped.
     */
    public final void onStart() {
        if (getPageVM() == null) {
            setPageVM(initializeVM());
        }
        T pageVM = getPageVM();
        if (pageVM != null) {
            postPageVM(pageVM);
        }
    }

    protected final CompositeDisposable getCompositeDisposable() {
        // A disposed CompositeDisposable disposes anything later added to it, so after onDestroy a
        // fresh one is created for new work.
        if (this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new CompositeDisposable();
        }
        return this.compositeDisposable;
    }

    public final void unSubscribe() {
        try {
            if (!this.compositeDisposable.isDisposed()) {
                this.compositeDisposable.dispose();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public final void setFlowStateForResultListener(FlowStateContract.FlowStateListener flowStateListener) {
        this.flowStateForResultListener = flowStateListener;
    }

    public final void postViewEvent(Object viewEvent) {
        Intrinsics.checkParameterIsNotNull(viewEvent, "viewEvent");
        this.viewEventSubject.onNext(viewEvent);
    }

    public final void postFlowState(FlowState flowState) {
        Intrinsics.checkParameterIsNotNull(flowState, "flowState");
        this.flowStateSubject.onNext(flowState);
    }

    protected final Single<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        Intrinsics.checkParameterIsNotNull(flowState, "flowState");
        FlowStateContract.FlowStateListener flowStateListener = this.flowStateForResultListener;
        if (flowStateListener != null) {
            return flowStateListener.postFlowStateForGettingResult(flowState);
        }
        // Returns null while no listener is set, that is, before attach or after detach, so
        // callers must check for null.
        return (Single) null;
    }

    public void onDestroy() {
        unSubscribe();
    }

    /**
     * Each call returns a new composite that the caller owns and must dispose. The subjects are
     * never completed, so later calls subscribe to them again.
     */
    public final Disposable onResume(Consumer<Object> viewEventConsumer, Consumer<FlowState> flowStateConsumer) {
        Intrinsics.checkParameterIsNotNull(viewEventConsumer, "viewEventConsumer");
        Intrinsics.checkParameterIsNotNull(flowStateConsumer, "flowStateConsumer");
        CompositeDisposable resumeDisposable = new CompositeDisposable();
        resumeDisposable.add(this.viewEventSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            try {
                // A consumer exception is caught and logged here, so one failing event does not
                // end the subscription.
                viewEventConsumer.accept(event);
            } catch (Exception ex) {
                onErrorOnSubscribe(ex);
            }
        }, e -> onErrorOnSubscribe(e)));
        resumeDisposable.add(this.flowStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
            try {
                flowStateConsumer.accept(state);
            } catch (Exception ex) {
                onErrorOnSubscribe(ex);
            }
        }, e -> onErrorOnSubscribe(e)));
        return resumeDisposable;
    }

    protected final void onErrorOnSubscribe(Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // The throwable is wrapped in an Exception before it is passed to the logger.
        ErrorLogger.logException(new Exception(t));
    }
}
