/*
 * Base view model that keeps a page model of type T, the current FlowState and a set of RxJava
 * subjects, and a view reads them on the main thread. onStart builds the page model once through
 * initializeVM, and the post methods push values or events into the subjects. onResume and
 * onCreateView subscribe the view's consumers to those subjects. Background work started through
 * subscribe is held in one shared CompositeDisposable that unsubscribe tears down. Flow-state
 * requests and results go out through an optional FlowStateListener.
 */
package o;

import androidx.databinding.ObservableField;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import common.ErrorLogger;
import common.RxApollo.ErrorFeatureResponse;

public abstract class BaseViewModel<T> {
    /**
     * Created lazily by configureDisposable and set to null by unsubscribe, so it may be absent or
     * disposed at any time.
     */
    private CompositeDisposable compositeDisposable;
    private FlowStateListener flowStateForResultListener;
    public FlowState flowState = null;
    public T pageVM = null;
    /**
     * Only onCreateView subscribes to this subject. As a PublishSubject it drops values posted
     * while nobody is subscribed.
     */
    private PublishSubject<Object> dataPublishSubject = PublishSubject.create();
    protected ObservableField<PerformanceCommonParams> performanceCommonParams = new ObservableField<>();
    private PublishSubject<Object> viewEventSubject = PublishSubject.create();
    private PublishSubject<ErrorFeatureResponse> errorSubject = PublishSubject.create();
    /**
     * The subjects declared as PublishSubject deliver only what is posted after the view
     * subscribes in onResume. Anything posted earlier is lost.
     */
    private PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
    /**
     * BehaviorSubject replays the latest page model, so a view that subscribes in onResume after
     * onStart still receives it.
     */
    private BehaviorSubject<T> pageVMSubject = BehaviorSubject.create();
    private PublishSubject<String> successMessageSubject = PublishSubject.create();
    private PublishSubject<String> warningMessageSubject = PublishSubject.create();
    /**
     * Also a BehaviorSubject: a resubscribing view gets the last shown or hidden state right away.
     */
    private BehaviorSubject<Boolean> progressBarSubject = BehaviorSubject.create();

    public interface FlowStateListener {
        Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

        void postFlowStateResult(FlowStateResult flowStateResult);
    }

    public abstract T initializeVM();

    public void onDestroy() {
    }

    /**
     * Every view-side subscription routes its errors here. By default they are logged.
     */
    protected void onErrorOnSubscribe(Throwable th) {
        ErrorLogger.logException(th);
    }

    public void onPause() {
    }

    public void setFlowStateForResultListener(FlowStateListener listener) {
        this.flowStateForResultListener = listener;
    }

    /**
     * flowState is replaced on every call, but initializeVM runs only while pageVM is null, so a
     * restarted screen keeps its existing page model.
     */
    public void onStart(FlowState flowState) {
        this.flowState = flowState;
        if (this.pageVM == null) {
            this.pageVM = initializeVM();
            postPageVM(this.pageVM);
        }
    }

