package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Share target settings; share opens the target app after the base share completes.
 */
public class ShareModule extends ShareModuleBase {

    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap content) throws ActivityNotFoundException {
        super.share(content);
        // Runs only if super.share returns without throwing ActivityNotFoundException.
        openTarget();
    }

    @Override
    protected String getShareUrlTemplate() {
        return "https://plus.google.com/share?url={url}";
    }

    @Override
    protected String getMarketUrl() {
        return "market://details?id=com.google.android.apps.plus";
    }

    @Override
    protected String getPackageName() {
        return "com.google.android.apps.plus";
    }
}
