/*
 * Builds the GET request that fetches the UI kit configuration for an app. The app id is the only
 * input. The constructor fixes both the URL and a single app_id query parameter, and the getters
 * return them unchanged. The other request settings fall back to GetRequest's default
 * implementations.
 */
package com.sendbird.android.internal.network.commands.api.uikit;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GetUIKitConfigurationRequest implements GetRequest {
    private boolean isCurrentUserRequired;
    private final String appId;
    private final String url;
    private final Map<String, String> params;

    public GetUIKitConfigurationRequest(String appId) {
        this.appId = appId;
        // The endpoint URL is used as given, with no String.format step, so no user id or other
        // value is placed into the path.
        url = API.SDK_UIKIT_CONFIGURATION.publicUrl();
        String encodedAppId = StringExtensionsKt.urlEncodeUtf8(appId);
        // Falls back to the raw app id when encoding yields nothing.
        params = MapsKt.mapOf(TuplesKt.to("app_id",
                encodedAppId != null ? encodedAppId : appId));
    }

    @Override
    public boolean getAutoRefreshSession() {
        // Java reaches Kotlin interface defaults through DefaultImpls, so each override that calls
        // DefaultImpls keeps the shared GetRequest behaviour for that setting.
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        // No user is stored here, which fits a URL that has no user segment.
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public final String getAppId() {
        return appId;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getParams() {
        // The same map built in the constructor is returned on every call.
        return params;
    }
}
