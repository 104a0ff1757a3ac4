package app;

import java.util.HashMap;
import java.util.Map;

/** A log line sent to the in-house event pipeline ("Log" events): its message and its tag. */
public final class LogEvent implements AnalyticsEvent {
    private final LogMessage message;
    private final LogTag tag;

    public LogEvent(LogMessage message, LogTag tag) {
        this.message = message;
        this.tag = tag;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "Log");
        map.put("message", message.getValue());
        map.put("tag", tag.getValue());
        return map;
    }
}
