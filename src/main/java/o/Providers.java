/*
 * Helpers for javax.inject Providers: a shared provider whose get returns false on every call, and
 * a factory for providers that return a fixed value.
 */
package o;

import javax.inject.Provider;

public class Providers {
    public static final Provider<Boolean> ALWAYS_FALSE = new Provider<Boolean>() {
        public static Boolean falseValue() {
            return Boolean.valueOf(false);
        }

        @Override
        public Boolean get() {
            return falseValue();
        }
    };

    /**
     * The returned provider gives back the captured value on every get, including null if null was
     * passed.
     */
    public static <T> Provider<T> of(final T value) {
        return new Provider<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }

    static {
        new Provider<Boolean>() {
            public static Boolean trueValue() {
                return Boolean.valueOf(true);
            }

            @Override
            public Boolean get() {
                return trueValue();
            }
        };
    }
}
