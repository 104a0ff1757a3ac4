package o;

import java.io.IOException;

import net.minidev.json.JSONObject;

/**
 * Writes any object as a JSON object built from its accessible fields, using the options' rules
 * for each key/value pair.
 */
public class BeanJsonWriter implements DynamicAnimation$10<Object> {
    public BeanJsonWriter() {
    }

    @Override
    public <E> void Instrument(E object, Appendable appendable, startAnimationInternal options) throws IOException {
        try {
            AnimationHandler$FrameCallbackProvider14 access = AnimationHandler$FrameCallbackProvider14.valueOf(object.getClass(), getMinimumVisibleChange.Instrument);
            appendable.append('{');
            AnimationHandler$FrameCallbackProvider16$1[] fields = access.valueOf();
            int n = fields.length;
            int written = 0;
            for (int i = 0; i < n; ++i) {
                AnimationHandler$FrameCallbackProvider16$1 field = fields[i];
                // Selects the field so the next access call reads its value.
                field.invoke();
                Object value = access.Instrument();
                // Null values are left out when options.valueOf() is set
                if (value != null || !options.valueOf()) {
                    // A comma goes before every written pair except the first, so skipped nulls
                    // never leave stray commas.
                    if (written != 0) {
                        appendable.append(',');
                    } else {
                        written = 1;
                    }
                    JSONObject.writeJSONKV(field.valueOf(), value, appendable, options);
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
