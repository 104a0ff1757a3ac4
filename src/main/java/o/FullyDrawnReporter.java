/*
 * Declares one accessor, getActivity(), which returns an Android Activity.
 */
package o;

import android.app.Activity;

public interface FullyDrawnReporter {
    Activity getActivity();
}
