/*
 * Checks that DummyDrm throws on openSession and createProvisionRequest, while closeSession,
 * setEventListener with null, and release all return without throwing.
 */
package o;

import static org.junit.Assert.assertThrows;

import android.media.MediaDrmException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DummyDrmTest {

    @Test
    public void aDummyBackendOpensNoSessionAndItsCleanupNeverFails() {
        MediaDrmBackend drm = new DummyDrm();
        assertThrows(MediaDrmException.class, drm::openSession);
        assertThrows(IllegalStateException.class, drm::createProvisionRequest);
        drm.closeSession(new byte[] {1});
        drm.setEventListener(null);
        drm.release();
    }
}
