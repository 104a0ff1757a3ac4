/*
 * Base Binder for the install referrer service interface: the constructor registers this object
 * under that descriptor, and onTransact routes incoming calls to handleTransaction, which
 * subclasses override.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerBinder extends Binder implements IInterface {
    protected InstallReferrerBinder() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
            throws RemoteException {
        // Codes above 0xFFFFFF (IBinder.LAST_CALL_TRANSACTION) are system transactions; Binder
        // tries them first, and unhandled ones fall through without an interface check.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws if the caller's interface token does not match.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2);
    }

    protected boolean handleTransaction(@SuppressWarnings("unused") int i, @SuppressWarnings("unused") Parcel parcel,
            @SuppressWarnings("unused") Parcel parcel2) throws RemoteException {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
