package o;

public interface postAndWait<T> {
    /**
     * The interface fixes no rule on caching or null results.
     */
    T get();
}
