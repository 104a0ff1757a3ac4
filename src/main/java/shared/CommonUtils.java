/*
 * Static helpers the screens call for the soft keyboard, the clipboard and message toasts, plus a
 * null-safe emptiness check. The keyboard helpers act only on an Activity context and target its
 * focused view. The toast helpers pass their arguments straight to Messages.
 */
package shared;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Collection;

import o.Messages;

/** The screens' small UI helpers: the keyboard, the clipboard and message toasts. */
public final class CommonUtils {

    /** The build is the Play Store's (the in-app update flow) unless it is the web install build. */
    public static final boolean isPlayStoreBuild = !BuildFlags.isWebInstallBuild;

    private CommonUtils() {
    }

    public static void hideKeyboard(Context context) {
        // A non-Activity context, such as the application context, has no window or focus, so
        // nothing is done.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so the keyboard can still
        // be hidden.
        if (focus == null) {
            focus = ((Activity) context).getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike hiding, there is no fallback here: without a focused view there is nothing for
        // the keyboard to type into, so the call does nothing.
        if (manager != null && focus != null) {
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Puts the text on the clipboard and says so with the toast text. */
    public static void copyToClipboard(Context context, String toastText, String text) {
        // A null context copies nothing and shows no toast.
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The toast text also serves as the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText(toastText, text));
            // The toast shows only after the clip was set, so the user is never told about a copy
            // that did not happen.
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, View view, String title, String message, boolean success) {
        Messages.show(context, view, title, message, success);
    }

    public static void showWarningToast(Context context, View view, String title, String message) {
        Messages.showWarning(context, view, title, message);
    }

    /**
     * Null and empty both give false. For example, an empty list gives false and a one-item list
     * gives true.
     */
    public static boolean isNotNullOrEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
