package o;

import org.json.JSONObject;

/** A route the app was asked to open: a link, or, without one, the link's data as JSON. */
public class RouteType {
    private final String route;
    private final JSONObject data;
    private final boolean isIntent;

    /** isIntent: the route came with the intent that started the app (not from inside it). */
    public RouteType(String route, JSONObject data, boolean isIntent) {
        this.route = route;
        this.data = data;
        this.isIntent = isIntent;
    }

    public String getRoute() {
        return route;
    }

    public JSONObject getData() {
        return data;
    }

    public boolean isIntent() {
        return isIntent;
    }
}
