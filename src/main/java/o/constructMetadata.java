/*
 * Joins warmup and getProvider into one interface, adding no members.
 */
package o;

public interface constructMetadata extends warmup, getProvider {
}
