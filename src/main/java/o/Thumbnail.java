package o;

/**
 * A row of the user database's widget_data table: the widget configs of one group (its client
 * element id) as stored JSON (widgetData), stamped with the time they were built (lastUpdated).
 */
public class Thumbnail {
    public String key;
    public String json;
    public long timestamp;
}
