/*
 * Configures the single-app share intent from the parent class: getPackage names the target app
 * package, getDefaultWebLink gives a web sharer template with a {url} placeholder, and
 * getPlayStoreLink supplies no store link. open runs the parent's handling and then opens an
 * intent chooser.
 */
package o;

import android.content.ActivityNotFoundException;

import cl.json.social.SingleShareIntent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class PagesShareModule extends SingleShareIntent {
    public PagesShareModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override // o.AppShareIntent
    protected String getDefaultWebLink() {
        return "https://www.facebook.com/sharer/sharer.php?u={url}";
    }

    @Override // o.AppShareIntent
    protected String getPlayStoreLink() {
        // Returns null, so no store link is offered for this target.
        return null;
    }

    @Override // o.AppShareIntent
    protected String getPackage() {
        return "com.facebook.pages.app";
    }

    @Override // o.AppShareIntent
    public void open(ReadableMap readableMap) throws ActivityNotFoundException {
        super.open(readableMap);
        // Always runs after the parent's open; an ActivityNotFoundException from either call
        // propagates to the caller.
        openIntentChooser();
    }
}
