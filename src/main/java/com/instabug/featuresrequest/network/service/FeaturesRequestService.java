/*
 * Posts a user's feature request to the feature requests endpoint under the app token, through one
 * shared instance. The request body is built from the request's JSON first; if that fails, the
 * caller's failure callback gets the JSONException and nothing is sent. On success the caller is
 * told Boolean.TRUE rather than the server's response, and a network failure is passed through as
 * it came.
 */
package com.instabug.featuresrequest.network.service;

import com.instabug.featuresrequest.models.NewFeatureRequest;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;

import org.json.JSONException;

/**
 * Sends the user's feature requests to the SDK's base address under the app token; the callback
 * gets true once the server took one, or the failure.
 */
public final class FeaturesRequestService {
    static final String FEATURE_REQUESTS_ENDPOINT = "/feature_reqs";
    private static final FeaturesRequestService INSTANCE = new FeaturesRequestService();
    private final NetworkManager network = new NetworkManager();

    private FeaturesRequestService() {
    }

    public static FeaturesRequestService getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sendNewFeatureRequest(NewFeatureRequest featureRequest, Request.Callbacks callbacks) {
        // Read once for each send and captured by the token provider below, so the request carries
        // the token as it stood when the send was asked for.
        String token = SettingsManager.getInstance().getAppToken();
        Request request;
        try {
            request = new Request.Builder()
                    .endpoint(FEATURE_REQUESTS_ENDPOINT)
                    .method(Request.POST)
                    .tokenProvider(() -> token)
                    .setRequestBodyJsonObject(featureRequest.toJson())
                    .build();
        } catch (JSONException e) {
            callbacks.onFailed(e);
            // Returning here keeps a request that failed to build from reaching the network.
            return;
        }
        network.doRequest("feature-requests", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                // The response itself is dropped; a caller learns only that the server took the
                // request.
                callbacks.onSucceeded(Boolean.TRUE);
            }

            @Override
            public void onFailed(Throwable error) {
                callbacks.onFailed(error);
            }
        });
    }
}
