/*
 * Binder-facing callback that receives one Bundle; calls may fail with RemoteException.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onBundle(Bundle bundle) throws RemoteException;
}
