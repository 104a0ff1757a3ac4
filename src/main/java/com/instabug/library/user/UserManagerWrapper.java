package com.instabug.library.user;

import com.instabug.library.settings.SettingsManager;

/** The user the app identified to the SDK: their email and name (null while none is identified). */
public final class UserManagerWrapper {
    private UserManagerWrapper() {
    }

    public static String getUserEmail() {
        return SettingsManager.getInstance().getString("ib_user_email");
    }

    public static String getUserName() {
        return SettingsManager.getInstance().getString("ib_user_name");
    }

    public static void identifyUser(String email, String name) {
        SettingsManager.getInstance().putString("ib_user_email", email);
        SettingsManager.getInstance().putString("ib_user_name", name);
    }
}
