package o;

/**
 * A video source holder's hierarchy change listener; no caller shows a member of it.
 */
public interface setOnHierarchyChangeListener {
}
