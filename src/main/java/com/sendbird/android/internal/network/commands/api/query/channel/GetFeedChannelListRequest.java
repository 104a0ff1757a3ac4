/*
 * Describes a GET request for the current user's feed channel list, with all inputs fixed at
 * construction. The constructor stores the token, page limit, empty-channel flag and user, then
 * builds the endpoint URL from that user's id. getParams turns the stored fields into query
 * parameters, and most transport settings come from the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.query.channel;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetFeedChannelListRequest implements GetRequest {
    private final int limit;
    private final boolean includeEmpty;
    private final User currentUser;
    private final String token;
    private final String url;
    private final OkHttpType okHttpType;

    public GetFeedChannelListRequest(String token, int limit, boolean includeEmpty, User currentUser) {
        super();
        this.token = token;
        this.limit = limit;
        this.includeEmpty = includeEmpty;
        this.currentUser = currentUser;
        // currentUser must be assigned before this line because getCurrentUser reads that field.
        // The user id is URL-encoded and substituted into the endpoint pattern, and a null user
        // passes null to the encoder.
        String it = String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(), StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null));
        this.url = it;
        this.okHttpType = OkHttpType.DEFAULT;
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
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public OkHttpType getOkHttpType() {
        return this.okHttpType;
    }

    @Override
    public Map<String, String> getParams() {
        // A new LinkedHashMap on every call keeps keys in insertion order and gives each caller
        // its own map.
        Map<String, String> map = (Map<String, String>) new LinkedHashMap();
        Map<String, String> params = map;
        params.put("token", this.token);
        // The int is sent as decimal text, so a limit of 20 becomes "20".
        params.put("limit", String.valueOf(this.limit));
        // These four flags are always "true", whatever the constructor received.
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        params.put("show_member", "true");
        params.put("is_feed_channel", "true");
        // This is the only flag that depends on input: includeEmpty false sends "false".
        params.put("show_empty", String.valueOf(this.includeEmpty));
        params.put("order", GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.getValue());
        return map;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        // There are no list-valued parameters, so each call returns a fresh empty map.
        return (Map<String, Collection<String>>) new LinkedHashMap();
    }
}
