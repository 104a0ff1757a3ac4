/*
 * Holds four factories (web socket client, request queue, API client, DB) and uses them to
 * assemble a SendbirdChatMain. provideSendbirdChatMain builds the shared parts in a fixed order: a
 * broadcaster, a network receiver on the platform connectivity service, a SendbirdContext that
 * wraps them, an event dispatcher, a command factory and a current-user manager. It then hands
 * these, together with the four factories, to the SendbirdChatMain constructor. The no-argument
 * constructor fills all four factories with the defaults from SendbirdChatMainProviderKt, and
 * equals treats two providers as equal when their four factories are equal.
 */
package com.sendbird.android.internal.di;

import android.net.ConnectivityManager;

import com.sendbird.android.internal.ApplicationStateHandler;
import com.sendbird.android.internal.Broadcaster;
import com.sendbird.android.internal.NetworkReceiver;
import com.sendbird.android.internal.Publisher;
import com.sendbird.android.internal.eventdispatcher.EventDispatcher;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.CommandFactory;
import com.sendbird.android.internal.network.commands.CommandFactoryImpl;
import com.sendbird.android.internal.user.CurrentUserManager;
import com.sendbird.android.params.InitParams;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainProvider {
    /**
     * Each argument is checked for null, so a null factory makes construction throw before any
     * field is set.
     */
    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dbProvider) {
        Intrinsics.checkNotNullParameter(webSocketClientProvider, "webSocketClientProvider");
        Intrinsics.checkNotNullParameter(requestQueueProvider, "requestQueueProvider");
        Intrinsics.checkNotNullParameter(apiClientProvider, "apiClientProvider");
        Intrinsics.checkNotNullParameter(dbProvider, "dbProvider");
        this.webSocketClientProvider = webSocketClientProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.apiClientProvider = apiClientProvider;
        this.dbProvider = dbProvider;
    }

    public final WebSocketClientProvider getWebSocketClientProvider$sendbird_release() {
        return this.webSocketClientProvider;
    }

    public final RequestQueueProvider getRequestQueueProvider$sendbird_release() {
        return this.requestQueueProvider;
    }

    public final ApiClientProvider getApiClientProvider$sendbird_release() {
        return this.apiClientProvider;
    }

    public final DBProvider getDbProvider$sendbird_release() {
        return this.dbProvider;
    }

    /**
     * Every call builds a fresh set of parts, so two calls give two independent SendbirdChatMain
     * instances that share only this provider's four factories.
     */
    public final SendbirdChatMain provideSendbirdChatMain$sendbird_release(InitParams initParams, ApplicationStateHandler applicationStateHandler) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        Intrinsics.checkNotNullParameter(applicationStateHandler, "applicationStateHandler");
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("a");
        // The same Broadcaster instance goes into the SendbirdContext as its Publisher and into
        // SendbirdChatMain directly, so both see one set of subscribers.
        Broadcaster broadcaster = new Broadcaster(true);
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("b");
        // The key is the string value of Context.CONNECTIVITY_SERVICE; if the system returns null,
        // the check on the next line throws before the cast.
        Object systemService = initParams.getContext().getSystemService("connectivity");
        Intrinsics.checkNotNullExpressionValue(systemService, "initParams.context.getSy\u2026ext.CONNECTIVITY_SERVICE)");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("c");
        // The null together with mask 2 lets NetworkReceiver use its default for its second
        // parameter.
        NetworkReceiver networkReceiver = new NetworkReceiver(connectivityManager, null, 2, null);
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("d");
        // isActive is read once here, so the context starts with the application state as of this
        // call.
        SendbirdContext sendbirdContext = new SendbirdContext(initParams, networkReceiver, (Publisher) broadcaster, applicationStateHandler.isActive$sendbird_release());
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("e");
        // This one dispatcher is shared by the command factory, the current-user manager and
        // SendbirdChatMain, which ties their events to a single channel.
        EventDispatcher eventDispatcher = new EventDispatcher();
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("f");
        CommandFactoryImpl commandFactory = new CommandFactoryImpl(sendbirdContext, eventDispatcher);
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("g");
        // Mask 8 (bit 3) makes the fourth argument, passed as null, take its default.
        CurrentUserManager currentUserManager = new CurrentUserManager(initParams.getContext(), sendbirdContext, eventDispatcher, null, 8, null);
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("h");
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("scm_main_create");
        String appId = initParams.getAppId();
        RequestQueueProvider requestQueueProvider = this.requestQueueProvider;
        ApiClientProvider apiClientProvider = this.apiClientProvider;
        WebSocketClientProvider webSocketClientProvider = this.webSocketClientProvider;
        DBProvider dBProvider = this.dbProvider;
        // Mask 4096 is 1 << 12, so the thirteenth argument, passed as null, takes its default; the
        // other twelve are given explicitly.
        SendbirdChatMain sendbirdChatMain = new SendbirdChatMain(appId, applicationStateHandler, networkReceiver, broadcaster, sendbirdContext, eventDispatcher, currentUserManager, (CommandFactory) commandFactory, requestQueueProvider, apiClientProvider, webSocketClientProvider, dBProvider, null, 4096, null);
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("scm_main_create_done");
        com.sendbird.android.internal.utils.LineTimeLogger.INSTANCE.add$sendbird_release("i");
        return sendbirdChatMain;
    }

    /**
     * Intrinsics.areEqual compares with equals() and accepts nulls, so the fields are compared by
     * value rather than by identity.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendbirdChatMainProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webSocketClientProvider, ((SendbirdChatMainProvider) obj).webSocketClientProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestQueueProvider, ((SendbirdChatMainProvider) obj).requestQueueProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiClientProvider, ((SendbirdChatMainProvider) obj).apiClientProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dbProvider, ((SendbirdChatMainProvider) obj).dbProvider)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is built from three of the fields that equals compares, so objects that are equal
     * under equals still get equal hashes.
     */
    public int hashCode() {
        return (((this.webSocketClientProvider.hashCode() * 31) + this.requestQueueProvider.hashCode()) * 31) + this.apiClientProvider.hashCode();
    }

    // Each set bit in the mask replaces the matching argument with its default provider.
    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dBProvider, int i, DefaultConstructorMarker marker) {
        // Example: mask 15 is 1|2|4|8, so all four arguments are replaced; mask 5 would replace
        // only the web socket and API client providers.
        this((i & 1) != 0 ? SendbirdChatMainProviderKt.defaultWebSocketClientProvider : webSocketClientProvider, (i & 2) != 0 ? SendbirdChatMainProviderKt.defaultRequestQueueProvider : requestQueueProvider, (i & 4) != 0 ? SendbirdChatMainProviderKt.defaultApiClientProvider : apiClientProvider, (i & 8) != 0 ? SendbirdChatMainProviderKt.defaultDbProvider : dBProvider);
    }

    public SendbirdChatMainProvider() {
        // Passing 15 means the four nulls are never used, so the null checks in the main
        // constructor always pass.
        this(null, null, null, null, 15, null);
    }

    private final WebSocketClientProvider webSocketClientProvider;

    private final RequestQueueProvider requestQueueProvider;

    private final ApiClientProvider apiClientProvider;

    private final DBProvider dbProvider;
}
