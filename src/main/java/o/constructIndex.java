package o;

import org.slf4j.Logger;

/**
 * Adds no members to Logger.
 */
public interface constructIndex extends Logger {
}
