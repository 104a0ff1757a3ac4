/*
 * Dismisses the dialog fragment registered under a tag in an activity's fragment manager and
 * reports the outcome through a React Native Promise, rejecting instead of throwing on every
 * failure path.
 */
package o;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.Promise;

public class DialogHelper {
    public static void dismissDialog(FragmentActivity fragmentActivity, String str, Promise promise) {
        DialogFragment dialogFragment;
        // Without an activity there is no fragment manager, so the promise is rejected with code
        // E_NO_ACTIVITY and the tag in the message.
        if (fragmentActivity == null) {
            promise.reject("E_NO_ACTIVITY", "Tried to close a " + str + " dialog while not attached to an Activity");
            return;
        }
        try {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(str);
            if (fragmentByTag != null) {
                // A fragment under this tag that is not a DialogFragment makes the cast throw
                // ClassCastException, which the catch below turns into a rejection.
                dialogFragment = (DialogFragment) fragmentByTag;
            } else {
                dialogFragment = null;
            }
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            // Resolves true when a fragment with the tag was found and dismissed, false when none
            // was; no open dialog is not an error.
            promise.resolve(Boolean.valueOf(fragmentByTag != null));
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
