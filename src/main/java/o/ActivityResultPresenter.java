package o;

/**
 * Presenter bound to ActivityResultBinding's "presenter" variable.
 */
public interface ActivityResultPresenter {
}
