package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackoffPolicyTest {
    @Test
    public void clientErrorBlocksUntilASuccessOrNotFoundResets() {
        BackoffPolicy policy = new BackoffPolicy();
        assertTrue(policy.shouldAttempt());
        // 400 is neither retryable nor a success: the next attempt waits a day.
        policy.recordStatus(400);
        assertFalse(policy.shouldAttempt());
        // 404 counts as success and clears the failures.
        policy.recordStatus(404);
        assertTrue(policy.shouldAttempt());
        policy.recordStatus(400);
        policy.recordStatus(200);
        assertTrue(policy.shouldAttempt());
    }
}
