package shared;

/** The app's back dispatcher, one per service graph. */
public final class BackDispatcherImpl implements BackDispatcher {
}
