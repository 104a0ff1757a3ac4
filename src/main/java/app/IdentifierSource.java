package app;

/**
 * Gives an identifier string; ApplicationIdentifier answers a fixed all-zero one.
 */
public abstract class IdentifierSource {
    public abstract String getIdentifier();
}
