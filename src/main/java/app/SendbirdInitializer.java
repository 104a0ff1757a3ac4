/*
 * Starts Sendbird chat with settings read from remote config and the device's Android context, and
 * forwards the caller's callbacks to a result handler. The app id is a config string converted to
 * upper case. A config boolean turns local caching on or off. The cache gets a fixed size limit
 * and a clear order based on when message collections were last accessed.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.caching.CachedDataClearOrder;
import com.sendbird.android.caching.LocalCacheConfig;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.params.InitParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.AppService;
import shared.Device;

public final class SendbirdInitializer {
    private final AppService appService;
    /**
     * Despite its name, this holds the device and is used only to supply the Android context.
     */
    private final Device resourceStrings;

    public SendbirdInitializer(Device resourceStrings, AppService appService) {
        Intrinsics.checkParameterIsNotNull(resourceStrings, "device");
        Intrinsics.checkParameterIsNotNull(appService, "appService");
        this.resourceStrings = resourceStrings;
        this.appService = appService;
    }

    public final void init(Function0<Unit> callback, Function0<Unit> callback2) {
        String configProperty = this.appService.getConfig().getString(ConfigKeys.getConfigKey());
        // Throws if the config string is null, so a missing value stops here before Sendbird is
        // called.
        Intrinsics.checkExpressionValueIsNotNull(configProperty, "device.getConfigProperty…onfigKey(device.context))");
        // toUpperCase without a locale argument follows the default locale.
        String upperCase = configProperty.toUpperCase();
        Intrinsics.checkExpressionValueIsNotNull(upperCase, "this as java.lang.String).toUpperCase()");
        Context context = this.resourceStrings.getInfo();
        Intrinsics.checkExpressionValueIsNotNull(context, "device.context");
        boolean isEnabled = this.appService.getConfig().getBoolean("enable_sendbird_local_caching");
        InitParams initParams = new InitParams(upperCase, context, isEnabled, null, false, null, null, 120, null);
        LocalCacheConfig localCacheConfig = new LocalCacheConfig();
        // The limit is fixed at 150 rather than read from config.
        localCacheConfig.setMaxSize(150);
        localCacheConfig.setClearOrder(CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT);
        initParams.setLocalCacheConfig(localCacheConfig);
        // callback runs on success, callback2 on failure
        SendbirdChat.init(initParams, (InitResultHandler) new SendbirdInitCallback(callback2, callback));
    }
}
