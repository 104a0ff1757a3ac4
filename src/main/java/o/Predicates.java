package o;

public class Predicates {
    /**
     * Each call returns a new condition that accepts every value, null included.
     */
    public static <T> Condition<T> alwaysTrue() {
        return new Condition<T>() {
            @Override
            public boolean apply(T t) {
                return true;
            }
        };
    }
}
