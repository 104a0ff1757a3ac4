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
    private UserDetails userDetails;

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

    /** The user's details as the login call returns them; null when it sends none. */
    public UserDetails getUserDetails() {
        return userDetails;
    }

    /** The verification state and registration info of the signed-in user. */
    public static class UserDetails {
        private String verifiedStatus;
        private RegisteredUserInfo userInfo;

        public String getVerifiedStatus() {
            return verifiedStatus;
        }

        public RegisteredUserInfo getUserInfo() {
            return userInfo;
        }
    }
}
