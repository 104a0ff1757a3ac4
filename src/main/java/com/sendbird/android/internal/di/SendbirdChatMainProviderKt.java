/*
 * Supplies the default factories as method references to private static builders, each of which
 * checks its arguments for null and creates the concrete implementation. SendbirdChatMainProvider
 * falls back on these fields when its mask bits ask for defaults. createDb picks the storage type:
 * a plain database when the local cache config has no SQLCipher settings, or an encrypted one
 * built from the configured password and license code when it does.
 */
package com.sendbird.android.internal.di;

import com.sendbird.android.caching.SqlcipherConfig;
import com.sendbird.android.internal.caching.DB;
import com.sendbird.android.internal.caching.PlainDB;
import com.sendbird.android.internal.caching.SqlcipherDB;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.main.SessionInterface;
import com.sendbird.android.internal.network.RequestQueue;
import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.client.ApiClient;
import com.sendbird.android.internal.network.client.ApiClientImpl;
import com.sendbird.android.internal.network.client.CommandRouter;
import com.sendbird.android.internal.network.ws.WebSocketClient;
import com.sendbird.android.internal.network.ws.WebSocketClientImpl;
import com.sendbird.android.internal.stats.StatCollectorManager;
import com.sendbird.android.internal.utils.LineTimeLogger;
import com.sendbird.android.params.InitParams;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainProviderKt {
    /**
     * The method reference fills WebSocketClientProvider's single method; the null with mask 2
     * gives WebSocketClientImpl its default second parameter.
     */
    static final WebSocketClientProvider defaultWebSocketClientProvider = SendbirdChatMainProviderKt::createWebSocketClient;

    private static final WebSocketClient createWebSocketClient(SendbirdContext sendbirdContext) {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        return new WebSocketClientImpl(sendbirdContext, null, 2, null);
    }

    static final RequestQueueProvider defaultRequestQueueProvider = SendbirdChatMainProviderKt::createRequestQueue;

    private static final RequestQueue createRequestQueue(SendbirdContext sendbirdContext, CommandRouter commandRouter, SessionInterface sessionInterface) {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(commandRouter, "commandRouter");
        Intrinsics.checkNotNullParameter(sessionInterface, "sessionInterface");
        // Mask 24 is 8|16, so the fourth and fifth constructor parameters, passed as null, take
        // their defaults.
        return new RequestQueueImpl(sendbirdContext, commandRouter, sessionInterface, null, null, 24, null);
    }

    static final ApiClientProvider defaultApiClientProvider = SendbirdChatMainProviderKt::createApiClient;

    private static final ApiClient createApiClient(SendbirdContext sendbirdContext, String baseUrl, StatCollectorManager statCollectorManager) {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(statCollectorManager, "statsCollector");
        return new ApiClientImpl(sendbirdContext, baseUrl, statCollectorManager);
    }

    static final DBProvider defaultDbProvider = SendbirdChatMainProviderKt::createDb;

    /**
     * Example: with no SqlcipherConfig this logs and returns a PlainDB without loading any native
     * library; with one, it loads the native library and then builds a SqlcipherDB.
     */
    private static final DB createDb(InitParams initParams) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        SqlcipherConfig sqlCipherConfig = initParams.getLocalCacheConfig().getSqlCipherConfig();
        if (sqlCipherConfig == null) {
            Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db");
            return new PlainDB();
        }
        Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher");
        // The native library has to be loaded before SqlcipherDB is created; if the library is not
        // packaged with the app, System.loadLibrary throws UnsatisfiedLinkError.
        System.loadLibrary("sqlcipher");
        LineTimeLogger.INSTANCE.add$sendbird_release("scm2");
        return new SqlcipherDB(sqlCipherConfig.getPassword(), sqlCipherConfig.getLicenseCode());
    }
}
