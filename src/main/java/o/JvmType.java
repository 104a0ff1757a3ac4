/*
 * Models JVM type descriptors and converts between them, reflection classes and method
 * descriptors. Each instance holds a sort code plus a window (chars, offset, length) into a
 * descriptor's characters. Class-based entry points build descriptor strings with appendDescriptor
 * and parse them back through the private getType(char[], int). getArgumentTypes calls that same
 * parser repeatedly to walk a method descriptor. equals and hashCode compare primitives by sort
 * and other types by their character window.
 */
package o;

import java.lang.reflect.Method;

public class JvmType {
    /**
     * Shared constants for void and the eight primitives. They carry no chars, and their offset is
     * read only by appendDescriptor.
     */
    public static final JvmType BOOLEAN_TYPE = new JvmType(1, null, 1509950721, 1);
    public static final JvmType BYTE_TYPE = new JvmType(3, null, 1107297537, 1);
    public static final JvmType CHAR_TYPE = new JvmType(2, null, 1124075009, 1);
    public static final JvmType DOUBLE_TYPE = new JvmType(8, null, 1141048066, 1);
    public static final JvmType FLOAT_TYPE = new JvmType(6, null, 1174536705, 1);
    public static final JvmType INT_TYPE = new JvmType(5, null, 1224736769, 1);
    public static final JvmType LONG_TYPE = new JvmType(7, null, 1241579778, 1);
    public static final JvmType SHORT_TYPE = new JvmType(4, null, 1392510721, 1);
    public static final JvmType VOID_TYPE = new JvmType(0, null, 1443168256, 1);
    /**
     * Descriptor characters this type is a window into; null for the shared primitive constants.
     */
    private final char[] chars;
    /**
     * Number of characters in the window; for object types it excludes the leading L and the
     * trailing semicolon.
     */
    private final int length;
    private final int offset;
    /**
     * Kind code: 0 to 8 for void and primitives, 9 array, 10 object, 11 any other leading
     * character.
     */
    private final int sort;

    private JvmType(int i, char[] chars, int offset, int length) {
        this.sort = i;
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Expects a method descriptor starting with '('. It first counts the arguments, then parses
     * each one; input lacking ')' ends in an ArrayIndexOutOfBoundsException.
     */
    public static JvmType[] getArgumentTypes(String str) {
        char[] charArray = str.toCharArray();
        int count = 0;
        int index = 1;
        while (true) {
            int next = index + 1;
            char c = charArray[index];
            if (c == ')') {
                break;
            }
            // Object types are skipped up to and including their ';' and counted once.
            if (c == 'L') {
                while (true) {
                    index = next + 1;
                    if (charArray[next] == ';') {
                        break;
                    }
                    next = index;
                }
                count++;
            } else {
                // A '[' is not counted itself; the element type after it is counted on a later
                // pass, so "[[I" counts as one argument.
                if (c != '[') {
                    count++;
                }
                index = next;
            }
        }
        JvmType[] types = new JvmType[count];
        int position = 1;
        int typeIndex = 0;
        // Example: "(I[JLjava/lang/String;)V" counts 3. It yields INT_TYPE at position 1, array
        // "[J" (length 2) at 2, and an object of length 16 at 4, moving position to 22, where ')'
        // stops the loop.
        while (charArray[position] != ')') {
            JvmType type = getType(charArray, position);
            types[typeIndex] = type;
            // object types do not count their leading 'L' and trailing ';' in their length
            position += type.length + (type.sort == 10 ? 2 : 0);
            typeIndex++;
        }
        return types;
    }

    /**
     * Returns argument slots shifted left by 2, OR'd with the return slot count. The argument
     * count starts at 1 for an implicit receiver slot; long and double take 2 slots, everything
     * else 1, and a void return counts 0.
     */
    public static int getArgumentsAndReturnSizes(String str) {
        int returnSize = 1;
        int index = 1;
        int argumentsSize = 1;
        while (true) {
            int next = index + 1;
            char charAt = str.charAt(index);
            if (charAt == ')') {
                char returnChar = str.charAt(next);
                if (returnChar == 'V') {
                    returnSize = 0;
                } else if (returnChar == 'D' || returnChar == 'J') {
                    returnSize = 2;
                }
                // Example: "(J[DI)V" gives 1 + 2 for J, 1 for the double array and 1 for I, a
                // total of 5, with return 0, so the result is (5 << 2) | 0 = 20.
                return (argumentsSize << 2) | returnSize;
            } else if (charAt == 'L') {
                while (true) {
                    index = next + 1;
                    if (str.charAt(next) == ';') {
                        break;
                    }
                    next = index;
                }
                argumentsSize++;
                continue;
            } else if (charAt == '[') {
                char elementChar;
                while (true) {
                    elementChar = str.charAt(next);
                    if (elementChar != '[') {
                        break;
                    }
                    next++;
                }
                if (elementChar == 'D' || elementChar == 'J') {
                    argumentsSize--;
                }
            } else if (charAt == 'D' || charAt == 'J') {
                argumentsSize += 2;
            } else {
                argumentsSize++;
            }
            index = next;
        }
    }

    /**
     * Builds the descriptor for a class, e.g. "[Ljava/lang/String;" for String[] or "I" for int.
     */
    public static String getDescriptor(Class<?> cls) {
        StringBuffer stringBuffer = new StringBuffer();
        appendDescriptor(stringBuffer, cls);
        return stringBuffer.toString();
    }

    public static String getInternalName(Class<?> cls) {
        // Replaces dots with slashes in Class.getName, e.g. java/lang/String; arrays keep
        // getName's descriptor form, such as "[I".
        return cls.getName().replace('.', '/');
    }

    /**
     * Produces "(params)return", e.g. "(ILjava/lang/String;)V" for a void method taking an int and
     * a String.
     */
    public static String getMethodDescriptor(Method method) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append('(');
        for (Class<?> cls : parameterTypes) {
            appendDescriptor(stringBuffer, cls);
        }
        stringBuffer.append(')');
        appendDescriptor(stringBuffer, method.getReturnType());
        return stringBuffer.toString();
    }

