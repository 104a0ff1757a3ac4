package o;

/**
 * Abstract event stream. Subclasses implement bind, which takes a consumer of ResourceHandle.
 */
public abstract class MandatoryGestureInsets<T> extends EventStream<T> {
    public abstract void bind(ValueConsumer<? super ResourceHandle> consumer);
}
