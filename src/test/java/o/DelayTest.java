/*
 * Checks that Delay maps each RetryPolicy to the NetworkRetrialPolicy of the same name. It also
 * checks the constructor whose third argument is a mask of arguments to replace with defaults.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import org.junit.Test;

public class DelayTest {
    @Test
    public void eachConfiguredPolicyGivesTheNetworkPolicyOfTheSameName() {
        assertEquals(NetworkRetrialPolicy.LINEAR, new Delay(100, RetryPolicy.LINEAR).getNetworkRetrialPolicy());
        assertEquals(NetworkRetrialPolicy.INCREMENTAL, new Delay(100, RetryPolicy.INCREMENTAL).getNetworkRetrialPolicy());
        assertEquals(NetworkRetrialPolicy.QUADRATIC, new Delay(100, RetryPolicy.QUADRATIC).getNetworkRetrialPolicy());
    }

    @Test
    public void defaultsMaskFillsOnlyTheFlaggedArguments() {
        assertEquals(new Delay(500, RetryPolicy.LINEAR), new Delay());
        // Mask 1 replaces only the time with 500, mask 2 replaces only the policy with LINEAR, and
        // mask 0 keeps both.
        assertEquals(new Delay(500, RetryPolicy.QUADRATIC), new Delay(9, RetryPolicy.QUADRATIC, 1));
        assertEquals(new Delay(9, RetryPolicy.LINEAR), new Delay(9, RetryPolicy.QUADRATIC, 2));
        assertEquals(1200, new Delay(1200, RetryPolicy.INCREMENTAL, 0).getTime());
    }
}
