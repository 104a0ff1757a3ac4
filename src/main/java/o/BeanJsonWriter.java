/*
 * Serializes any bean as a JSON object by walking the field accessors that BeansAccess exposes for
 * the object's runtime class, filtered by the JSON field filter. Each accessor's value is read by
 * index and written as a key/value pair through JSONObject.writeJSONKV, so nested values follow
 * the same JSONStyle options.
 */
package o;

import java.io.IOException;

import net.minidev.json.JSONObject;
import net.minidev.asm.Accessor;
import net.minidev.asm.BeansAccess;
import net.minidev.json.JSONStyle;
import net.minidev.json.JSONUtil;
import net.minidev.json.reader.JsonWriterI;

public class BeanJsonWriter implements JsonWriterI<Object> {
    public BeanJsonWriter() {
    }

    @Override
    public <E> void writeJSONString(E object, Appendable appendable, JSONStyle options) throws IOException {
        try {
            BeansAccess access = BeansAccess.get(object.getClass(), JSONUtil.JSON_SMART_FIELD_FILTER);
            appendable.append('{');
            Accessor[] fields = access.getAccessors();
            int n = fields.length;
            // Acts as a first-pair flag, so every pair after the first is preceded by a comma and
            // no comma leads or trails. With fields a=1 and b=null and ignoreNull set, only a is
            // written and no comma appears; if every field is skipped the output is {}.
            int written = 0;
            for (int i = 0; i < n; ++i) {
                Accessor field = fields[i];
                // Reads the field's value through the accessor at its index.
                int index = field.getIndex();
                Object value = access.get(object, index);
                // Null values are left out when options.ignoreNull() is set
                if (value != null || !options.ignoreNull()) {
                    if (written != 0) {
                        appendable.append(',');
                    } else {
                        written = 1;
                    }
                    JSONObject.writeJSONKV(field.getName(), value, appendable, options);
                }
            }
            appendable.append('}');
            return;
        }
        catch (IOException iOException) {
            throw iOException;
        }
    }
}
