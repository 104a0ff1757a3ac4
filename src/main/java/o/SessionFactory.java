/*
 * Builds a feature-flags controller for one app id. It creates a FileUtils from the context and
 * config and passes it in with the id, the config and both managers.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.BaseAnalyticsManager;
import com.clevertap.android.sdk.BaseCallbackManager;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.featureFlags.CTFeatureFlagsController;
import com.clevertap.android.sdk.utils.FileUtils;

public class SessionFactory {
    public static CTFeatureFlagsController create(
            Context context,
            String appId,
            CleverTapInstanceConfig config,
            BaseCallbackManager sessionBuilder,
            BaseAnalyticsManager sessionStyle) {

        // A new FileUtils is created on every call, so controllers from separate calls never share
        // one.
        FileUtils connectionHolder = new FileUtils(context, config);

        return new CTFeatureFlagsController(
                appId,
                config,
                sessionBuilder,
                sessionStyle,
                connectionHolder);
    }
}
