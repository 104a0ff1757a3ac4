package o;

import androidx.fragment.app.Fragment;

import java.util.List;

/** The fragment on top: the one resumed last among the SDK's active fragments. */
public class FragmentTracker {
    public static Fragment getCurrentFragment() {
        List<Fragment> fragments = SdkState.getInstance().getActiveFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
}
