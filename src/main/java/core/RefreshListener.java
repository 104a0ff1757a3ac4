package core;

/** A widget that redraws when the SDK's widgets are refreshed. */
public interface RefreshListener {
    void onRefresh();
}