    /**
     * The caller owns the returned Disposable and must dispose it. If onDataEvent throws, RxJava
     * ends this subscription and routes the error to onErrorOnSubscribe.
     */
    public Disposable onCreateView(Consumer<Object> onDataEvent) {
        return this.dataPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onDataEvent, this::onErrorOnSubscribe);
    }

    protected CompositeDisposable getCompositeDisposable() {
        configureDisposable();
        return this.compositeDisposable;
    }

    // Creates a fresh group when none exists or the previous one was disposed.
    private CompositeDisposable configureDisposable() {
        CompositeDisposable dispose = this.compositeDisposable;
        if (dispose != null) {
            if (dispose.isDisposed()) {
                this.compositeDisposable = new CompositeDisposable();
            }
        } else {
            this.compositeDisposable = new CompositeDisposable();
        }
        return this.compositeDisposable;
    }

    /**
     * The source runs on the io scheduler and callbacks run on the main thread. The subscription
     * joins the shared group, so unsubscribe cancels it, and the next call after that starts a new
     * group.
     */
    protected <K> void subscribe(Observable<K> action, Consumer<K> onNext, Consumer<Throwable> onError, Action onComplete) {
        configureDisposable().add(action.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError, onComplete));
    }

    /**
     * Disposes the group and clears the field. Exceptions during disposal are logged and not
     * thrown.
     */
    public void unsubscribe() {
        try {
            CompositeDisposable dispose = this.compositeDisposable;
            if (dispose != null && !dispose.isDisposed()) {
                this.compositeDisposable.dispose();
                this.compositeDisposable = null;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    protected T getPageVM() {
        return this.pageVM;
    }

    /**
     * Sets the field before emitting, so getPageVM already returns the new value inside the
     * onPageVM callback.
     */
    public void postPageVM(T t) {
        this.pageVM = t;
        this.pageVMSubject.onNext(t);
    }

    public void postViewEvent(Object obj) {
        this.viewEventSubject.onNext(obj);
    }

    protected void postFlowState(FlowState flowState) {
        this.flowStateSubject.onNext(flowState);
    }

    public void postError(ErrorFeatureResponse error) {
        this.errorSubject.onNext(error);
    }

    /**
     * The plain message is wrapped through AppErrors.fromMessage so that it reaches the same
     * onError consumer as structured errors.
     */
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

    /**
     * Each call builds a new group, separate from the one used by subscribe, and the caller must
     * dispose it. If the caller subscribes twice without disposing, every event is delivered
     * twice.
     */
    public Disposable onResume(Consumer<FlowState> onFlowState, Consumer<T> onPageVM, Consumer<ErrorFeatureResponse> onError, Consumer<String> onSuccessMessage, Consumer<String> onWarningMessage, Consumer<Boolean> onProgress, Consumer<Object> onViewEvent) {
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(this.pageVMSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onPageVM, this::onErrorOnSubscribe));
        // The try/catch reports a throwing consumer through onErrorOnSubscribe without ending the
        // subscription. The other consumers lack it, so an exception there stops that stream.
        disposables.add(this.flowStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
            try {
                onFlowState.accept(state);
            } catch (Exception e) {
                onErrorOnSubscribe(e);
            }
        }, this::onErrorOnSubscribe));
        disposables.add(this.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onError, this::onErrorOnSubscribe));
        disposables.add(this.successMessageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccessMessage, this::onErrorOnSubscribe));
        disposables.add(this.warningMessageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onWarningMessage, this::onErrorOnSubscribe));
        disposables.add(this.progressBarSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onProgress, this::onErrorOnSubscribe));
        disposables.add(this.viewEventSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            try {
                onViewEvent.accept(event);
            } catch (Exception e) {
                onErrorOnSubscribe(e);
            }
        }, this::onErrorOnSubscribe));
        return disposables;
    }

    /**
     * Returns the empty string when there is no flow state or it has no source state. Otherwise it
     * returns the source state's flow state as text.
     */
    protected String getSource() {
        FlowState flowState = this.flowState;
        if (flowState != null && flowState.getSourceState() != null) {
            return this.flowState.getSourceState().getFlowState().toString();
        }
        return "";
    }

    public FlowState getFlowState() {
        FlowState flowState = this.flowState;
        if (flowState != null) {
            return flowState;
        }
        return null;
    }

    /**
     * Returns null when no listener is set, so callers must check before subscribing.
     */
    protected Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        FlowStateListener flowStateListener = this.flowStateForResultListener;
        if (flowStateListener != null) {
            return flowStateListener.postFlowStateForGettingResult(flowState);
        }
        return null;
    }

    /**
     * Without a listener the result is dropped silently.
     */
    protected void postResult(FlowStateResult flowStateResult) {
        FlowStateListener flowStateListener = this.flowStateForResultListener;
        if (flowStateListener != null) {
            flowStateListener.postFlowStateResult(flowStateResult);
        }
    }

    /**
     * Setting an ObservableField notifies its data-binding observers.
     */
    public void setPerformanceCommonParams(PerformanceCommonParams params) {
        this.performanceCommonParams.set(params);
    }

    public ObservableField<PerformanceCommonParams> getPerformanceCommonParams() {
        return this.performanceCommonParams;
    }
}
