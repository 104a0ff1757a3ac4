/*
 * Marker interface extending BaseState without adding any members of its own.
 */
package o;

public interface StorageState extends BaseState {
}
