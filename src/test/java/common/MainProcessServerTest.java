/*
 * Checks the Binder stub of the cross-process group check. asInterface hands a local stub back
 * unchanged, and any other binder gets a proxy that turns each call into a transaction the stub
 * answers.
 */
package common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainProcessServerTest {

    /**
     * Stub under test, where only the group id "members" passes.
     */
    private final MainProcessServer.Stub server = new MainProcessServer.Stub() {
        @Override
        public boolean checkGroup(String groupID) {
            return "members".equals(groupID);
        }
    };

    @Test
    public void localBinderIsUsedDirectlyAndAForeignOneThroughTransactions() throws RemoteException {
        assertSame(server, MainProcessServer.Stub.asInterface(server));

        // A separate Binder that forwards raw transactions to the stub, so asInterface finds no
        // local interface and must build a proxy, which exercises the parcel round trip.
        IBinder foreign = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return server.transact(code, data, reply, flags);
            }
        };
        MainProcessServer proxy = MainProcessServer.Stub.asInterface(foreign);
        assertTrue(proxy.checkGroup("members"));
        assertFalse(proxy.checkGroup("others"));
    }
}
