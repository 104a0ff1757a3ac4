package o;

/**
 * Combines the result, failure and cancellation listeners and declares nothing of its own.
 */
public interface NestedScrollCallbacks extends ResultListener<Void>, FailureListener,
  CancellationListener {

}
