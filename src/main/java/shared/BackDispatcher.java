package shared;

/** Hands the system back press to the screens of the app; the service graph provides one. */
public interface BackDispatcher {
}
