package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Share target built on ShareTargetBase that calls openTarget after the base share logic. It
 * returns null for the share URL template, the market URL and the package name, so no specific
 * app, store page or web link is configured.
 */
public class ShareTarget extends ShareTargetBase {

    public ShareTarget(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap content) throws ActivityNotFoundException {
        super.share(content);
        openTarget();
    }

    @Override
    protected String getShareUrlTemplate() {
        return null;
    }

    @Override
    protected String getMarketUrl() {
        return null;
    }

    @Override
    protected String getPackageName() {
        return null;
    }
}
