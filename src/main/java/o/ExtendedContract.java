/*
 * Marker interface that only extends BaseContract and adds no members.
 */
package o;

public interface ExtendedContract extends BaseContract {
}
