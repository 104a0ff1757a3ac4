/*
 * Builds the GET request for member change logs across the current user's group channels. The
 * request starts either from a token or from a timestamp. The constructor puts the encoded user id
 * into the URL and stores one cursor parameter in an insertion-ordered map. getParams returns a
 * copy of that map, while the module-internal accessor hands out the live map so other code can
 * add entries before sending. The request always reports that it needs a current user.
 */
package com.sendbird.android.internal.network.commands.api.user;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class GetMemberChangeLogsRequest implements GetRequest {
    private final Either<String, Long> tokenOrTimestamp;
    private final User currentUser;
    private final String url;
    private final boolean isCurrentUserRequired;
    private final Map<String, String> mutableParams;

    /**
     * If tokenOrTimestamp is neither Left nor Right, neither branch runs and the request is sent
     * with no cursor parameter.
     */
    public GetMemberChangeLogsRequest(Either<String, Long> tokenOrTimestamp, User currentUser) {
        this.tokenOrTimestamp = tokenOrTimestamp;
        this.currentUser = currentUser;
        String urlTemplate = API.USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS.publicUrl();
        Object[] args = new Object[1];
        // getCurrentUser reads the field assigned just above, so that assignment must come first;
        // reversing the two would read null here.
        User user = getCurrentUser();
        args[0] = StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null);
        // The template's single argument is the encoded user id. Copying the one-element array
        // changes nothing.
        url = String.format(urlTemplate, Arrays.copyOf(args, 1));
        isCurrentUserRequired = true;
        // At most one entry is added here, but the map stays mutable so entries can be added later
        // through the accessor below.
        Map<String, String> map = new LinkedHashMap<>();
        // A token takes precedence as "token"; a timestamp is sent as "change_ts".
        if (tokenOrTimestamp instanceof Either.Left) {
            map.put("token", (String) ((Either.Left<?>) tokenOrTimestamp).getValue());
        } else if (tokenOrTimestamp instanceof Either.Right) {
            // The number is turned into a long and then into decimal text, so Right(1234L) becomes
            // change_ts=1234.
            map.put("change_ts", String.valueOf(((Number) ((Either.Right<?>) tokenOrTimestamp).getValue()).longValue()));
        }
        mutableParams = map;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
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

    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }

    /**
     * This returns the live map, so changes made here show up in later getParams results.
     */
    public final Map<String, String> getMutableParams$sendbird_release() {
        return mutableParams;
    }

    @Override
    public Map<String, String> getParams() {
        // toMap returns a new map, so callers of getParams cannot change the request's stored
        // parameters.
        return MapsKt.toMap(mutableParams);
    }
}
