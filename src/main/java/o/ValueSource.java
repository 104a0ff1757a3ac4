/*
 * Combines BindingAdapter and ItemHolder, adding reset, item matching and an integer attribute.
 */
package o;

public interface ValueSource<T> extends BindingAdapter<T>, ItemHolder<T> {

    void reset();

    boolean matches(T itemId);

    ValueAttribute<Integer> getAttribute();
}
