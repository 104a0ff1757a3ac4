package o;

public interface ComponentProvider {
    /**
     * Supplies the core component to whatever depends on this provider.
     */
    CoreComponent provideCoreComponent();
}
