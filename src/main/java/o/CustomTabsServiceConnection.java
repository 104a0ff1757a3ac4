/*
 * Static helpers for push data. They read the account and pid strings from a Bundle, returning ""
 * for a null bundle or a missing key. They also join a prefix and an event type with an
 * underscore, and convert between PushType constants and their names.
 */
package o;

import android.os.Bundle;

import com.clevertap.android.sdk.pushnotification.PushConstants;

import java.util.ArrayList;

public class CustomTabsServiceConnection {
    public static String getAccountId(Bundle bundle) {
        return bundle != null ? bundle.getString("wzrk_acct_id", "") : "";
    }

    public static String getPid(Bundle bundle) {
        return bundle != null ? bundle.getString("wzrk_pid", "") : "";
    }

    public static String join(String prefix, String eventType) {
        return prefix + "_" + eventType;

    }

    /**
     * Names come out in values() order, so toPushTypes(getPushTypeNames()) gives back values().
     */
    public static ArrayList<String> getPushTypeNames() {
        PushConstants.PushType[] pushTypes = PushConstants.PushType.values();
        ArrayList<String> typeNames = new ArrayList<>();

        for (PushConstants.PushType type : pushTypes) {
            typeNames.add(type.name());
        }

        return typeNames;
    }

    /**
     * A null or empty list gives an empty array. valueOf throws IllegalArgumentException for any
     * name that matches no constant exactly, including one that differs only in case.
     */
    public static PushConstants.PushType[] toPushTypes(ArrayList<String> typeNames) {
        if (typeNames == null || typeNames.isEmpty()) return new PushConstants.PushType[]{};

        PushConstants.PushType[] arr = new PushConstants.PushType[typeNames.size()];
        for (int i = 0; i < typeNames.size(); i++) {
            arr[i] = PushConstants.PushType.valueOf(typeNames.get(i));
        }

        return arr;
    }
}
