/*
 * Shares content to the Discord app through the SingleShareIntent flow, targeting its package with
 * a Play Store fallback link and no web link.
 */
package o;

import android.content.ActivityNotFoundException;

import cl.json.social.SingleShareIntent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class DiscordShare extends SingleShareIntent {
    public DiscordShare(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override // cl.json.social.SingleShareIntent
    protected String getDefaultWebLink() {
        // No web fallback is offered; only the Play Store link is given.
        return null;
    }

    @Override // cl.json.social.SingleShareIntent
    protected String getPlayStoreLink() {
        return "https://play.google.com/store/apps/details?id=com.discord";
    }

    @Override // cl.json.social.SingleShareIntent
    protected String getPackage() {
        return "com.discord";
    }

    @Override // cl.json.social.SingleShareIntent
    public void open(ReadableMap readableMap) throws ActivityNotFoundException {
        super.open(readableMap);
        // Opens the intent chooser after the base class has handled the options in the map.
        openIntentChooser();
    }
}
