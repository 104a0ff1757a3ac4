/*
 * Describes a GET request for a channel's pinned messages and picks the endpoint by channel type.
 * The constructor stores the paging token, limit, payload options and poll flag, and it fixes the
 * URL. getParams later emits only the options that were supplied, so absent values never reach the
 * query string. Other transport settings come from the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.query.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.common.MessagePayloadParams;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetPinnedMessageListRequest implements GetRequest {
    /**
     * This field is never assigned in this class, so it keeps Java's default false, which
     * isCurrentUserRequired returns.
     */
    private boolean isCurrentUserRequired;
    private final String url;
    private final String channelUrl;
    private final String token;
    private final Integer limit;
    private final MessagePayloadParams messagePayloadParams;
    private final Boolean includePollDetails;

    public GetPinnedMessageListRequest(ChannelType channelType, String channelUrl,
                                String token, Integer limit, MessagePayloadParams messagePayloadParams,
                                Boolean includePollDetails) {
        super();
        this.channelUrl = channelUrl;
        this.token = token;
        this.limit = limit;
        this.messagePayloadParams = messagePayloadParams;
        this.includePollDetails = includePollDetails;
        // Only ChannelType.OPEN selects the open-channel endpoint. Every other value, null
        // included, falls through to the group-channel pattern. In both cases the channel URL is
        // URL-encoded into the pattern.
        this.url = channelType == ChannelType.OPEN ?
                String.format(API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), StringExtensionsKt.urlEncodeUtf8(channelUrl)) :
                String.format(API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), StringExtensionsKt.urlEncodeUtf8(channelUrl));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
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

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();

        // token must be non-null here because length() is called on it. An empty token is left out
        // of the query.
        if (token.length() > 0) {
            params.put("token", token);
        }

        // A null limit is passed on as null rather than the text "null", and putIfNonNull handles
        // that case. A limit of 15 becomes "15".
        CollectionExtensionsKt.putIfNonNull(params, "limit", limit != null ? limit.toString() : null);
        if (messagePayloadParams != null) {
            // Payload options are merged into the same map after token and limit, so they follow
            // those keys in insertion order.
            CollectionExtensionsKt.put(params, messagePayloadParams);
        }
        if (includePollDetails != null) {
            // This parameter is added only when the caller chose a value, and it is sent as "true"
            // or "false".
            params.put("include_poll_details", String.valueOf(includePollDetails));
        }

        return params;
    }
}
