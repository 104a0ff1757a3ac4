/*
 * Handles the outcome of the push token request. A failure is only logged, while a success logs
 * the response code and then runs the optional follow-up task.
 */
package com.instabug.library.user.handlepushtoken;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

public final class PushTokenCallback implements Request.Callbacks<RequestResponse, Throwable> {
    /**
     * May be null, and it runs only after a successful response.
     */
    final Runnable runnable;

    PushTokenCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFailed(Throwable exp) {
        InstabugSDKLogger.e("IBG-Core", "Push Notification Token failed to send " + exp.getMessage());
    }

    @Override
    public void onSucceeded(RequestResponse response) {
        InstabugSDKLogger.v("IBG-Core", "Push Notification Token Send successfully " + response.getResponseCode());
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
