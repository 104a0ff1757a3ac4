/*
 * FeatureComputeResult turns its value wrappers into a property map whose eventName is
 * "FeatureComputeResult". The required values go under fixed keys, while the failure message,
 * failure cause and success metadata appear only when they are non-null. The optional values also
 * take part in equals and hashCode. result() fixes all six required values, so each test varies
 * only the three optional ones.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;

import o.ErrorMessage;
import o.MetaData;

import org.junit.Test;

public class FeatureComputeResultTest {

    private static FeatureComputeResult result(ErrorMessage message, FailureCause cause, MetaData meta) {
        return new FeatureComputeResult(message, cause, new ModelId("m1"), new ModelName("churn"),
                new PackageHash("abc"), new PredictionSessionId("p1"), new SessionId("s1"),
                new ResultStatus("FAILURE"), meta);
    }

    @Test
    public void sendsTheRequiredValuesAndOnlyTheOptionalOnesThatAreSet() {
        Map<String, Object> failed = result(new ErrorMessage("timeout"), new FailureCause("io"), null).getProperties();
        assertEquals("FeatureComputeResult", failed.get("eventName"));
        assertEquals("timeout", failed.get("failureMessage"));
        // The cause key is all lower-case, "failurecause", unlike "failureMessage", so consumers
        // must match it exactly.
        assertEquals("io", failed.get("failurecause"));
        assertEquals("m1", failed.get("modelId"));
        assertEquals("s1", failed.get("sessionId"));
        assertEquals("FAILURE", failed.get("status"));
        assertFalse(failed.containsKey("successMetaData"));

        // Success metadata is passed through as the raw JSON string, unchanged.
        Map<String, Object> done = result(null, null, new MetaData("{\"ms\":12}")).getProperties();
        assertEquals("{\"ms\":12}", done.get("successMetaData"));
        assertFalse(done.containsKey("failureMessage"));
        assertFalse(done.containsKey("failurecause"));
    }

    @Test
    public void optionalValuesTakePartInEquality() {
        assertEquals(result(null, null, null), result(null, null, null));
        assertEquals(result(null, null, null).hashCode(), result(null, null, null).hashCode());
        // Two results that differ only in failure cause are unequal.
        assertNotEquals(result(null, null, null), result(null, new FailureCause("io"), null));
    }
}
