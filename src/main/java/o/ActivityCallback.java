/*
 * Callback contract that receives an Activity together with its tooltip companion object.
 */
package o;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity, TooltipActivityCompanion tooltipActivityCompanion);
}
