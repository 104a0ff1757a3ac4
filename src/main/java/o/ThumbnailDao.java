package o;

/** The stored widget thumbnails (one row per widget group) of the SDK's event database. */
public interface ThumbnailDao {
    void deleteAll();

    void insertAll(Thumbnail... thumbnails);

    /** The stored thumbnail of the widget group [key]; null when none is stored. */
    Thumbnail get(String key);
}
