package app;

/**
 * The target of a component configured without one: nothing to click, so no listener is kept.
 */
public final class DefaultTarget implements ComponentTarget {
    private static final DefaultTarget INSTANCE = new DefaultTarget();

    private DefaultTarget() {
    }

    public static DefaultTarget get() {
        return INSTANCE;
    }

    @Override
    public void setClickListener(ClickListener listener) {
    }
}
