package app;

import android.os.Bundle;

/**
 * Builds a push bundle out of a message of type T; RemoteMessageBundleBuilder is the FCM one.
 */
public interface BundleBuilder<T> {
    Bundle build();
}
