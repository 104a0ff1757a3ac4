/*
 * Share target that extends SingleShareIntent for the Facebook app. open runs the base setup and
 * then always shows the intent chooser, and the overrides supply a web sharer template with a
 * {url} placeholder, no store link, and the app's package name.
 */
package o;

import android.content.ActivityNotFoundException;

import cl.json.social.SingleShareIntent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class FacebookShareModule extends SingleShareIntent {

    public FacebookShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void open(ReadableMap content) throws ActivityNotFoundException {
        super.open(content);
        openIntentChooser();
    }

    @Override
    protected String getDefaultWebLink() {
        return "https://www.facebook.com/sharer/sharer.php?u={url}";
    }

    @Override
    protected String getPlayStoreLink() {
        // Returns null: no store link is supplied for this target.
        return null;
    }

    @Override
    protected String getPackage() {
        return "com.facebook.katana";
    }

}
