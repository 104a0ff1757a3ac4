package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Shares through the target app's package. It supplies no web link, only the package and a store
 * link.
 */
public class DiscordShare extends AppShareIntent {
    public DiscordShare(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override // o.AppShareIntent
    protected String getWebLink() {
        return null;
    }

    @Override // o.AppShareIntent
    protected String getPlayStoreLink() {
        return "https://play.google.com/store/apps/details?id=com.discord";
    }

    @Override // o.AppShareIntent
    protected String getAppPackage() {
        return "com.discord";
    }

    @Override // o.AppShareIntent
    public void open(ReadableMap readableMap) throws ActivityNotFoundException {
        super.open(readableMap);
        // The parent open runs first, then the share is launched.
        launchShare();
    }
}
