/*
 * Converts a binder into the app-update service interface. A null binder gives null, an
 * implementation in this process is returned directly, and any other binder is wrapped in a
 * clearActions proxy.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends createBigContentView implements createContentView {
    public static createContentView asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A non-null result here means a local object was attached to this binder under the same
        // descriptor, so no cross-process wrapping is needed.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        if (queryLocalInterface instanceof createContentView) {
            return (createContentView) queryLocalInterface;
        }
        return new clearActions(iBinder);
    }
}
