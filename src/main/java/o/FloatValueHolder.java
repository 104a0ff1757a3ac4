/*
 * Shows and dismisses one splash dialog that uses the launch_screen layout, kept in static fields
 * so any caller can close it. show records the activity weakly and, on the UI thread, builds a new
 * non-cancelable dialog with a fullscreen or splash style, applying the cutout setup only for
 * fullscreen. dismiss posts back to the UI thread, closes the dialog if it is showing and clears
 * the stored reference.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.WindowManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import com.app.dream11Pro.R;

public class FloatValueHolder {
    private static Dialog sDialog;
    /**
     * Held weakly so the static field does not keep the activity alive; dismiss falls back to it
     * when called with null.
     */
    private static WeakReference<Activity> sActivityRef;

    public static void show(final Activity activity, final boolean z) {
        show(activity, z ? R.style.SplashScreen_Fullscreen : R.style.SplashScreen_SplashTheme, z);
    }

    public static void show(Activity activity) {
        show(activity, false);
    }

    static void setDialog(Dialog dialog) {
        sDialog = dialog;
    }

    static Dialog getDialog() {
        return sDialog;
    }

    public static void dismiss(Activity activity) {
        // A null activity falls back to the last one given to show; if none was stored or it has
        // been collected, nothing happens.
        if (activity == null) {
            Reference<Activity> activityRef = sActivityRef;
            if (activityRef == null) {
                return;
            }
            activity = activityRef.get();
        }
        if (activity != null) {
            final Activity activity2 = activity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (FloatValueHolder.getDialog() != null && FloatValueHolder.getDialog().isShowing()) {
                        boolean isDestroyed = activity2.isDestroyed();
                        // Dismissing is skipped when the activity is finishing or destroyed, but
                        // the stored dialog is still cleared.
                        if (!activity2.isFinishing() && !isDestroyed) {
                            FloatValueHolder.getDialog().dismiss();
                        }
                        FloatValueHolder.setDialog(null);
                    }
                }
            });
        }
    }

    private static void applyCutoutMode(Dialog dialog) {
        // Runs only on API 28 and above, where layoutInDisplayCutoutMode is available, and only
        // when a window exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(512);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = 1;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    static void setupDialog(Dialog dialog) {
        applyCutoutMode(dialog);
    }

    public static void show(final Activity activity, final int i, final boolean z) {
        if (activity != null) {
            sActivityRef = new WeakReference<>(activity);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the Runnable because the activity may begin finishing before
                    // the posted code runs.
                    if (!activity.isFinishing()) {
                        FloatValueHolder.setDialog(new Dialog(activity, i));
                        FloatValueHolder.getDialog().setContentView(R.layout.launch_screen);
                        FloatValueHolder.getDialog().setCancelable(false);
                        if (z) {
                            FloatValueHolder.setupDialog(FloatValueHolder.getDialog());
                        }
                        if (!FloatValueHolder.getDialog().isShowing()) {
                            FloatValueHolder.getDialog().show();
                        }
                    }
                }
            });
        }
    }
}
