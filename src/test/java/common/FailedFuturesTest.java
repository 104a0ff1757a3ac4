/*
 * Checks that FailedFutures.failureSupplier returns a supplier whose get builds a new data source
 * on each call. Every source it builds is already finished and failed with the very error given.
 */
package common;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSource;

import org.junit.Test;

public class FailedFuturesTest {

    @Test
    public void supplierGivesAFreshFinishedFailureWithTheSameErrorEachTime() {
        IllegalStateException error = new IllegalStateException("no image");
        Supplier<DataSource<Object>> supplier = FailedFutures.failureSupplier(error);

        DataSource<Object> first = supplier.get();
        DataSource<Object> second = supplier.get();
        // Distinct instances show a source is made per call rather than cached.
        assertNotSame(first, second);
        assertTrue(first.isFinished() && first.hasFailed() && second.hasFailed());
        assertSame(error, first.getFailureCause());
        assertSame(error, second.getFailureCause());
    }
}
