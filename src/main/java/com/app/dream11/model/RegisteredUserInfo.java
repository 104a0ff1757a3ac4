/*
 * Read-only holder of the user's registration fields. No constructor or setter is shown, so each
 * getter returns whatever was put into its private field from outside, or null (false for
 * mobileVerified) when nothing was.
 */
package com.app.dream11.model;

/** The signed-in user's registration info as the login call returns it, which the app keeps and reports. */
public class RegisteredUserInfo {
    private String userFullName;
    private String userSegment;
    private String mobileNum;
    /**
     * A boolean field, so it reads false until something sets it.
     */
    private boolean mobileVerified;
    private String shortRefCode;
    private String utmSource;
    private String utmRef;
    private String teamName;

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserSegment() {
        return userSegment;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public String getShortRefCode() {
        return shortRefCode;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmRef() {
        return utmRef;
    }

    public String getTeamName() {
        return teamName;
    }
}
