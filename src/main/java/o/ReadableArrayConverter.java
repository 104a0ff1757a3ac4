/*
 * Converts React Native bridge arrays to plain Java object arrays and back, recursing into nested
 * arrays. Maps are handed to toHashMap on the way in and to app.Converters.convertMap on the way
 * out.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;

import java.util.Map;

public class ReadableArrayConverter {
    public static Object[] toJavaArray(ReadableArray readableArray) {
        // Slots default to null, so a Null entry needs no extra work.
        Object[] array = new Object[readableArray.size()];
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    array[i] = null;
                    break;
                case Boolean:
                    array[i] = Boolean.valueOf(readableArray.getBoolean(i));
                    break;
                case Number:
                    // Every bridge number becomes a Double, so an integral value such as 3 comes
                    // back as 3.0.
                    array[i] = Double.valueOf(readableArray.getDouble(i));
                    break;
                case String:
                    array[i] = readableArray.getString(i);
                    break;
                case Map:
                    array[i] = readableArray.getMap(i).toHashMap();
                    break;
                case Array:
                    // Nested arrays recurse, giving an Object[] inside the outer array rather than
                    // a list.
                    array[i] = toJavaArray(readableArray.getArray(i));
                    break;
            }
        }
        return array;
    }

    /**
     * Pushes one bridge value per element, checking its Java type; an element that matches none of
     * the checks (for example a Long) pushes nothing, which shortens the result and shifts later
     * indexes.
     */
    public static WritableArray toWritableArray(Object[] objects) {
        WritableArray writableArray = Arguments.createArray();
        for (int i = 0; i < objects.length; i++) {
            Object object = objects[i];
            if (object == null) {
                writableArray.pushNull();
            }
            // The checks are independent ifs, but no element can satisfy two of them, so each
            // matched element pushes exactly one value.
            if (object instanceof Boolean) {
                writableArray.pushBoolean(((Boolean) object).booleanValue());
            }
            if (object instanceof Double) {
                writableArray.pushDouble(((Double) object).doubleValue());
            }
            // Integers keep their int form here, unlike the reverse conversion, which always
            // yields Double.
            if (object instanceof Integer) {
                writableArray.pushInt(((Integer) object).intValue());
            }
            if (object instanceof String) {
                writableArray.pushString((String) object);
            }
            if (object instanceof Map) {
                writableArray.pushMap(app.Converters.convertMap((Map) object));
            }
            // The null guard is needed because this check calls getClass() on the element.
            if (object != null && object.getClass().isArray()) {
                writableArray.pushArray(toWritableArray((Object[]) object));
            }
        }
        return writableArray;
    }
}
