/*
 * Supplies a generic predicate whose apply returns true for any input, including null.
 */
package o;

public class Predicates {
    public static <T> Predicate<T> alwaysTrue() {
        return new Predicate<T>() {
            @Override
            public boolean apply(T t) {
                return true;
            }
        };
    }
}
