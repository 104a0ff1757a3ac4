package o;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Turns one parsed JSON element into a T for the requested type, signalling bad input with
 * JsonParseException.
 */
public interface GrowingArrayUtils<T> {
    T deserialize(checkColors json, Type type, parseTileMode context) throws JsonParseException;
}
