package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogger extends AnalyticsService {
    public EventLogger(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(uiListener, "uiListener");
        Intrinsics.checkNotNullParameter(device, "device");
        new Gson();
    }

    @Override
    public <T> EventStream<T> emptyStream() {
        EventStream<T> stream = EventStream.empty();
        Intrinsics.checkNotNullExpressionValue(stream, "empty()");
        return stream;
    }

    @Override
    public boolean trackEvent(NewEvents newEvents) {
        try {
            // Events reach AnalyticsUtils only when the config info flag is true. Null events are
            // ignored.
            if (Booleans.isTrue(config.getInfo())) {
                if (newEvents != null) {
                    AnalyticsUtils utils = AnalyticsUtils.INSTANCE;
                    String eventName = newEvents.getEventName();
                    Intrinsics.checkNotNullExpressionValue(eventName, "it.eventName");
                    AnalyticsUtils.logEvent(eventName);
                }
                // Reports true on every path, including after an exception, which is logged and
                // not propagated.
                return true;
            }
            return true;
        } catch (Exception e) {
            ExceptionLogger.log((Throwable) e);
            return true;
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public Object getData(AppConstants.EventKeys eventKeys) {
        // This logger stores nothing: getData always answers an empty string, and the setters and
        // updates below do nothing.
        return "";
    }

    @Override
    public void setData(AppConstants.EventKeys eventKeys, Object obj) {
    }

    @Override
    public void updateAuth(AuthResponse authResponse) {
    }

    @Override
    public void updateUser(UserProfile userProfile) {
    }
}
