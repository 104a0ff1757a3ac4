package o;

/**
 * A listener that discards every menu result.
 */
public final class IgnoringResultListener implements MenuCallbacks.ResultListener {
    // The arguments are not kept; every result is ignored.
    public IgnoringResultListener(GravityConfig.Entry entry, SubmenuItem submenuItem, MenuState menuState) {
    }

    @Override
    public final void onResult(Object result) {
    }
}
