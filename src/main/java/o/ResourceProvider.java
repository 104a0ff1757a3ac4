package o;

public interface ResourceProvider {
    /**
     * Supplies the resource object on each call.
     */
    public setImageResource getResource();

    /** The app's text of the string resource. */
    public String getString(int resId);
}
