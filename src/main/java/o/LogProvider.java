package o;

import core.Logger;

/**
 * Holder of the video player's shared logger: the data sources write their lines through
 * {@code LogProvider.getInstance().getLogger()}, which goes to the platform log at the level given.
 */
public final class LogProvider {
    private static final LogProvider INSTANCE = new LogProvider();

    private final Logger logger = new Logger();

    private LogProvider() {
    }

    public static LogProvider getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return this.logger;
    }
}
