/*
 * Combines the BaseFlags and ConfigEntries contracts into one type, adding no members.
 */
package app;

public interface ConfigurableFlags extends BaseFlags, ConfigEntries {
}
