package o;

import java.util.concurrent.TimeUnit;

/**
 * Default configuration values.
 */
public interface ConfigDefaults {
    /**
     * Default timeout in seconds (12 minutes).
     */
    long TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(12L);

    /**
     * Default enabled value.
     */
    Boolean ENABLED = false;

    /**
     * Default ratio.
     */
    Double RATIO = 0.0;
}
