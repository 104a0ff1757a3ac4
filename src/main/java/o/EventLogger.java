/*
 * Analytics provider that does almost nothing. It checks its constructor arguments and returns an
 * Observable that emits nothing. When AppUtils.isEnabled accepts the app info, it forwards only an
 * event's name to Utils.logUserEvent.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogger extends AnalyticsProvider {
    public EventLogger(Application application, FullyDrawnReporter uiListener, AppInfoProvider device) {
        super(application, uiListener, device);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(uiListener, "uiListener");
        Intrinsics.checkNotNullParameter(device, "device");
        new Gson();
    }

    @Override
    public <T> Observable<T> getAction() {
        // Completes at once without items, so subscribers receive only onComplete.
        Observable<T> stream = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(stream, "empty()");
        return stream;
    }

    @Override
    public boolean logEvent(NewEvents newEvents) {
        try {
            if (AppUtils.isEnabled(getAppInfoProvider().getInfo())) {
                if (newEvents != null) {
                    String eventName = newEvents.getEventName();
                    Intrinsics.checkNotNullExpressionValue(eventName, "it.eventName");
                    Utils.logUserEvent(eventName);
                }
                return true;
            }
            return true;
        } catch (Exception e) {
            new ExceptionLogger("EventLogger").log(e);
            return true;
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public Object getEventKey(AppConstants.EventKeys eventKeys) {
        // This logger stores nothing: getEventKey always answers an empty string, and the setters and
        // updates below do nothing.
        return "";
    }

    @Override
    public void setEventKey(AppConstants.EventKeys eventKeys, Object obj) {
    }

    @Override
    public void onAuthResponse(AuthResponse authResponse) {
    }

    @Override
    public void setUserProperties(UserProfile userProfile) {
    }
}
