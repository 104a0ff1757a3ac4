/*
 * Stand-in for the PhonePe SDK's debug switch (not served; the SDK's obfuscated classes sit in
 * this package), with what o.RuntimeErrorReporter uses: the SDK counts as being in debug mode
 * when the app it was set up with (the object factory's context) is a debuggable build, so a
 * runtime error is reported and thrown there and only logged in a release build. The two level
 * arguments of the SDK's check choose nothing more here.
 */
package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import jmjou.jmjou_2;

public final class DebugMode {
    private DebugMode() {
    }

    public static boolean isActive(int level, int minimumLevel) {
        Context context = jmjou_2.CampaignStorageManager$storage$2;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
