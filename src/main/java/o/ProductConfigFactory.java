/*
 * Builds a product config controller. The device id from DeviceInfo and a FileUtils made from the
 * context and config go into ProductConfigSettings. The same FileUtils instance is also handed to
 * the controller, so the settings and the controller share one file helper.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.CoreState;
import com.clevertap.android.sdk.product_config.CTProductConfigController;
import com.clevertap.android.sdk.product_config.ProductConfigSettings;
import com.clevertap.android.sdk.task.MainLooperHandler;
import com.clevertap.android.sdk.utils.FileUtils;

@Deprecated
public class ProductConfigFactory {
    @Deprecated
    public static CTProductConfigController create(
            Context context,
            DeviceInfo deviceInfo,
            CleverTapInstanceConfig config,
            CoreState coreState,
            LifecycleCallback activityLifecycleCallback,
            MainLooperHandler mainLooperHandler) {

        // Read once, when the controller is built; the settings receive this string, not the
        // DeviceInfo.
        String deviceId = deviceInfo.getDeviceId();

        FileUtils internalManager = new FileUtils(context, config);
        ProductConfigSettings internal = new ProductConfigSettings(
                deviceId,
                config,
                internalManager
        );

        return new CTProductConfigController(
                config,
                coreState,
                activityLifecycleCallback,
                mainLooperHandler,
                internal,
                internalManager);

    }
}
