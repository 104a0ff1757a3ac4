package o;

/**
 * Represents a supplier of results that may throw.
 * 代表一个生产结果的工厂接口<p>
 * @param <T> the type of results supplied
 **/
@FunctionalInterface
public interface ThrowingSupplier<T> {
    /**
     * Any Throwable may escape, so callers must catch or declare Throwable.
     */
    T get() throws Throwable;
}
