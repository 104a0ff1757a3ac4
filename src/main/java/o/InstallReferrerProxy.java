/*
 * Client-side Binder proxy for the install referrer service. obtainRequestParcel starts a request
 * stamped with the service descriptor, and transact sends it and returns the reply.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Sends transaction code 1 and rethrows any exception the service wrote into the reply. The
     * request parcel is recycled in every case, so callers must not reuse it. A returned reply
     * belongs to the caller, who must recycle it.
     */
    protected final Parcel transact(Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(1, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected InstallReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
