/*
 * Filters messages against the minimum level in the shared SystemSettings. Each message that
 * passes becomes one formatted line, which is appended to the supplied list, and its level is then
 * reported to the SessionTracker. All four level methods go through log, which maps the level
 * through LogLevelMap before comparing it. Formatting wraps the text in layers from the inside
 * out: session id, tag, prefix, level, timestamp and finally a Conviva marker. The session id and
 * tag can be changed and are read when a message is formatted, so a change affects only later
 * messages.
 */
package o;

import com.conviva.api.SystemSettings;
import com.conviva.api.SystemSettings.LogLevel;

import java.util.List;

public class ConvivaLogger implements LogWriter {
    /**
     * Zero or negative means no sid= part; the field starts at 0 until setSessionId is called.
     */
    int sessionId;
    /**
     * Set only through setTag; null or empty leaves messages untagged.
     */
    String tag;
    SessionTracker tracker;
    Clock clock;
    SystemSettings settings;
    List<String> logs;
    String prefix;

    public ConvivaLogger(SessionTracker sessionTracker, Clock clock2, SystemSettings systemSettings, List<String> list, String str) {
        this.tracker = sessionTracker;
        this.clock = clock2;
        this.settings = systemSettings;
        this.logs = list;
        this.prefix = str;
    }

    public void debug(String str) {
        log(str, LogLevel.DEBUG);
    }

    public void info(String str) {
        log(str, LogLevel.INFO);
    }

    public void warn(String str) {
        log(str, LogLevel.WARNING);
    }

    @Override
    public void error(String str) {
        log(str, LogLevel.ERROR);
    }

    /**
     * A message is kept only when the configured level is the same as its own or more verbose, in
     * the order DEBUG, INFO, WARNING, ERROR. For example, a WARNING message passes under INFO but
     * is dropped under ERROR, and a configured NONE drops every level.
     */
    public void log(String str, LogLevel logLevel) {
        switch (LogLevelMap.ordinals[logLevel.ordinal()]) {
            case 1:
                if (this.settings.logLevel != LogLevel.DEBUG) {
                    return;
                }
                break;
            case 2:
                LogLevel logLevel2 = this.settings.logLevel;
                if (logLevel2 != LogLevel.DEBUG && logLevel2 != LogLevel.INFO) {
                    return;
                }
                break;
            case 3:
                LogLevel logLevel3 = this.settings.logLevel;
                if (logLevel3 != LogLevel.DEBUG && logLevel3 != LogLevel.INFO && logLevel3 != LogLevel.WARNING) {
                    return;
                }
                break;
            case 4:
                LogLevel logLevel4 = this.settings.logLevel;
                if (logLevel4 != LogLevel.DEBUG && logLevel4 != LogLevel.INFO && logLevel4 != LogLevel.WARNING && logLevel4 != LogLevel.ERROR) {
                    return;
                }
                break;
            // NONE maps to 5 and any unmapped level to 0, so both land here and are never written.
            default:
                return;
        }
        // Formatting happens only after the filter, and the tracker hears only about messages that
        // were actually added.
        this.logs.add(format(str, logLevel));
        this.tracker.onLog(logLevel);
    }

    private String withTag(String str) {
        String str2 = this.tag;
        if (str2 == null || str2.isEmpty()) {
            return str;
        }
        return "[" + this.tag + "] " + str;
    }

    public String withPrefix(String str) {
        String str2 = this.prefix;
        if (str2 == null || str2.isEmpty()) {
            return str;
        }
        return "[" + this.prefix + "] " + str;
    }

    private String addConvivaPrefix(String str) {
        String str2 = this.prefix;
        if (str2 == null || str2.isEmpty()) {
            return str;
        }
        return "[Conviva] " + str;
    }

    private String withTimestamp(String str) {
        // The clock reading is divided by 1000 and shown with two decimals, so a reading of 1234
        // becomes [1.23]; String.format uses the default locale, which decides the decimal
        // separator.
        return "[" + String.format("%.2f", new Object[]{Double.valueOf(((double) this.clock.now()) / 1000.0d)}) + "] " + str;
    }

    private String withLevel(String str, LogLevel logLevel) {
        String level = levelName(logLevel);
        String str2 = this.prefix;
        if (str2 == null || str2.isEmpty()) {
            return str;
        }
        return "[" + level + "] " + str;
    }

    private String withSessionId(String str) {
        if (this.sessionId <= 0) {
            return str;
        }
        return "sid=" + this.sessionId + " " + str;
    }

    public void setSessionId(int i) {
        this.sessionId = i;
    }

    @Override
    public void setTag(String str) {
        this.tag = str;
    }

    private String format(String str, LogLevel logLevel) {
        // The innermost wrapper runs first. With sessionId 7, tag net, prefix p and a clock
        // reading of 1234, debug("hi") yields [Conviva] [1.23] [DEBUG] [p] [net] sid=7 hi. With a
        // null or empty prefix, the level and Conviva parts are left out along with the prefix.
        return addConvivaPrefix(withTimestamp(withLevel(withPrefix(withTag(withSessionId(str))), logLevel)));
    }

    private static String levelName(LogLevel logLevel) {
        // Returns an empty string for any level that LogLevelMap did not map.
        switch (LogLevelMap.ordinals[logLevel.ordinal()]) {
            case 1:
                return "DEBUG";
            case 5:
                return "NONE";
            case 2:
                return "INFO";
            case 3:
                return "WARNING";
            case 4:
                return "ERROR";
            default:
                return "";
        }
    }
}
