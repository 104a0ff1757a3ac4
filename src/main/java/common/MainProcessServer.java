/*
 * Carries one call, checkGroup, across processes through Binder. asInterface gives the Stub itself
 * when the binder lives in the same process, else a Proxy that writes the interface token and
 * group ID into a Parcel and transacts. Stub.onTransact reads them in the same order, runs the
 * subclass's checkGroup and writes the boolean back as an int.
 */
package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the main process: other processes ask it whether the user is in a group.
 * Stub is the main process's side, Stub.asInterface gives a caller's side for a binder.
 */
public interface MainProcessServer extends IInterface {
    boolean checkGroup(String groupID) throws RemoteException;

    abstract class Stub extends Binder implements MainProcessServer {
        private static final String DESCRIPTOR = "common.MainProcessServer";
        /**
         * Both sides must agree on this code; it is the first code open to user calls.
         */
        static final int TRANSACTION_checkGroup = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under the descriptor, which lets asInterface in the same
            // process return it directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object for a binder of this process, else a proxy that transacts; null for null. */
        public static MainProcessServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof MainProcessServer) {
                return (MainProcessServer) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_checkGroup) {
                // Throws a SecurityException when the caller's interface token is not this
                // descriptor.
                data.enforceInterface(DESCRIPTOR);
                boolean result = checkGroup(data.readString());
                reply.writeNoException();
                // Written after the no-exception marker, the order in which Proxy reads them:
                // readException, then readInt.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements MainProcessServer {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean checkGroup(String groupID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(groupID);
                    // Flags 0 makes the call synchronous: it blocks until the serving side has
                    // filled reply.
                    remote.transact(TRANSACTION_checkGroup, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
