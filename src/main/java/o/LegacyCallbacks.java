package o;

/**
 * An interface for legacy callbacks
 */
@Deprecated
public interface LegacyCallbacks {

    @Deprecated
    void onInit();

    @Deprecated
    void onFetched();

    @Deprecated
    void onActivated();

}
