// Stand-in for CodePush (react-native-code-push, served by npm, not Maven): the over-the-air
// bundle updater, with only the members o.ReactBridge calls. No update is ever downloaded here,
// so the bundle is always the one shipped in the assets.
package o;

import android.content.Context;

public final class FontsContractCompat$Columns {
    private static FontsContractCompat$Columns currentInstance;

    public FontsContractCompat$Columns(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
        currentInstance = this;
    }

    /** The JS bundle to load: the shipped asset bundle, as no update is installed. */
    public static String Instrument() {
        if (currentInstance == null) {
            throw new IllegalStateException("A CodePush instance has not been created yet");
        }
        return "assets://index.android.bundle";
    }
}
