/*
 * Sends a device push token to the backend as a POST to /push_token with the token as the
 * push_token parameter. It goes through the session network manager, with a PushTokenCallback that
 * runs the caller's task only on success.
 */
package com.instabug.library.user.handlepushtoken;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.sessionV3.di.SessionV3Locator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushTokenHandler {
    public static final Companion Companion = new Companion(null);

    private final Request buildPushTokenRequest(String pushToken) {
        return new Request.Builder()
                .method("POST")
                .endpoint("/push_token")
                .addParameter(new RequestParameter("push_token", pushToken))
                .build();
    }

    /**
     * The callback is created first so the caller's runnable, which may be null, is bound to this
     * one request.
     */
    public final void sendPushToken(String pushToken, Runnable runnable) {
        PushTokenCallback pushTokenCallback = new PushTokenCallback(runnable);
        Request buildPushTokenRequest = buildPushTokenRequest(pushToken);
        if (buildPushTokenRequest != null) {
            SessionV3Locator.Companion.getNetworkManager().doRequestOnSameThread(1, buildPushTokenRequest, pushTokenCallback);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
