/*
 * Writes each ViewPath as one JSON string taken from its toString, so paths serialize as plain
 * strings rather than as objects.
 */
package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import o.ViewPath;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class PathSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return convert((ViewPath) src);
    }

    public JsonElement convert(ViewPath src) {
        return new JsonPrimitive(src.toString());
    }
}
