/*
 * Stores one Application in a static field: init sets it, getApplication returns it as stored
 * (null before init), and application prefers it but falls back to the running app context.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

public final class ApplicationHolder {

    private static Application application;

    public static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private ApplicationHolder() {
    }

    public static void init(Application application) {
        // Throws on null, so the field is null only until the first init.
        Intrinsics.checkNotNullParameter(application, "application");
        ApplicationHolder.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The app's Application: the one init stored, else the running application (null before it
     * is created).
     */
    public static Application application() {
        if (application != null) {
            return application;
        }
        return (Application) com.app.dream11.dream11.DreamApplication.getAppContext();
    }
}
