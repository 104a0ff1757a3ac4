/*
 * Static helpers for the user-attributes endpoint. They turn a key/value map into a list of
 * attribute objects and parse a response body into a UserAttributes object. They substitute an
 * empty JSON object when a response or its body is null, and build the GET request that fetches
 * one user's attributes by uuid.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.model.UserAttribute;
import com.instabug.library.model.UserAttributes;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

abstract class UserAttributesRequestHelper {

    /**
     * Builds one attribute per entry in the map's iteration order; an empty map gives an empty
     * list, while a null map throws NullPointerException.
     */
    static List toUserAttributeList(Map<String, String> attributes) {
        List userAttributeList = new ArrayList();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            userAttributeList.add(new UserAttribute.UserAttributeBuilder(entry.getKey(), entry.getValue()).build());
        }
        return userAttributeList;
    }

    static UserAttributes parseUserAttributes(String responseBodyJson) throws JSONException {
        UserAttributes mUserAttributes = new UserAttributes();
        mUserAttributes.fromJson(responseBodyJson);
        return mUserAttributes;

    }


    /**
     * Falls back to "{}" so the caller always receives a JSON object text instead of null; a
     * non-String body would throw ClassCastException at the cast.
     */
    static String getResponseBodyOrEmpty(RequestResponse response) {
        if (response != null && response.getResponseBody() != null) {
            return (String) response.getResponseBody();
        } else {
            return "{}";
        }
    }


    public static Request buildFetchRequest(String uuid, String etag) {

        Request.Builder fetchUserAttributesRequest = new Request.Builder()
                .endpoint("/users/attributes")
                .type(1)
                .method("GET")
                .addParameter(new RequestParameter<>("uuid", uuid));

        // The If-Match header is added only when an etag is known; with a null etag the request
        // carries just the uuid parameter.
        if (etag != null) {
            fetchUserAttributesRequest.addHeader(
                    new RequestParameter<>("If-Match", etag)
            );
        }
        return fetchUserAttributesRequest.build();
    }
}
