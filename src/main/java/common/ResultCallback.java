package common;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

/**
 * Callback for results, AppEnvironment.getResultCallback: an action on a user (a block) succeeded
 * with a message, failed, or changed the connection between the two users.
 */
public interface ResultCallback {
    void onSuccess(String message);

    void onError(RxApollo.ErrorFeatureResponse error);

    void onConnectionStatusUpdate(MyConnectionStatus status);
}
