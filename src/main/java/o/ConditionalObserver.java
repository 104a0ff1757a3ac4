package o;

public interface ConditionalObserver<T> extends FlowSubscriber<T> {

    boolean tryOnNext(T v);
}
