package internal;

import o.Thumbnail;

/**
 * Access to the `widget_data` table of the engagement SDK's user database: the widget configs of
 * each client element id as stored JSON and when they were stored (o.Thumbnail).
 */
public interface WidgetDataDao {
    void deleteAll();

    void insertAll(Thumbnail... thumbnails);

    /** The stored widget data of the client element [key]; null when none is stored. */
    Thumbnail get(String key);

    /** The stored widget data of the named client elements; elements with none have no row. */
    java.util.List<Thumbnail> getAll(java.util.List<String> keys);
}
