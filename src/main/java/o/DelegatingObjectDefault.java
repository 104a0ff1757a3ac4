/*
 * Builds readable toString output and picks a non-null fallback. toStringHelper starts a
 * ToStringHelper named after the object's simple class name. add and addValue append name/value
 * holders to a linked list, and toString walks that list into text such as Foo{x=1, null}.
 */
package o;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class DelegatingObjectDefault {

    /**
     * Returns first when it is non-null, otherwise second; checkNotNull throws
     * NullPointerException when both are null.
     */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : Preconditions.checkNotNull(second);
    }

    public static final class ToStringHelper {
        private final String className;
        /**
         * When true, toString skips entries whose value is null; it starts false, so nulls print
         * as the text null.
         */
        private boolean omitNullValues = false;
        /**
         * tail starts as a placeholder that head keeps pointing at; real entries begin at
         * head.next, so toString never prints the placeholder.
         */
        private ValueHolder tail = new ValueHolder((byte) 0);
        private ValueHolder head = tail;

        ToStringHelper(String str, byte b) {
            this(str);
        }

        private ToStringHelper(String str) {
            this.className = Preconditions.checkNotNull(str);
        }

        public ToStringHelper add(String str, Object obj) {
            return putValue(str, obj);
        }

        public ToStringHelper add(String str, int i) {
            return putValue(str, String.valueOf(i));
        }

        public ToStringHelper add(String str, long j) {
            return putValue(str, String.valueOf(j));
        }

        public ToStringHelper addValue(Object obj) {
            return appendValue(obj);
        }

        @Override
        public String toString() {
            ValueHolder valueHolder;
            boolean z = this.omitNullValues;
            // The separator is empty before the first printed entry and ", " afterwards, so
            // add("x", 1).add("y", 2) gives {x=1, y=2} with no leading comma.
            String str = "";
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            ValueHolder valueHolder2 = this.head.next;
            while (true) {
                valueHolder = valueHolder2;
                if (valueHolder == null) {
                    break;
                }
                Object obj = valueHolder.value;
                if (!z || obj != null) {
                    sb.append(str);
                    if (valueHolder.name != null) {
                        sb.append(valueHolder.name);
                        sb.append('=');
                    }
                    if (obj == null) {
                        sb.append((Object) "null");
                    } else if (obj.getClass().isArray()) {
                        // Wrapping in an array lets deepToString handle primitive arrays; the brackets are then cut off.
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        // For an int[] {1, 2}, deepToString gives [[1, 2]] and the cut leaves [1,
                        // 2].
                        sb.append(deepToString.substring(1, deepToString.length() - 1));
                    } else {
                        sb.append(obj);
                    }
                    str = ", ";
                }
                valueHolder2 = valueHolder.next;
            }
            sb.append('}');
            return sb.toString();
        }

        /**
         * Links a new empty holder after the current tail and moves tail to it, which keeps
         * insertion order for toString.
         */
        private ValueHolder appendHolder() {
            ValueHolder valueHolder = new ValueHolder((byte) 0);
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        private ToStringHelper appendValue(Object obj) {
            appendHolder().value = obj;
            return this;
        }

        /**
         * Named entries reject a null name; addValue entries leave name null and print without a
         * name= prefix.
         */
        private ToStringHelper putValue(String str, Object obj) {
            ValueHolder appendHolder = appendHolder();
            appendHolder.value = obj;
            appendHolder.name = Preconditions.checkNotNull(str);
            return this;
        }

        static final class ValueHolder {
            Object value;
            ValueHolder next;
            String name;

            private ValueHolder() {
            }

            ValueHolder(byte b) {
                this();
            }
        }
    }

    /**
     * An anonymous class has an empty simple name, giving output such as {x=1}.
     */
    public static ToStringHelper toStringHelper(Object obj) {
        String simpleName = obj.getClass().getSimpleName();
        return new ToStringHelper(simpleName, (byte) 0);
    }
}
