/*
 * Keeps a small cache of bank page configurations in a private SharedPreferences file (mode 0 is
 * MODE_PRIVATE). The cache is a Gson-serialized list under "configList", plus the most recently
 * chosen entry under "config". saveConfig does one of two things: if no response JSON is given, it
 * selects a cached entry by key; otherwise it parses the response, tags its config with the key
 * and merges it into the list. findConfig reads the same list and maps a three-part identifier to
 * a stored key. Both methods catch every exception, then print and log it instead of throwing.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class BankConfigStore {
    /**
     * str is the raw response JSON or empty, and str2 is the key. When str is empty, the first
     * entry in configList whose key equals str2 is copied to "config". Nothing is written if the
     * list is empty or no entry matches.
     */
    public static void saveConfig(Context context, String str, String str2) {
        SharedPreferences sharedPreferences;
        Exception exception;
        try {
            sharedPreferences = context.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.NEW_PREFERENCE_FILE_KEY", 0);
            String string = sharedPreferences.getString("configList", "");
            Gson gson = new Gson();
            BankPageConfigs tomode;
            SharedPreferences.Editor edit;
            if (TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(string)) {
                    BankPageConfigs tomode2 = gson.fromJson(string, BankPageConfigs.class);
                    if (tomode2 != null) {
                        for (int i = 0; i < tomode2.getConfigs().size(); i++) {
                            BankPageConfig getphysicalheight = (BankPageConfig) tomode2.getConfigs().get(i);
                            String key = getphysicalheight.getKey();
                            if (key.equals(str2)) {
                                edit = sharedPreferences.edit();
                                edit.putString("config", new Gson().toJson(getphysicalheight));
                                edit.apply();
                                break;
                            }
                        }
                    }
                }
            } else {
                BankConfigResponse getphysicalwidth = gson.fromJson(str, BankConfigResponse.class);
                // Nothing is written when the response fails to parse, has no status code or
                // message, or has status 403.
                if (!(getphysicalwidth == null || getphysicalwidth.getStatusCode() == null || TextUtils.isEmpty(getphysicalwidth.getMessage()) || getphysicalwidth.getStatusCode().intValue() == 403)) {
                    // A message containing this text also leaves both preferences untouched.
                    if (getphysicalwidth.getMessage().contains("Bank name is not supported")) {
                        return;
                    }
                    if (getphysicalwidth.getConfig() != null) {
                        // The key is set before the merge, so it ends up both in the list entry
                        // and in "config".
                        getphysicalwidth.getConfig().setKey(str2);
                    }
                    // With no stored list, a new list holding only this config is created.
                    if (TextUtils.isEmpty(string)) {
                        tomode = new BankPageConfigs();
                        tomode.getConfigs().add(getphysicalwidth.getConfig());
                    } else {
                        tomode = gson.fromJson(string, BankPageConfigs.class);
                        if (tomode != null) {
                            int i2 = -1;
                            for (int i3 = 0; i3 < tomode.getConfigs().size(); i3++) {
                                BankPageConfig getphysicalheight2 = (BankPageConfig) tomode.getConfigs().get(i3);
                                // Entries are matched with equals, so the entry found depends on
                                // how BankPageConfig defines equality.
                                if (getphysicalwidth.getConfig().equals(getphysicalheight2)) {
                                    i2 = i3;
                                    break;
                                }
                            }
                            // Replace a matching entry, append while fewer than five, else drop the last and insert at the front.
                            if (i2 != -1) {
                                tomode.getConfigs().set(i2, getphysicalwidth.getConfig());
                            } else if (tomode.getConfigs().size() < 5) {
                                tomode.getConfigs().add(getphysicalwidth.getConfig());
                            } else {
                                // Example: with [A,B,C,D,E] stored and a new F matching none of
                                // them, E is removed and F is inserted at index 0, giving
                                // [F,A,B,C,D]. With [A,B,C] stored, F is appended, giving
                                // [A,B,C,F].
                                tomode.getConfigs().remove(tomode.getConfigs().size() - 1);
                                tomode.getConfigs().add(0, getphysicalwidth.getConfig());
                            }
                        }
                    }
                    // Both keys go through one editor. apply updates the in-memory preferences at
                    // once and writes to disk in the background.
                    edit = sharedPreferences.edit();
                    edit.putString("configList", new Gson().toJson(tomode));
                    edit.putString("config", new Gson().toJson(getphysicalwidth.getConfig()));
                    edit.apply();
                }
            }
        } catch (Exception exception2) {
            exception = exception2;
            exception.printStackTrace();
            ExceptionLog.logException("EXCEPTION", exception);
        }
    }

    /**
     * Returns the key of the first stored entry whose toString equals str + str2 + str3. For
     * example, "ab", "c" and "d" match an entry whose toString is "abcd". Returns an empty string
     * when there is no list, the list parses to null, nothing matches, or an exception occurs.
     */
    public static String findConfig(Context context, String str, String str2, String str3) {
        String str4 = "";
        try {
            String string = context.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.NEW_PREFERENCE_FILE_KEY", 0).getString("configList", str4);
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(string)) {
                BankPageConfigs tomode = gson.fromJson(string, BankPageConfigs.class);
                if (tomode != null) {
                    for (int i = 0; i < tomode.getConfigs().size(); i++) {
                        BankPageConfig getphysicalheight = (BankPageConfig) tomode.getConfigs().get(i);
                        if ((str + str2 + str3).equals(getphysicalheight.toString())) {
                            return getphysicalheight.getKey();
                        }
                    }
                } else {
                    return "";
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            ExceptionLog.logException("EXCEPTION", exception);
        }
        return str4;
    }
}
