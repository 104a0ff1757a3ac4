package o;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

/** The fragment on top: the one resumed last among the SDK's active fragments. */
public class FragmentTracker {
    public static Fragment getCurrentFragment() {
        List<Fragment> fragments = SdkState.getInstance().getActiveFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** How far the activity's content starts below the window's top (status and action bars), in pixels. */
    public static int getTopOffset(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) return 0;
        int[] location = new int[2];
        content.getLocationInWindow(location);
        return location[1];
    }
}
