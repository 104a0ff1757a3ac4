// Stand-in for the PhonePe intent SDK's config holder (not served by any registry): its storage,
// the SDK's own preferences, where the SDK keeps how long its config stays valid.
package core;

import android.content.Context;
import android.content.SharedPreferences;

import app.FactoryInitializable;
import jmjou.jmjou_2;

public class IntentSdkConfig implements FactoryInitializable {
    public Storage storage;

    @Override
    public void init(jmjou_2 factory, jmjou_2.chmha initializationArgs) {
        storage = new Storage((Context) initializationArgs.get("context"));
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    public static final class Storage {
        private final Context context;

        Storage(Context context) {
            this.context = context;
        }

        public SharedPreferences getPreferences() {
            return context.getSharedPreferences("phonepe_sdk_config", Context.MODE_PRIVATE);
        }
    }
}
