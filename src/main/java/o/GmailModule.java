/*
 * Shares content to one fixed Android package named by getPackage, with no web-link or store-link
 * fallback because both return null. open runs the base open with the request map, then always
 * shows the intent chooser.
 */
package o;

import android.content.ActivityNotFoundException;

import cl.json.social.SingleShareIntent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class GmailModule extends SingleShareIntent {
    public GmailModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    protected String getPackage() {
        return "com.google.android.gm";
    }

    @Override
    protected String getDefaultWebLink() {
        return null;
    }

    @Override
    protected String getPlayStoreLink() {
        return null;
    }

    @Override
    public void open(ReadableMap readableMap) throws ActivityNotFoundException {
        super.open(readableMap);
        this.openIntentChooser();
    }
}
