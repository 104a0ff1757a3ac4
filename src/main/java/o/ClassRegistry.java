package o;

import android.content.Context;

/**
 * The payment SDK's registry of the host application: the facade loads it once at start-up, before
 * the UPI module starts, so the SDK's pieces can reach the application context.
 */
public final class ClassRegistry {
    public static final Loader INSTANCE = new Loader();

    private static Context applicationContext;

    private ClassRegistry() {
    }

    static Context getApplicationContext() {
        return applicationContext;
    }

    public static final class Loader {
        private Loader() {
        }

        public static void load(Context context) {
            applicationContext = context.getApplicationContext();
        }
    }
}
