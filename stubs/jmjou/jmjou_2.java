/*
 * Stand-in for the PhonePe SDK's object factory (not served; its classes ship obfuscated, under
 * this package name), with only what app.DeviceIdProvider reads: the application context the
 * factory was set up with (a static, under the SDK's field name) and its initialisation arguments
 * type. The SDK is never set up here, so the context stays null.
 */
package jmjou;

import android.content.Context;

public class jmjou_2 {
    public static Context CampaignStorageManager$storage$2;

    /** The arguments the factory hands to each component it initialises; no member is read. */
    public static class chmha {
    }
}