    public static JvmType getType(String str) {
        char[] charArray = str.toCharArray();
        // Unlike fromDescriptor, a non-array string is taken whole as an internal name, so
        // "java/lang/String" gives an object type without L and ';'.
        return new JvmType(charArray[0] == '[' ? 9 : 10, charArray, 0, charArray.length);
    }

    /**
     * Primitive classes map to the shared constants; long is the one primitive left after the
     * other checks, so it is the fallback. Other classes go through a descriptor string and are
     * parsed back.
     */
    public static JvmType getType(Class<?> cls) {
        if (cls.isPrimitive()) {
            if (cls == int.class) {
                return INT_TYPE;
            }
            if (cls == void.class) {
                return VOID_TYPE;
            }
            if (cls == boolean.class) {
                return BOOLEAN_TYPE;
            }
            if (cls == byte.class) {
                return BYTE_TYPE;
            }
            if (cls == char.class) {
                return CHAR_TYPE;
            }
            if (cls == short.class) {
                return SHORT_TYPE;
            }
            if (cls == double.class) {
                return DOUBLE_TYPE;
            }
            if (cls == float.class) {
                return FLOAT_TYPE;
            }
            return LONG_TYPE;
        }
        return fromDescriptor(getDescriptor(cls));
    }

    /**
     * Parses the single type starting at index i. Primitives return shared constants, while object
     * and array types keep a window into buf.
     */
    private static JvmType getType(char[] buf, int i) {
        char c = buf[i];
        if (c == 'F') {
            return FLOAT_TYPE;
        }
        if (c == 'L') {
            int len = 1;
            while (buf[i + len] != ';') {
                len++;
            }
            // len ends at the ';' offset, so the window skips the 'L' and stops before ';', e.g.
            // "Ljava/lang/String;" gives offset i+1 and length 16.
            return new JvmType(10, buf, i + 1, len - 1);
        } else if (c == 'S') {
            return SHORT_TYPE;
        } else {
            if (c == 'V') {
                return VOID_TYPE;
            }
            if (c != 'I') {
                if (c != 'J') {
                    if (c != 'Z') {
                        // Array windows keep every '[' and the full element descriptor: "[[I" has
                        // length 3 and "[Ljava/lang/String;" has length 19.
                        if (c == '[') {
                            int len = 1;
                            while (true) {
                                char next = buf[i + len];
                                if (next != '[') {
                                    if (next == 'L') {
                                        do {
                                            len++;
                                        } while (buf[i + len] != ';');
                                    }
                                    return new JvmType(9, buf, i, len + 1);
                                }
                                len++;
                            }
                        } else {
                            switch (c) {
                                case 'B':
                                    return BYTE_TYPE;
                                case 'C':
                                    return CHAR_TYPE;
                                case 'D':
                                    return DOUBLE_TYPE;
                                default:
                                    // Any other character yields sort 11, covering the rest of the
                                    // buffer.
                                    return new JvmType(11, buf, i, buf.length - i);
                            }
                        }
                    } else {
                        return BOOLEAN_TYPE;
                    }
                }
                return LONG_TYPE;
            }
            return INT_TYPE;
        }
    }

