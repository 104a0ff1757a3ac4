package o;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.Collections;
import java.util.Map;

/**
 * A request to the events server: the call, its parameters, the headers it carries, the client's
 * name and what it posts. The constructor has the form of a compiled Kotlin class's constructor with
 * defaults (the last two arguments: a marker and the mask of defaulted arguments); the arguments its
 * callers default are false and null, as given, and nothing reads the three flags or the seventh.
 */
public final class EventsRequest {
    private final RequestType type;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final String name;
    private final EventsPayload payload;

    public EventsRequest(RequestType type, Map<String, String> params, Map<String, String> headers, boolean useAuth,
            boolean retry, String name, EventsPayload payload, Object tag, boolean log, Object marker, int defaults) {
        this.type = type;
        this.params = params == null ? Collections.<String, String>emptyMap() : params;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.name = name;
        this.payload = payload;
    }

    public RequestType getType() {
        return type;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getName() {
        return name;
    }

    public EventsPayload getPayload() {
        return payload;
    }
}
