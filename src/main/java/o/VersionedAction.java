/*
 * Describes an action by its name, an action string and a minimum version number.
 */
package o;

public interface VersionedAction {
    String name();

    int getMinVersion();

    String getAction();
}
