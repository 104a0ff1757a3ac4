package o;

import java.util.List;

import org.json.JSONArray;

/** The mime types the engagement SDK takes, from the config's array, as one filter. */
public class MimeTypeConfig {
    public final Filter filter;

    public MimeTypeConfig(JSONArray types) {
        filter = new Filter(ViewUtils.jsonArrayToList(types));
    }

    public static class Filter {
        public final List<String> types;

        public Filter(List<String> types) {
            this.types = types;
        }
    }
}
