/*
 * Provides null-safe equality, varargs hashing and a builder that renders objects as
 * ClassName{name=value, ...}. The builder keeps added pairs in a singly linked list behind an
 * empty head node and formats them only when toString is called.
 */
package o;

import java.util.Objects;

import java.util.Arrays;

public final class ToStringHelper {
    /**
     * True when both are the same reference, including both null; otherwise delegates to
     * o1.equals.
     */
    public static boolean equal(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static Builder toStringHelper(Object self) {
        // Uses the simple name of the runtime class, not the declared type.
        return new Builder(self.getClass().getSimpleName(), (byte) 0);
    }

    public static Builder toStringHelper(String className) {
        return new Builder(className, (byte) 0);
    }

    public static final class Builder {
        /**
         * Sentinel node with no name or value; real entries start at its next, and holderTail
         * points to the last node so appends take constant time.
         */
        private final ValueHolder holderHead;
        private ValueHolder holderTail;
        private final String className;
        private boolean omitNullValues;

        private Builder(String className) {
            this.holderHead = new ValueHolder((byte) 0);
            this.holderTail = this.holderHead;
            this.omitNullValues = false;
            this.className = Objects.requireNonNull(className);
        }

        Builder(String className, byte b) {
            this(className);
        }

        public Builder add(String name, Object value) {
            return addHolder(name, value);
        }

        public Builder add(String name, boolean value) {
            return addHolder(name, String.valueOf(value));
        }

        public Builder add(String name, int value) {
            return addHolder(name, String.valueOf(value));
        }

        @Override
        public String toString() {
            boolean omitNullValuesSnapshot = this.omitNullValues;
            StringBuilder builder = new StringBuilder(32).append(this.className).append('{');
            String separator = "";
            // Walks from the first real node; the separator is empty before the first appended
            // entry and a comma and space after it.
            for (ValueHolder valueHolder = this.holderHead.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                if (!omitNullValuesSnapshot || value != null) {
                    builder.append(separator);
                    if (valueHolder.name != null) {
                        builder.append(valueHolder.name).append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        builder.append(value);
                    } else {
                        // Wrapping the array in an Object[] lets deepToString format primitive and
                        // nested arrays alike, and then the outer brackets are cut off: an int[]
                        // {1, 2} becomes [[1, 2]] and then [1, 2].
                        String deepString = Arrays.deepToString(new Object[]{value});
                        builder.append(deepString, 1, deepString.length() - 1);
                    }
                    separator = ", ";
                }
            }
            return builder.append('}').toString();
        }

        private ValueHolder addHolder() {
            ValueHolder valueHolder = new ValueHolder((byte) 0);
            this.holderTail.next = valueHolder;
            this.holderTail = valueHolder;
            return valueHolder;
        }

        private Builder addHolder(String name, Object value) {
            ValueHolder valueHolder = addHolder();
            valueHolder.value = value;
            // A null name throws NullPointerException, while values may be null and print as null.
            valueHolder.name = Objects.requireNonNull(name);
            return this;
        }

        static final class ValueHolder {
            String name;
            ValueHolder next;
            Object value;

            private ValueHolder() {
            }

            ValueHolder(byte b) {
                this();
            }
        }
    }
}
