// Stand-in for the push-templates SDK's template parameter (CleverTap's push templates are not
// served by any registry): a value read from the push payload.
package o;

public class Param<T> {
    private final T value;

    public Param(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
