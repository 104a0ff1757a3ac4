package o;

public interface callCompatInsetAnimationCallback {

    /**
     * Called when command cannot be run by the given operation.
     */
    void rejected(final Runnable command, final ViewCompat$Api29Impl operation);
}
