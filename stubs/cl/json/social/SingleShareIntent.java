/*
 * Stand-in for react-native-share's SingleShareIntent (the npm package react-native-share, Java
 * package cl.json.social; served by npm as JavaScript and native code, not as a Maven artifact):
 * a share to one target app. Only the members its subclasses override or call. open builds a
 * plain-text send intent for the target's package from the options' "message" and "url"; when the
 * target's package is not installed it views the subclass's web link instead ({url} replaced by the
 * encoded "url"), or its store link when it gives no web link. openIntentChooser starts the intent
 * through the system chooser. The library's file shares are not here.
 */
package cl.json.social;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public abstract class SingleShareIntent {
    protected final ReactApplicationContext reactContext;
    protected Intent intent;

    public SingleShareIntent(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected abstract String getPackage();

    protected abstract String getDefaultWebLink();

    protected abstract String getPlayStoreLink();

    public void open(ReadableMap options) throws ActivityNotFoundException {
        StringBuilder text = new StringBuilder();
        for (String key : new String[] {"message", "url"}) {
            if (options.hasKey(key) && !options.isNull(key)) {
                text.append(text.length() == 0 ? "" : " ").append(options.getString(key));
            }
        }
        String link = isInstalled(getPackage()) ? null
                : getDefaultWebLink() != null ? getDefaultWebLink() : getPlayStoreLink();
        if (link != null) {
            String url = options.hasKey("url") && !options.isNull("url") ? options.getString("url") : "";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("{url}", Uri.encode(url))));
            return;
        }
        intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(getPackage())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
    }

    private boolean isInstalled(String packageName) {
        try {
            reactContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void openIntentChooser() throws ActivityNotFoundException {
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(chooser);
    }
}
