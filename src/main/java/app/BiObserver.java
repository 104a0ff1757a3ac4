package app;

/**
 * A subscriber to a BiFlowable from outside it (BiFlowable.subscribe); the operators' own
 * subscribers are BiObservers too.
 */
public interface BiObserver<F, S> extends BiSubscriber<F, S> {
}
