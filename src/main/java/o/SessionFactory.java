package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public class SessionFactory {
    public static Session create(
            Context context,
            String appId,
            CleverTapInstanceConfig config,
            SessionBuilder sessionBuilder,
            SessionStyle sessionStyle) {

        // Every call builds a new ConnectionHolder, so sessions made here never share one.
        ConnectionHolder connectionHolder = new ConnectionHolder(context, config);

        return new Session(
                appId,
                config,
                sessionBuilder,
                sessionStyle,
                connectionHolder);
    }
}
