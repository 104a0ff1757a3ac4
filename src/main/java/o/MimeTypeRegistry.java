package o;

/** Hands a mime-type config's filter to the engagement SDK's manager. */
public class MimeTypeRegistry {
    public static void apply(MimeTypeConfig config) {
        InsightsManager.getInstance().setMimeTypeFilter(config.filter);
    }
}
