/*
 * Fetches a user's attributes through a RequestExecutor and replaces the cached set with the
 * result. syncUserAttributes sends the request with callbacks. On success the returned list is
 * restamped by mapToUserAttributes with the user's uuid, an unsynced flag and type 1, then the
 * cache is cleared and refilled. On failure only an error is logged, and the cache keeps its
 * previous contents.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.model.UserAttribute;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.List;

class UserAttributesSyncer {
    private final RequestExecutor executor;
    private final UserAttributesCache cache;

    UserAttributesSyncer(RequestExecutor executor, UserAttributesCache cache) {
        this.executor = executor;
        this.cache = cache;
    }

    void syncUserAttributes(final String userUuid, final String etag) {
        // Only the etag reaches the request; userUuid is used solely to stamp the attributes that
        // come back.
        Request request = executor.createRequest(etag);
        executor.sendRequest(request, new Request.Callbacks<List, Throwable>() {
                    @Override
                    public void onSucceeded(List responseList) {
                        if (responseList != null) {
                            List userAttributeList = mapToUserAttributes(
                                    responseList, userUuid, false, 1
                            );
                            // Deleting before inserting makes the cache hold exactly the server's
                            // list, so an empty response empties it; a null response skips both
                            // steps and leaves the cache untouched.
                            cache.deleteAll();
                            cache.insertAll(userAttributeList);
                        }
                    }

                    @Override
                    public void onFailed(Throwable exception) {
                        InstabugSDKLogger.e("IBG-Core", "Syncing user attributes got error: " + exception.getMessage(), exception);
                    }
                }
        );
    }

    /**
     * Builds a new attribute from each element's builder, setting synced, uuid and type; every
     * element must be a UserAttribute or the loop throws ClassCastException.
     */
    List mapToUserAttributes(List userAttributeList, String userUuid, boolean isSynced, int type) {
        List mappedUserAttributes = new ArrayList();
        for (UserAttribute attribute : (List<UserAttribute>) userAttributeList) {
            UserAttribute mappedAttribute = attribute.toBuilder()
                    .synced(isSynced)
                    .uuid(userUuid)
                    .type(type)
                    .build();
            mappedUserAttributes.add(mappedAttribute);
        }
        return mappedUserAttributes;
    }
}
