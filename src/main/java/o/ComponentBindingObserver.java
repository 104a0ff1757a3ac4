/*
 * Lifecycle observer contract that also lets an implementation bind, unbind and refresh itself
 * against a specific Activity or Fragment.
 */
package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;

public interface ComponentBindingObserver extends DefaultLifecycleObserver {
    void bindActivity(Activity activity);

    void bindFragment(Fragment fragment);

    void unbindActivity(Activity activity);

    void unbindFragment(Fragment fragment);

    void refreshFragment(Fragment fragment);

    void refreshActivity(Activity activity);
}
