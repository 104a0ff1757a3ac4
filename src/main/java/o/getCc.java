package o;

/**
 * The base type o.clearThreadStatsTag extends; no caller calls a member of it.
 */
public interface getCc {
}
