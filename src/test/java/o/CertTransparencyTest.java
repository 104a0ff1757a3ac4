/*
 * Checks how certificate-transparency results reach a TokenCallback. Recorder keeps the last
 * certificate string or error it was given and, when failOnSuccess is set, throws from onSuccess.
 * create must return an interceptor without reporting an error. CertCallbackAdapter.log must pass
 * a Success on as its toString, drop a Failure silently, and route an exception thrown by
 * onSuccess to onError.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.appmattus.certificatetransparency.VerificationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertTransparencyTest {
    static final class Recorder implements TokenCallback {
        String certificate;
        Exception error;
        /**
         * When set, onSuccess throws this instead of recording, so the adapter's handling of a
         * failing listener can be observed through error.
         */
        RuntimeException failOnSuccess;

        @Override
        public void onSuccess(String certificate) {
            if (failOnSuccess != null) throw failOnSuccess;
            this.certificate = certificate;
        }

        @Override
        public void onError(Exception error) {
            this.error = error;
        }
    }

    @Test
    public void createBuildsTheNetworkInterceptor() {
        Recorder callback = new Recorder();
        assertNotNull(CertTransparency.Companion.create(callback, RuntimeEnvironment.getApplication()));
        assertNull(callback.error);
    }

    @Test
    public void loggerPassesSuccessesOnIgnoresFailuresAndReportsCallbackErrors() {
        Recorder callback = new Recorder();
        CertCallbackAdapter adapter = new CertCallbackAdapter(callback);

        // DisabledForHost is one of the Success variants, so even a host without checking counts
        // as a success for the callback.
        VerificationResult.Success success = new VerificationResult.Success.DisabledForHost("a.host.example");
        adapter.log("a.host.example", success);
        assertEquals(success.toString(), callback.certificate);

        // Cleared so the next assertions show the Failure did not call onSuccess, rather than
        // seeing the value left from the previous call.
        callback.certificate = null;
        adapter.log("a.host.example", VerificationResult.Failure.NoCertificates.INSTANCE);
        assertNull(callback.certificate);
        assertNull(callback.error);

        callback.failOnSuccess = new IllegalStateException("listener failed");
        adapter.log("a.host.example", success);
        // assertSame requires the very exception thrown from onSuccess to arrive at onError, not a
        // wrapped copy.
        assertSame(callback.failOnSuccess, callback.error);
    }
}
