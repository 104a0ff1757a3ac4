package o;

public interface ResourceProvider {
    /**
     * Supplies the resource object on each call.
     */
    public setImageResource getResource();
}
