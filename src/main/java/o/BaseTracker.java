package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Base of the attribution trackers: holds the app, the tracker's settings and the session
 * dependencies it reads (device id, preferences); each tracker answers keys and events its own way.
 */
public abstract class BaseTracker {
    protected final Application context;
    protected final TrackingConfig config;
    protected final UserSession dependencies;

    public BaseTracker(Application application, TrackingConfig config, UserSession session) {
        this.context = application;
        this.config = config;
        this.dependencies = session;
    }

    public abstract void initialize();

    public abstract void setListener(Callback callback);

    public abstract void setValue(AppConstants.EventKeys key, Object value);

    public abstract Object getValue(AppConstants.EventKeys key);

    /** Attribution data maps as the tracker's SDK reports them. */
    public abstract Observable<Map<String, String>> getConversionData();

    public abstract void onAuthResponse(AuthResponse authResponse);

    /** Returns whether this tracker sent the event. */
    public abstract boolean logEvent(NewEvents event);
}
