package app;

/**
 * What a component acts on; a click on it goes to the listener set last.
 */
public interface ComponentTarget {
    void setClickListener(ClickListener listener);
}
