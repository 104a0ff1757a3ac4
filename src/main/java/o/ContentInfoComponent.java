package o;

/**
 * The component that ContentInfoBuilder builds.
 */
public interface ContentInfoComponent {
}
