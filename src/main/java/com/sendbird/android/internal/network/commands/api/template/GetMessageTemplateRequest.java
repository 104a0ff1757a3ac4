/*
 * Describes a GET request that fetches one message template by its key. The constructor builds the
 * whole URL once, and that URL is the only per-instance state. Every other setting, query
 * parameters included, comes from the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.template;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

public final class GetMessageTemplateRequest implements GetRequest {
    /**
     * This field is never assigned, so it stays false and isCurrentUserRequired reports false.
     */
    private boolean isCurrentUserRequired;
    private final String url;

    public GetMessageTemplateRequest(String templateKey) {
        super();
        // The key is URL-encoded as UTF-8 and substituted into the template-id endpoint pattern.
        // The URL stays fixed for the life of the request.
        this.url = String.format(API.MESSAGETEMPLATES_TEMPLATEID.publicUrl(), StringExtensionsKt.urlEncodeUtf8(templateKey));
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
    public Map<String, String> getParams() {
        // The request adds no parameters of its own because the key travels in the path. The query
        // comes entirely from the interface default.
        return GetRequest.DefaultImpls.getParams(this);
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
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }
}
