/*
 * Gson-style callback that turns a JsonElement into a T, given the target Type and a context for
 * nested values.
 */
package o;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonElementDeserializer<T> {
    T deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException;
}
