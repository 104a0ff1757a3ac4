package com.app.dream11.model;

/** The signed-in user as the login call returns it: identity, tokens and first-run state. */
public class AuthResponse {
    private int userId;
    private String email;
    private String userType;
    private String teamName;
    private String firstName;
    private String accessToken;
    private String refreshToken;
    private boolean shouldShowOnboarding;

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getUserType() {
        return userType;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isShouldShowOnboarding() {
        return shouldShowOnboarding;
    }
}
