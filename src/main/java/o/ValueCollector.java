package o;

public interface ValueCollector<T> {
    Object emit(T t, Resumable<? super NoValue> continuation);
}
