/*
 * Share target that extends SingleShareIntent for the Google+ app. open runs the base setup and
 * then always shows the intent chooser, and the overrides supply a web share template with a {url}
 * placeholder, a market link and the package name.
 */
package o;

import android.content.ActivityNotFoundException;

import cl.json.social.SingleShareIntent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class ShareModule extends SingleShareIntent {

    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void open(ReadableMap content) throws ActivityNotFoundException {
        super.open(content);
        openIntentChooser();
    }

    @Override
    protected String getDefaultWebLink() {
        return "https://plus.google.com/share?url={url}";
    }

    @Override
    protected String getPlayStoreLink() {
        // Uses the market: scheme, which targets the store app directly rather than a web page.
        return "market://details?id=com.google.android.apps.plus";
    }

    @Override
    protected String getPackage() {
        return "com.google.android.apps.plus";
    }
}
