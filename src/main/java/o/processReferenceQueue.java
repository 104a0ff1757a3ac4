package o;

public interface processReferenceQueue<T> {
    onFieldChange getDescriptor();
    T deserialize(final ViewDataBinding$3 decoder);
}
