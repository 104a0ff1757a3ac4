package app;

/**
 * Told when a component's target is clicked.
 */
public interface ClickListener {
    void onClick();
}
