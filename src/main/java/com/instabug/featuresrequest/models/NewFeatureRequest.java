/*
 * Holds one user's feature request for sending: who asks is fixed when it is built, while the
 * title and description are set afterwards, and toJson turns the whole into the request body the
 * service posts.
 */
package com.instabug.featuresrequest.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A feature the user asks for: its title and description, with who asks (name, email, push token). */
public class NewFeatureRequest {
    private final String userName;
    private final String userEmail;
    private final String pushToken;
    /**
     * Title and description stay null until set; org.json's put with a null value removes the key,
     * so an unset one is left out of the JSON.
     */
    private String title;
    private String description;

    public NewFeatureRequest(String userName, String userEmail, String pushToken) {
        this.userName = userName;
        this.userEmail = userEmail;
        this.pushToken = pushToken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("title", title)
                .put("description", description)
                .put("name", userName)
                .put("email", userEmail)
                .put("push_token", pushToken);
    }

    @Override
    public String toString() {
        // Shows only the title and description, leaving out the name, email and push token.
        return "NewFeatureRequest(title=" + title + ", description=" + description + ")";
    }
}
