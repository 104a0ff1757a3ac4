package app;

/** Hears the answer to the notification permission request that the push activity made. */
public interface PushState {
    void onPermissionResult();
}
