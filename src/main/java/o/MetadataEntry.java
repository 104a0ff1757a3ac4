package o;

/** One value a flow's data source gave, under its key. */
public class MetadataEntry {
    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
