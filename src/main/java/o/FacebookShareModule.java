package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Facebook share target; with no market URL the base class gets null for the store fallback.
 */
public class FacebookShareModule extends ShareModuleBase {

    public FacebookShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap content) throws ActivityNotFoundException {
        super.share(content);
        openTarget();
    }

    @Override
    protected String getShareUrlTemplate() {
        return "https://www.facebook.com/sharer/sharer.php?u={url}";
    }

    @Override
    protected String getMarketUrl() {
        return null;
    }

    @Override
    protected String getPackageName() {
        return "com.facebook.katana";
    }

}
