/*
 * Builds the PUT request that updates the device details tied to one push token of the current
 * user. The constructor reads the token type and token from the push data and formats them,
 * together with the encoded user id, into the URL. The push data itself is not kept. Each call to
 * getRequestBody builds a fresh JSON body from the stored device info. The other request settings
 * use PutRequest's default implementations.
 */
package com.sendbird.android.internal.network.commands.api.user.pushtoken;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.user.PushData;
import com.sendbird.android.internal.user.PushDeviceInfo;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class UpdateDevicePushInfoRequest implements PutRequest {
    private final PushDeviceInfo pushDeviceInfo;
    private final User currentUser;
    private final String url;

    /**
     * Only pushData's token type and token are used, and they are fixed into the URL at this
     * point.
     */
    public UpdateDevicePushInfoRequest(PushData pushData, PushDeviceInfo pushDeviceInfo, User currentUser) {
        this.pushDeviceInfo = pushDeviceInfo;
        this.currentUser = currentUser;
        String urlTemplate = API.USERS_USERID_PUSH_UPDATE.publicUrl();
        Object[] args = new Object[3];
        // This depends on currentUser being assigned before this line; otherwise the URL would be
        // built from a null user.
        User user = getCurrentUser();
        args[0] = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        // Unlike the user id and the token, the token type goes into the URL as is and is not
        // URL-encoded.
        args[1] = pushData.getTokenType();
        args[2] = StringExtensionsKt.urlEncodeUtf8(pushData.getToken());
        // The argument order must match the template's placeholders: user id first, then token
        // type, then token.
        url = String.format(urlTemplate, Arrays.copyOf(args, 3));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return PutRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public final PushDeviceInfo getPushDeviceInfo() {
        return pushDeviceInfo;
    }

    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RequestBody getRequestBody() {
        // The body holds only device_manufacturer and device_os. The token and user travel in the
        // URL, not in the body.
        JsonObject object = new JsonObject();
        PushDeviceInfo pushDeviceInfo = this.pushDeviceInfo;
        object.addProperty("device_manufacturer", pushDeviceInfo.getManufacturer());
        object.addProperty("device_os", pushDeviceInfo.getOsVersion());
        // The JSON object is turned into an OkHttp request body by the project's extension
        // function.
        return JsonElementExtensionsKt.toRequestBody((JsonElement) object);
    }
}
