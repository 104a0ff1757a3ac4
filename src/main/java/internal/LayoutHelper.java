package internal;

/**
 * Layout settings handed to a layout's callbacks.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /** Options of one layout; callers pass it through without reading it. */
    public static class Options {
    }
}
