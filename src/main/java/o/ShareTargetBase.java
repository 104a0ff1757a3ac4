package o;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * A share target: share() puts the script's content (title, subject, message and url) into a text
 * send intent, and openTarget() opens it in the target's app, or, where that app is not installed,
 * its share URL (the template's %s is the encoded message) or else its market page. A target that
 * names no app opens a chooser.
 */
public abstract class ShareTargetBase {
    protected final ReactApplicationContext reactContext;
    protected final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
    private String title;
    private String message = "";

    public ShareTargetBase(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public void share(ReadableMap content) throws ActivityNotFoundException {
        title = text(content, "title");
        String subject = text(content, "subject");
        String url = text(content, "url");
        String body = text(content, "message");
        message = body == null ? (url == null ? "" : url) : (url == null ? body : body + " " + url);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, message);
    }

    protected void openTarget() throws ActivityNotFoundException {
        String packageName = getPackageName();
        Intent target;
        if (packageName == null) {
            target = Intent.createChooser(intent, title);
        } else if (isInstalled(packageName)) {
            target = intent.setPackage(packageName);
        } else if (getShareUrlTemplate() != null) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getShareUrlTemplate(), Uri.encode(message))));
        } else if (getMarketUrl() != null) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUrl()));
        } else {
            throw new ActivityNotFoundException(packageName + " is not installed");
        }
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(target);
        } else {
            reactContext.startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            reactContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String text(ReadableMap content, String key) {
        return content.hasKey(key) && !content.isNull(key) ? content.getString(key) : null;
    }

    /** The target's web share URL, with %s for the message; null when it has none. */
    protected abstract String getShareUrlTemplate();

    /** The target app's market page; null when it has none. */
    protected abstract String getMarketUrl();

    /** The target app's package; null to let the user choose. */
    protected abstract String getPackageName();
}
