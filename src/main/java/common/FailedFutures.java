/*
 * Produces DataSources that have already failed with a given error, either directly or through a
 * Supplier that builds one on demand.
 */
package common;

import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.SimpleDataSource;

public class FailedFutures {
    public static <T> DataSource<T> failure(Throwable error) {
        SimpleDataSource<T> future = SimpleDataSource.create();
        future.setFailure(error);
        return future;
    }

    public static <T> Supplier<DataSource<T>> failureSupplier(final Throwable error) {
        // Raw Supplier whose get delegates to create, so every get call returns a new failed
        // SimpleDataSource; all of them carry the same Throwable instance.
        return new Supplier() {
            public DataSource<T> create() {
                return FailedFutures.failure(error);
            }

            @Override
            public Object get() {
                return create();
            }
        };
    }
}
