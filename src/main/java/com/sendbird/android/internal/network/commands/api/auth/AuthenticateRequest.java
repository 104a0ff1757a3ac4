/*
 * Builds the POST call that logs a user in. The constructor percent-encodes the user id into the
 * login endpoint path. The network layer later reads getUrl, getCustomHeader and getRequestBody to
 * send it. The access token travels only as a header. The app id, session-expiry flag, requested
 * services, local-cache flag and extra-data selector go into a JSON body. Other flags the
 * interface declares come either from PostRequest.DefaultImpls or from fields this class never
 * assigns, so those fields stay false.
 */
package com.sendbird.android.internal.network.commands.api.auth;
import kotlin.jvm.internal.Intrinsics;

import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import o.Checks;

public final class AuthenticateRequest implements PostRequest {

    /**
     * May be null or empty; in either case getCustomHeader sends no Access-Token header.
     */
    private final String accessToken;
    /**
     * This field and the other three non-final booleans are read by their getters but assigned
     * nowhere here, so each reports false.
     */
    private boolean autoRefreshSession;
    private final String appId;
    private final boolean expiringSession;
    private final String includeExtraData;
    private boolean isCurrentUserRequired;
    private boolean isSessionKeyRequired;
    private final List<Service> services;
    private final String url;
    private final boolean useLocalCache;
    private boolean waitUntilConnected;

    /**
     * userId is required but not kept, since it only shapes the URL. accessToken is the one string
     * parameter not checked for null.
     */
    public AuthenticateRequest(
        String userId,
        String appId,
        String accessToken,
        boolean expiringSession,
        List<? extends Service> services,
        boolean useLocalCache,
        String includeExtraData) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(includeExtraData, "includeExtraData");
        this.appId = appId;
        this.accessToken = accessToken;
        this.expiringSession = expiringSession;
        // The caller's list is stored as given, so getRequestBody reads whatever it holds at the
        // time of the call.
        this.services = (List<Service>) services;
        this.useLocalCache = useLocalCache;
        this.includeExtraData = includeExtraData;
        String urlFormat = API.USERS_USERID_LOGIN.publicUrl();
        Object[] args = new Object[1];
        // The user id is percent-encoded before substitution, so characters such as slashes or
        // spaces stay inside the one path segment.
        args[0] = StringExtensionsKt.urlEncodeUtf8(userId);
        // Fills the single placeholder of the login URL template with the encoded user id.
        String formattedUrl = String.format(urlFormat, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("expiring_session", Boolean.valueOf(this.expiringSession));
        // Presizes the list to the number of services, then maps each Service to its wire value,
        // keeping list order.
        Collection<Object> serviceValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.services, 10));
        for (Service service : this.services) {
            serviceValues.add(service.getValue());
        }
        // The services array goes through addIfNotEmpty rather than addProperty, the helper this
        // code uses for optional collections.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "services", serviceValues);
        // This constant true flag, like uikit_config below, is sent on every login whatever the
        // constructor received.
        jsonObject.addProperty("include_logi", Boolean.TRUE);
        jsonObject.addProperty("include_extra_data", this.includeExtraData);
        jsonObject.addProperty("uikit_config", Boolean.TRUE);
        jsonObject.addProperty("use_local_cache", Boolean.valueOf(this.useLocalCache));
        jsonObject.addProperty("app_id", this.appId);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        Map<String, String> headers = new LinkedHashMap<>();
        String accessToken = this.accessToken;
        // Null and empty are treated alike. For example, accessToken "" yields an empty map, while
        // "abc" yields one entry, Access-Token=abc.
        if (!(accessToken == null || accessToken.length() == 0)) {
            headers.put("Access-Token", this.accessToken);
        }
        return headers;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return this.isSessionKeyRequired;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return this.autoRefreshSession;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return this.waitUntilConnected;
    }
}