    public static JvmType parseType(String str) {
        return getType(str.toCharArray(), 0);
    }

    public static JvmType fromDescriptor(String str) {
        // Same parse as parseType; text after the first complete type is ignored, except that sort
        // 11 keeps the whole remainder.
        return getType(str.toCharArray(), 0);
    }

    private void appendDescriptor(StringBuffer stringBuffer) {
        if (this.chars == null) {
            // primitive types keep their descriptor character in the top byte of offset
            stringBuffer.append((char) ((this.offset & ~0xffffff) >>> 24));
        } else if (this.sort == 10) {
            // Object windows hold only the internal name, so L and ';' are added back here.
            stringBuffer.append('L');
            stringBuffer.append(this.chars, this.offset, this.length);
            stringBuffer.append(';');
        } else {
            // Array and sort-11 windows already hold the full descriptor text.
            stringBuffer.append(this.chars, this.offset, this.length);
        }
    }

    private static void appendDescriptor(StringBuffer stringBuffer, Class<?> cls) {
        Class<?> current = cls;
        // Each array level adds one '[' and moves to the component type until an object or
        // primitive is reached.
        while (!current.isPrimitive()) {
            if (current.isArray()) {
                stringBuffer.append('[');
                current = current.getComponentType();
            } else {
                stringBuffer.append('L');
                String name = current.getName();
                int nameLength = name.length();
                int i = 0;
                while (i < nameLength) {
                    char charAt = name.charAt(i);
                    if (charAt == '.') {
                        charAt = '/';
                    }
                    stringBuffer.append(charAt);
                    i++;
                }
                stringBuffer.append(';');
                return;
            }
        }
        // Starts from 'V' and narrows, each failed check setting the next code. A type matching
        // none of the listed ones ends as 'J', which among primitives can only be long.
        char descriptor = 'V';
        if (current == Integer.TYPE) {
            descriptor = 'I';
        } else if (current != Void.TYPE) {
            descriptor = 'Z';
            if (current != Boolean.TYPE) {
                descriptor = 'B';
                if (current != Byte.TYPE) {
                    descriptor = 'C';
                    if (current != Character.TYPE) {
                        descriptor = 'S';
                        if (current != Short.TYPE) {
                            descriptor = 'D';
                            if (current != Double.TYPE) {
                                descriptor = 'F';
                                if (current != Float.TYPE) {
                                    descriptor = 'J';
                                }
                            }
                        }
                    }
                }
            }
        }
        stringBuffer.append(descriptor);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JvmType)) {
            return false;
        }
        JvmType other = (JvmType) obj;
        if (this.sort != other.sort) {
            return false;
        }
        int i = this.sort;
        // Sorts 9 and above compare their character windows; primitives of the same sort are equal
        // with no further check.
        if (i >= 9) {
            int len = this.length;
            if (len != other.length) {
                return false;
            }
            int start = this.offset;
            int otherStart = other.offset;
            for (int k = 0; k < len; k++) {
                if (this.chars[start + k] != other.chars[otherStart + k]) {
                    return false;
                }
            }
        }
        return true;
    }

    public String getDescriptor() {
        StringBuffer stringBuffer = new StringBuffer();
        appendDescriptor(stringBuffer);
        return stringBuffer.toString();
    }

    public String getInternalName() {
        // For object types this is the internal name, e.g. java/lang/String; for arrays it is the
        // descriptor text.
        return new String(this.chars, this.offset, this.length);
    }

    public int getSort() {
        return this.sort;
    }

    @Override
    public int hashCode() {
        // Folds each window character in as (hash + c) * 17, so types equal under equals get equal
        // hashes; primitives hash to sort * 13.
        int hash = this.sort * 13;
        if (this.sort >= 9) {
            int start = this.offset;
            for (int k = start; k < this.length + start; k++) {
                hash = (hash + this.chars[k]) * 17;
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        return getDescriptor();
    }
}
