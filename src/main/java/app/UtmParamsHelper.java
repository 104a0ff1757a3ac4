package app;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;

import shared.PreferenceStore;

/** Reads the campaign link the app was last opened with, as kept in the device's settings. */
public class UtmParamsHelper {
    static final String KEY_UTM_URL = "utm_landing_url";

    public Info getInfo() {
        return new Info(DreamApplication.getInstance().getDevice().getPreferences().get());
    }

    public static final class Info {
        private final PreferenceStore settings;

        public Info(PreferenceStore settings) {
            this.settings = settings;
        }

        /** Null when no campaign link was kept. */
        public UTMParams getUtmParams() {
            String url = settings.getString(KEY_UTM_URL, null);
            return url == null ? null : new UTMParams(url);
        }

        /** Keeps the campaign link for the next reads; a later save replaces it. */
        public void save(UTMParams utmParams) {
            settings.putString(KEY_UTM_URL, utmParams.getUrl());
        }
    }
}
