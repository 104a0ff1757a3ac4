/*
 * Holds one process-wide region that starts as AUTO. setRegion replaces it and getRegion reads it,
 * both locking on the class. The environment is fixed to PROD, and isEnabled always returns true.
 */
package o;

import com.amazon.identity.auth.device.api.authorization.Region;
import core.Logger;
import unnamed.Environment2;

public abstract class RegionConfig {
    private static final String TAG = "cd";
    private static Region currentRegion;

    static {
        RegionConfig.currentRegion = Region.AUTO;
    }

    public static void setRegion(Region region0) {
        synchronized(RegionConfig.class) {
            RegionConfig.currentRegion = region0;
            Logger.log(TAG, "App Region overwritten : " + RegionConfig.currentRegion.toString());
        }
    }

    public static boolean isEnabled() {
        return true;
    }

    public static Environment2 getEnvironment() {
        return Environment2.PROD;
    }

    public static Region getRegion() {
        // Uses the same class monitor as setRegion, so a read sees the latest completed write.
        synchronized(RegionConfig.class) {
            return RegionConfig.currentRegion;
        }
    }

    public static void reset() {
    }
}
