/*
 * Wraps the AppsFlyer SDK as a tracker: initialize starts the SDK and records a start time.
 * Afterwards, getValue, getAppsFlyerUid and onAuthResponse read from or feed the SDK. Conversion
 * and app-open attribution callbacks are pushed into a PublishSubject that getConversionData
 * exposes. logEvent forwards only allow-listed events. generateReferralLink turns the SDK's
 * asynchronous invite-link builder into an Observable through OneLinkResponseListener. Any
 * Throwable raised inside the SDK calls is logged and swallowed rather than passed on, except
 * where noted.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker extends BaseTracker {
    /**
     * Stays 0 until initialize gets past the SDK start call; if an earlier step throws, it is
     * never set.
     */
    private long startTime;
    /**
     * initialize replaces this subject, so observers from getConversionData taken before
     * initialize keep the old one and miss later attribution data.
     */
    private PublishSubject<Map<String, String>> subject = PublishSubject.create();
    /**
     * Default value returned for CHANNEL_NAME until initialize overwrites it from a string
     * resource.
     */
    private String plan = "Pro";

    public AppsFlyerTracker(Application application, TrackingConfig config, UserSession session) {
        super(application, config, session);
    }

    @Override
    public void setListener(Callback callback) {
    }

    @Override
    public void setValue(AppConstants.EventKeys key, Object value) {
    }

    @Override
    public Object getValue(AppConstants.EventKeys key) {
        // Keys other than the three handled cases, and any SDK failure, fall through to null.
        try {
            switch (key) {
                case ID:
                    return getAppsFlyerUidValue();

                case CHANNEL_NAME:
                    return getPlan();

                case START_TIME:
                    return getStartTime();
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
        return null;
    }

    @Override
    public void initialize() {
        plan = context.getString(2131886336);
        subject = PublishSubject.create();

        // Steps run in order inside one try: if init or start throws, the listener registration,
        // start time and IMEI calls are skipped.
        try {
            AppsFlyerLib.getInstance().init(context.getString(2131886245), conversionListener, context);
            AppsFlyerLib.getInstance().setAppInviteOneLink(context.getString(2131886246));
            AppsFlyerLib.getInstance().start(context);
            AppsFlyerLib.getInstance().registerConversionListener(ResourceStrings.getContext(), conversionListener);
            startTime = System.currentTimeMillis();
            AppsFlyerLib.getInstance().setImeiData(dependencies.getImei());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public String getAppsFlyerUid() {
        // Returns "" on failure, whereas getValue(ID) calls the SDK without this fallback and
        // yields null on failure.
        try {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }

        return "";
    }

    @Override
    public Observable<Map<String, String>> getConversionData() {
        return subject;
    }

    @Override
    public void onAuthResponse(AuthResponse authToken) {
        try {
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(authToken.getUserId()));
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    public Observable<String> generateReferralLink(String referralCode) {
        // Cold Observable: each subscription generates a new link, emits one URL and completes, or
        // errors through OneLinkResponseListener.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                LinkGenerator linkGenerator = ShareInviteHelper.generateInviteUrl(ResourceStrings.getContext());
                // The referral code is concatenated into the parameter value as is, with no
                // encoding.
                linkGenerator.addParameter("af_adset", "redirectUrl_https://www.fantasy-app.example/referral?referralCode=" + referralCode);
                linkGenerator.generateLink(context, new OneLinkResponseListener(emitter));
            } catch (Throwable t) {
                ErrorLogger.log(t);
                // tryOnError reports the failure only if the subscriber can still receive it, so a
                // disposed subscriber raises no undeliverable error.
                emitter.tryOnError(t);
            }
        });
    }

    private String getAppsFlyerUidValue() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    private String getPlan() {
        return plan;
    }

    @Override
    public boolean logEvent(NewEvents event) {
        // Returns true only when the event name is in the allow-list and was handed to the SDK;
        // other events are dropped with false.
        if (EventFilter.ALLOWED_EVENTS.contains(event.getEventName())) {
            AppsFlyerLib.getInstance().logEvent(ResourceStrings.getContext(), event.getEventName(), event.getPropertiesMap());
            return true;
        }
        return false;
    }

    private final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> conversionData) {
            try {
                PrefsEditor prefsEditor = dependencies.getPrefs().get();
                boolean firstLaunch;
                // is_first_launch takes precedence over first_launch; e.g. {is_first_launch=false,
                // first_launch=true} gives false, and a non-Boolean value throws inside the try
                // and is logged without saving.
                if (conversionData.containsKey("is_first_launch") && conversionData.get("is_first_launch") != null) {
                    firstLaunch = ((Boolean) conversionData.get("is_first_launch") == Boolean.TRUE);
                } else if (conversionData.containsKey("first_launch") && conversionData.get("first_launch") != null) {
                    firstLaunch = ((Boolean) conversionData.get("first_launch") == Boolean.TRUE);
                } else {
                    firstLaunch = false;
                }
                prefsEditor.setFirstLaunch(firstLaunch);
                // The editor is closed right after the single write, before any data is published.
                prefsEditor.close();

                // Only first launches publish conversion data; each non-null value becomes its
                // toString form and null values are dropped, e.g. {af_status=Organic,
                // campaign=null} publishes {af_status=Organic}.
                if (firstLaunch) {
                    Map<String, String> modifiedConversionData = new HashMap<>();
                    for (String key : conversionData.keySet()) {
                        Object value = conversionData.get(key);
                        if (null != value) {
                            modifiedConversionData.put(key, value.toString());
                        }
                    }
                    subject.onNext(modifiedConversionData);
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }
        }

        @Override
        public void onConversionDataFail(String errorMessage) {

        }

        @Override
        public void onAppOpenAttribution(Map<String, String> conversionData) {
            try {
                // Mutates the SDK's map in place to tag it with data_type=open, then publishes
                // that same map instance.
                conversionData.put("data_type", "open");
                subject.onNext(conversionData);
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }
        }

        @Override
        public void onAttributionFailure(String errorMessage) {

        }
    };

    private long getStartTime() {
        return this.startTime;
    }

}
