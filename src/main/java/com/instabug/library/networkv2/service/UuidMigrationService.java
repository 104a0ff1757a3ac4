/*
 * Sends a PUT request to /migrate_uuid asking the server to replace an old user UUID with a new
 * one, along with the current user name and email. A lazily created shared instance owns one
 * NetworkManager. migrateUUID builds the request, submits it, logs the outcome, and relays the
 * string body or the error to the caller's callbacks.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.user.UserManagerWrapper;
import com.instabug.library.util.InstabugSDKLogger;

public class UuidMigrationService {

    private static UuidMigrationService instance;
    private NetworkManager networkManager;

    private UuidMigrationService() {
        this.networkManager = new NetworkManager();
    }

    public static UuidMigrationService getInstance() {
        // Locking on the class makes concurrent first calls share a single instance.
        synchronized (UuidMigrationService.class) {
            if (instance == null) {
                instance = new UuidMigrationService();
            }
            return instance;
        }
    }

    public void migrateUUID(final String oldUuid, final String newUuid, final Request.Callbacks callbacks) {
        // If any argument is null the method returns without sending anything or invoking the
        // callbacks.
        if (oldUuid != null && newUuid != null && callbacks != null) {
            final Request request = buildMigrateRequest(oldUuid, newUuid);
            networkManager.doRequest("CORE", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
                @Override
                public void onSucceeded(RequestResponse requestResponse) {
                    // A success with a null response or null body is dropped: the caller's
                    // callbacks get neither onSucceeded nor onFailed.
                    if (requestResponse != null && requestResponse.getResponseBody() != null) {
                        InstabugSDKLogger.d("IBG-Core", "migrateUUID request Succeeded, Response code: " + requestResponse.getResponseCode());
                        InstabugSDKLogger.v("IBG-Core", "Response body: " + requestResponse.getResponseBody());
                        callbacks.onSucceeded((String)requestResponse.getResponseBody());
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    InstabugSDKLogger.e("IBG-Core", "migrateUUID request got error: " + error.getMessage(), error);
                    callbacks.onFailed(error);
                }
            });
        }
    }

    /**
     * Name and email are read from UserManagerWrapper each time this runs, so they reflect the
     * user when the request is built, not when the service was created.
     */
    Request buildMigrateRequest(final String oldUuid, final String newUuid) {
        return new Request.Builder()
                .hasUuid(false)
                .endpoint("/migrate_uuid")
                .method("PUT")
                .addParameter(new RequestParameter<>("old_uuid", oldUuid))
                .addParameter(new RequestParameter<>("new_uuid", newUuid))
                .addParameter(new RequestParameter<>("name", UserManagerWrapper.getUserName()))
                .addParameter(new RequestParameter<>("email", UserManagerWrapper.getUserEmail()))
                .build();
    }
}
