/*
 * Adds a fragment into an activity's container view with a left-slide enter and exit animation. It
 * tags the fragment with its simple class name so it can be found later by that tag.
 */
package o;

import androidx.fragment.app.FragmentTransaction;

import com.app.dream11Pro.R;
import droidninja.filepicker.fragments.BaseFragment;

public class FragmentLauncher {
    public static void addFragment(androidx.appcompat.app.AppCompatActivity activity, int containerViewId, BaseFragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        /*here slide_left_in slide_left_out denote the left slide animation*/
        transaction.add(containerViewId, fragment, fragment.getClass().getSimpleName());
        // commit schedules the transaction to run later; it does not run at once.
        transaction.commit();
    }
}
