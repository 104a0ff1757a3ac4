package app;

import android.os.IInterface;

/**
 * Contract for attaching a bound Android service interface and for resetting it.
 */
public interface ServiceBinding {
    void reset();

    void attach(IInterface service);
}
