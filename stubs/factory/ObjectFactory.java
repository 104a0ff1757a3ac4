// Stand-in for the PhonePe intent SDK's object factory API (not served by any registry), over the
// SDK's obfuscated factory (jmjou.jmjou_2): get makes a part of the SDK, initialising it with the
// application context (one of each, kept for later calls), and fails with PhonePeInitException
// when the part can't be made.
package factory;

import android.content.Context;

import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.util.HashMap;
import java.util.Map;

import jmjou.jmjou_2;

public final class ObjectFactory {
    private final Context context;
    private final jmjou_2 factory = new jmjou_2();
    private final Map<Class<?>, Object> made = new HashMap<>();

    public ObjectFactory(Context context) {
        this.context = context;
    }

    public synchronized <T> T get(Class<T> type) throws PhonePeInitException {
        Object instance = made.get(type);
        if (instance != null) {
            return type.cast(instance);
        }
        jmjou_2.chmha args = new jmjou_2.chmha();
        args.put("context", context);
        try {
            T part = factory.invoke(type, args);
            made.put(type, part);
            return part;
        } catch (IllegalStateException e) {
            throw new PhonePeInitException(e.getMessage());
        }
    }
}
