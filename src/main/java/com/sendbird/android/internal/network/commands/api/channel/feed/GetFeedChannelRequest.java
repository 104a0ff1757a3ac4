/*
 * Describes a GET for one feed channel, fetched through the group-channel endpoint with the
 * channel URL encoded into the path. The isInternal flag decides which form of the endpoint URL is
 * used and whether logging is on. The query parameters are a fixed set: they ask for members and
 * for read and delivery receipts, and they mark the channel as a feed channel. Everything else
 * defers to GetRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed;
import kotlin.jvm.internal.Intrinsics;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import o.Checks;

public final class GetFeedChannelRequest implements GetRequest {

    private final String channelUrl;
    private final boolean isInternal;
    /**
     * Never assigned here, so isCurrentUserRequired reports false.
     */
    private boolean isCurrentUserRequired;
    private final boolean logEnabled;
    private final String url;

    public GetFeedChannelRequest(String channelUrl, boolean isInternal) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        this.channelUrl = channelUrl;
        this.isInternal = isInternal;
        // The same isInternal flag selects the endpoint variant. The channel URL is
        // percent-encoded so it fills the one path placeholder without adding segments.
        String urlFormat = API.GROUPCHANNELS_CHANNELURL.url(isInternal);
        Object[] args = new Object[1];
        args[0] = StringExtensionsKt.urlEncodeUtf8(channelUrl);
        String formattedUrl = String.format(urlFormat, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
        // Internal fetches run with logging off: isInternal true gives logEnabled false, and
        // isInternal false gives true.
        this.logEnabled = !isInternal;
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

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final boolean isInternal() {
        return this.isInternal;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getLogEnabled() {
        return this.logEnabled;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public Map<String, String> getParams() {
        // Each call returns a new map holding the same four string flags. is_feed_channel is the
        // only entry that ties this request to feeds, since the path itself is the group-channel
        // one.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        params.put("is_feed_channel", "true");
        return params;
    }
}
