package unnamed;

/**
 * The sign-in service's environment that a region config points at; the app runs on production.
 */
public enum Environment2 {
    PROD
}
