package o;

import javax.inject.Inject;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DialogCompat$Api28Impl
implements FrameMetricsAggregator {
    private static final Logger logger = Logger.getLogger(instantiateServiceCompat.class.getName());
    private final Executor executor;
    private final AppOpsManagerCompat registry;
    private final serviceProcessingFinished finishedListener;
    private final serviceStartReceived startListener;
    private final getVibrationPattern scheduler;

    @Inject
    public DialogCompat$Api28Impl(Executor executor, AppOpsManagerCompat registry, serviceProcessingFinished finishedListener, serviceStartReceived startListener, getVibrationPattern scheduler) {
        this.executor = executor;
        this.registry = registry;
        this.finishedListener = finishedListener;
        this.startListener = startListener;
        this.scheduler = scheduler;
    }

    @Override
    public void $values(instantiateProviderCompat transport, instantiateActivity event, getActivityThreadClass callback) {
        // The caller returns at once; the backend lookup and all callback reporting happen on the
        // executor.
        this.executor.execute(() -> this.sendEvent(transport, callback, event));
    }

    void sendEvent(final instantiateProviderCompat transport, final getActivityThreadClass callback, final instantiateActivity event) {
        try {
            permissionToOp transportBackend = this.registry.valueOf(transport.$values());
            // An unregistered backend is reported to the callback as an IllegalArgumentException,
            // and nothing is scheduled.
            if (transportBackend == null) {
                String message = String.format("Transport backend '%s' is not registered", transport.$values());
                logger.warning(message);
                callback.invoke(new IllegalArgumentException(message));
                return;
            }
            final permissionToOp forwardDest = transportBackend;
            final instantiateActivity decoratedEvent = forwardDest.valueOf(event);
            this.scheduler.CampaignStorageManager$storage$2(() -> {
                this.startListener.$values(transport, decoratedEvent);
                this.finishedListener.invoke(transport, 1);
                return null;
            });
            // Success is reported once the scheduler call returns; this does not wait for the
            // start or finish listeners.
            callback.invoke(null);
        }
        catch (Exception exception) {
            logger.warning("Error scheduling event " + exception.getMessage());
            callback.invoke(exception);
        }
    }
}
