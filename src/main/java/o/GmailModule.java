package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Share target for the app with this package name. No data string or MIME type is given.
 */
public class GmailModule extends AppShareModule {
    public GmailModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    protected String getPackageName() {
        return "com.google.android.gm";
    }

    @Override
    protected String getDataString() {
        return null;
    }

    @Override
    protected String getMimeType() {
        return null;
    }

    @Override
    public void open(ReadableMap readableMap) throws ActivityNotFoundException {
        super.open(readableMap);
        this.launch();
    }
}
