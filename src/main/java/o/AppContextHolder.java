package o;

import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.ref.WeakReference;

import core.PlayerManager;

/**
 * The React context the video view manager shares with the players it makes, and the log the
 * manager writes to (the video SDK's logger).
 */
public final class AppContextHolder {
    public static WeakReference<ReactApplicationContext> appContext;

    private static final Logger LOGGER = new Logger();

    private AppContextHolder() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /** Writes each line to the video SDK's logger. */
    public static final class Logger {
        private final Sink sink = (level, tag, message) -> PlayerManager.getInstance().getLogger().log(level, tag, message);

        public Sink getSink() {
            return sink;
        }
    }

    public interface Sink {
        void write(int level, String tag, String message);
    }
}
