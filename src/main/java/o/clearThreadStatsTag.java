/*
 * Declares a marker interface that adds no members to those inherited from getCc.
 */
package o;

public interface clearThreadStatsTag extends getCc {
}
