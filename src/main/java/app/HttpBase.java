package app;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Holds the logger shared by its subclasses.
 */
public abstract class HttpBase {

    static final Logger logger = Logger.getLogger(HttpBase.class.getName());

    // Sorts the known request method names; the sorted array is not kept.
    static {
        // The sorted copy is discarded, so this block has no effect beyond running once.
        Arrays.sort(new String[] {"DELETE", "GET", "POST", "PUT"});
    }
}
