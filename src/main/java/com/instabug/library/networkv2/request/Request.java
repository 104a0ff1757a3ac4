package com.instabug.library.networkv2.request;

import com.instabug.library.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request of the SDK to its server: an endpoint under the base address the settings hold
 * (or a full url), a method, parameters (query parameters for GET, the JSON body otherwise),
 * headers and the app token it is sent under.
 */
public class Request {
    public static final String GET = "GET";
    public static final String POST = "POST";

    /** The header that carries the app token. */
    public static final String APP_TOKEN_HEADER = "IBG-APP-TOKEN";

    private final String endpoint;
    private final String url;
    private final String method;
    private final int type;
    private final boolean hasUuid;
    private final List<RequestParameter> parameters;
    private final List<RequestParameter> headers;
    private final AppTokenProvider tokenProvider;
    private final JSONObject bodyJson;

    private Request(Builder builder) {
        endpoint = builder.endpoint;
        url = builder.url;
        method = builder.method;
        type = builder.type;
        hasUuid = builder.hasUuid;
        parameters = Collections.unmodifiableList(new ArrayList<>(builder.parameters));
        headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        tokenProvider = builder.tokenProvider;
        bodyJson = builder.bodyJson;
    }

    /** The full address: the url when one was given, else the settings' base address and the endpoint; null with neither. */
    public String getRequestUrl() {
        if (url != null) {
            return url;
        }
        String baseUrl = SettingsManager.getInstance().getBaseUrl();
        if (baseUrl == null || endpoint == null) {
            return null;
        }
        return baseUrl.endsWith("/") && endpoint.startsWith("/") ? baseUrl + endpoint.substring(1) : baseUrl + endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRequestMethod() {
        return method;
    }

    public int getType() {
        return type;
    }

    public boolean hasUuid() {
        return hasUuid;
    }

    public List<RequestParameter> getRequestParameters() {
        return parameters;
    }

    public List<RequestParameter> getHeaders() {
        return headers;
    }

    /** The token the request goes under: its own provider's, else the one the SDK was started with. */
    public String getAppToken() {
        return tokenProvider != null ? tokenProvider.getAppToken() : SettingsManager.getInstance().getAppToken();
    }

    /** The body: the given JSON object with the parameters put in it. */
    public String getRequestBody() throws JSONException {
        JSONObject body = bodyJson != null ? new JSONObject(bodyJson.toString()) : new JSONObject();
        for (RequestParameter parameter : parameters) {
            body.put(parameter.getKey(), parameter.getValue());
        }
        return body.toString();
    }

    /** The outcome of a request: onSucceeded with its response, or onFailed with its error. */
    public interface Callbacks<T, K> {
        void onSucceeded(T response);

        void onFailed(K error);
    }

    public static class Builder {
        private String endpoint;
        private String url;
        private String method = GET;
        private int type;
        private boolean hasUuid = true;
        private final List<RequestParameter> parameters = new ArrayList<>();
        private final List<RequestParameter> headers = new ArrayList<>();
        private AppTokenProvider tokenProvider;
        private JSONObject bodyJson;

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder hasUuid(boolean hasUuid) {
            this.hasUuid = hasUuid;
            return this;
        }

        public Builder addParameter(RequestParameter parameter) {
            parameters.add(parameter);
            return this;
        }

        public Builder addHeader(RequestParameter header) {
            headers.add(header);
            return this;
        }

        public Builder tokenProvider(AppTokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public Builder setRequestBodyJsonObject(JSONObject bodyJson) {
            this.bodyJson = bodyJson;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
