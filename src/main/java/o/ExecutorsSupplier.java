/*
 * Firebase component factory whose create ignores the given container and returns the result of a
 * static ExecutorsRegistrar call.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsSupplier implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer remoteInput) {
        return ExecutorsRegistrar.CampaignStorageManager$storage$2();
    }
}
