package o;

import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsSupplier implements InstanceFactory {
    @Override
    public final Object create(RemoteInput remoteInput) {
        return ExecutorsRegistrar.CampaignStorageManager$storage$2();
    }
}
