package o;

import androidx.databinding.ObservableField;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The view subscribes to these subjects through onCreateView and onResume, and disposes the
 * handles it gets back. Background work goes through subscribe and ends with unsubscribe.
 */
public abstract class BaseViewModel<T> {
    private DisposableGroup compositeDisposable;
    private FlowStateListener flowStateForResultListener;
    public FlowState flowState = null;
    public T pageVM = null;
    private PublishSubject<Object> dataPublishSubject = PublishSubject.create();
    protected ObservableField<PerformanceParams> performanceCommonParams = new ObservableField<>();
    private PublishSubject<Object> viewEventSubject = PublishSubject.create();
    private PublishSubject<AppError> errorSubject = PublishSubject.create();
    private PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
    private ValueSubject<T> pageVMSubject = ValueSubject.create();
    private PublishSubject<String> successMessageSubject = PublishSubject.create();
    private PublishSubject<String> warningMessageSubject = PublishSubject.create();
    private ValueSubject<Boolean> progressBarSubject = ValueSubject.create();

    public interface FlowStateListener {
        Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

        void postFlowStateResult(FlowStateResult flowStateResult);
    }

    public abstract T initializeVM();

    public void onDestroy() {
    }

    /**
     * Every view-side subscription routes its errors here. By default they are swallowed.
     */
    protected void onErrorOnSubscribe(Throwable th) {
    }

    public void onPause() {
    }

    public void setFlowStateForResultListener(FlowStateListener listener) {
        this.flowStateForResultListener = listener;
    }

    public void onStart(FlowState flowState) {
        this.flowState = flowState;
        // initializeVM runs once per instance. Later calls only replace flowState and keep the
        // existing page model.
        if (this.pageVM == null) {
            this.pageVM = initializeVM();
            postPageVM(this.pageVM);
        }
    }

    public Disposable onCreateView(ValueConsumer<Object> onDataEvent) {
        // Data events arrive on the main thread. The caller owns the returned handle; unsubscribe
        // does not dispose it.
        return this.dataPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onDataEvent, this::onErrorOnSubscribe);
    }

    /**
     * Never returns a group that was already disposed when called. A fresh one replaces it.
     */
    protected DisposableGroup getCompositeDisposable() {
        configureDisposable();
        return this.compositeDisposable;
    }

    // Creates a fresh group when none exists or the previous one was disposed.
    private DisposableGroup configureDisposable() {
        DisposableGroup dispose = this.compositeDisposable;
        if (dispose != null) {
            if (dispose.isDisposed()) {
                this.compositeDisposable = new DisposableGroup();
            }
        } else {
            this.compositeDisposable = new DisposableGroup();
        }
        return this.compositeDisposable;
    }

    protected <K> void subscribe(Observable<K> action, Consumer<K> onNext, Consumer<Throwable> onError, Action onComplete) {
        // Work runs on a background scheduler and results arrive on the main thread. Each
        // subscription joins the shared group, so unsubscribe cancels it.
        configureDisposable().add(action.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError, onComplete));
    }

    public void unsubscribe() {
        try {
            DisposableGroup dispose = this.compositeDisposable;
            // Cleared after disposal so the next subscribe starts a new group. Failures are
            // reported, not rethrown.
            if (dispose != null && !dispose.isDisposed()) {
                this.compositeDisposable.dispose();
                this.compositeDisposable = null;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    protected T getPageVM() {
        return this.pageVM;
    }

    public void postPageVM(T t) {
        // The field is set before emitting, so subscribers that read getPageVM see the new value.
        this.pageVM = t;
        this.pageVMSubject.onNext(t);
    }

    public void postViewEvent(Object obj) {
        this.viewEventSubject.onNext(obj);
    }

    protected void postFlowState(FlowState flowState) {
        this.flowStateSubject.onNext(flowState);
    }

    public void postError(AppError error) {
        this.errorSubject.onNext(error);
    }

    public void postError(String str) {
        this.errorSubject.onNext(AppErrors.fromMessage(str));
    }

    public void postDataViewEvent(Object obj) {
        this.dataPublishSubject.onNext(obj);
    }

    public void postSuccessMessage(String str) {
        this.successMessageSubject.onNext(str);
    }

    public void postWarningMessage(String str) {
        this.warningMessageSubject.onNext(str);
    }

    public void showHideProgressBar(boolean z) {
        this.progressBarSubject.onNext(Boolean.valueOf(z));
    }

    public Disposable onResume(ValueConsumer<FlowState> onFlowState, ValueConsumer<T> onPageVM, ValueConsumer<AppError> onError, ValueConsumer<String> onSuccessMessage, ValueConsumer<String> onWarningMessage, ValueConsumer<Boolean> onProgress, ValueConsumer<Object> onViewEvent) {
        // A new group on every call, separate from the shared one. The caller must dispose it,
        // typically when paused, or the subscriptions outlive the view.
        DisposableGroup disposables = new DisposableGroup();
        disposables.add(this.pageVMSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onPageVM, this::onErrorOnSubscribe));
        disposables.add(this.flowStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onFlowState, this::onErrorOnSubscribe));
        disposables.add(this.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onError, this::onErrorOnSubscribe));
        disposables.add(this.successMessageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccessMessage, this::onErrorOnSubscribe));
        disposables.add(this.warningMessageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onWarningMessage, this::onErrorOnSubscribe));
        disposables.add(this.progressBarSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onProgress, this::onErrorOnSubscribe));
        disposables.add(this.viewEventSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onViewEvent, this::onErrorOnSubscribe));
        return disposables;
    }

    protected String getSource() {
        FlowState flowState = this.flowState;
        if (flowState != null && flowState.getSourceState() != null) {
            return this.flowState.getSourceState().getFlowState().toString();
        }
        // Empty string when there is no flow state or it has no source state.
        return "";
    }

    public FlowState getFlowState() {
        FlowState flowState = this.flowState;
        if (flowState != null) {
            return flowState;
        }
        return null;
    }

    protected Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        FlowStateListener flowStateListener = this.flowStateForResultListener;
        if (flowStateListener != null) {
            return flowStateListener.postFlowStateForGettingResult(flowState);
        }
        // Null without a listener, so callers must check before subscribing.
        return null;
    }

    protected void postResult(FlowStateResult flowStateResult) {
        FlowStateListener flowStateListener = this.flowStateForResultListener;
        // Without a listener the result is dropped silently.
        if (flowStateListener != null) {
            flowStateListener.postFlowStateResult(flowStateResult);
        }
    }

    public void setPerformanceCommonParams(PerformanceParams params) {
        this.performanceCommonParams.set(params);
    }

    public ObservableField<PerformanceParams> getPerformanceCommonParams() {
        return this.performanceCommonParams;
    }
}
