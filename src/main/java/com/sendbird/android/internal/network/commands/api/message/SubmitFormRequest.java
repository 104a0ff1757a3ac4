/*
 * Builds the POST that submits a form's answers for one message. The constructor chooses the
 * open-channel or group-channel submit-form URL, and getRequestBody wraps the form key and the
 * answer map in a single-entry "forms" array. The answer map is stored by reference and read only
 * when the body is built, so changes made to it after construction show up in the body.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class SubmitFormRequest
implements PostRequest {
    private final long messageId;
    private final String formKey;
    private final Map<String, String> answers;
    /**
     * Constant false, returned by isCurrentUserRequired in place of the PostRequest default.
     */
    private final boolean isCurrentUserRequired = false;
    private final String url;

    public SubmitFormRequest(ChannelType channelType, String channelUrl, long messageId, String formKey, Map<String, String> answers) {
        this.messageId = messageId;
        this.formKey = formKey;
        this.answers = answers;
        // Only ChannelType.OPEN selects the open-channel template; any other value, null included,
        // uses the group-channel one. Both templates take the encoded channel URL, then the
        // message id.
        String string = String.format(channelType == ChannelType.OPEN ? API.OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl() : API.GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
        this.url = string;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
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
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public RequestBody getRequestBody() {
        // The inner form object is built first. form_key holds the key (Gson's addProperty stores
        // a null string as JSON null), and data holds the answers as converted by toJsonObject.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("form_key", this.formKey);
        jsonObject.add("data", (JsonElement)JsonObjectExtensionsKt.toJsonObject(this.answers));
        // The form becomes the sole element of the "forms" array, giving
        // {"forms":[{"form_key":"k","data":{...}}]} for a key "k".
        JsonObject requestBody = new JsonObject();
        JsonArray forms = new JsonArray();
        forms.add((JsonElement)jsonObject);
        requestBody.add("forms", (JsonElement)forms);
        return JsonElementExtensionsKt.toRequestBody((JsonElement)requestBody);
    }
}
