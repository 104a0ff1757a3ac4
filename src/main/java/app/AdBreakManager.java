package app;

import android.content.Context;
import android.widget.FrameLayout;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.players.alneren.vmax.AdPosition;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener;

import java.lang.ref.WeakReference;
import java.util.Map;

import o.BaseAdEventHandler;

/**
 * An ad slot that runs ad breaks: it tells its listener when a break starts, with the break's
 * info, and when it ends. The break's info is also its ad events' data.
 */
public abstract class AdBreakManager extends BaseAdEventHandler {
    private Listener listener;
    private boolean adBreakRunning;
    private VmaxMediaAdEventListener adPlayer;
    private ExoPlayerConfig adConfig;

    public AdBreakManager(WeakReference<Context> context, AdPosition adPosition, boolean manageLifeCycle) {
        super(context, adPosition, manageLifeCycle);
        // The ad slot's events reach the listener as the break's ad events.
        setCallback(new Callback() {
            @Override
            public void onRender(Map<String, Object> map) {
                if (listener != null) listener.onAdStart(map);
            }

            @Override
            public void onImpression(Map<String, Object> map) {
            }

            @Override
            public void onClick(Map<String, Object> map) {
                if (listener != null) listener.onAdClick(map);
            }

            @Override
            public void onClose(Map<String, Object> map) {
                if (listener != null) listener.onAdEnd(map);
            }

            @Override
            public void onError(VmaxError adError) {
                if (listener != null) listener.onAdError(adError);
            }

            @Override
            public void onEvent(String eventName, Map<String, Object> data) {
            }
        });
    }

    /** The content player's ad media listener, told of each ad's media events. */
    public final void setAdPlayer(VmaxMediaAdEventListener adPlayer) {
        this.adPlayer = adPlayer;
    }

    /** The player tuning whose ad media load timeout the ads use. */
    public final void setAdConfig(ExoPlayerConfig adConfig) {
        this.adConfig = adConfig;
    }

    /** Gives a new ad space the ad player and the ad media load timeout. */
    protected final void applyAdSettings(VmaxAdSpace adSpace) {
        if (adPlayer != null) {
            adSpace.setMediaAdEventListener(adPlayer);
        }
        if (adConfig != null && adConfig.getAdMediaLoadTimeout() > 0) {
            adSpace.setMediaLoadTimeout(adConfig.getAdMediaLoadTimeout());
        }
    }

    public abstract WeakReference<Context> getContextRef();

    public abstract void setAdContainerRef(WeakReference<FrameLayout> weakReference);

    public abstract WeakReference<FrameLayout> getAdContainerRef();

    public abstract Map<String, Object> getAdBreakInfo();

    @Override
    public Map<String, Object> getEventData() {
        return getAdBreakInfo();
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final boolean isAdBreakRunning() {
        return adBreakRunning;
    }

    public final void setAdBreakRunning(boolean adBreakRunning) {
        this.adBreakRunning = adBreakRunning;
    }

    public final void setCurrentAdSpace(VmaxAdSpace adSpace) {
        setCurrentSpace(adSpace);
    }

    public final void log(int level, String methodName, String info) {
        printLogs(level, methodName, info);
    }

    /**
     * log with its info left out when bit 4 of the mask is set.
     */
    public static void logDefault(AdBreakManager manager, int level, String methodName, String info, int mask, Object unused) {
        manager.log(level, methodName, (mask & 4) != 0 ? "" : info);
    }

    public interface Listener {
        void onAdBreakStart(Map<String, Object> adBreakInfo);

        void onAdBreakEnd(String source, Map<String, Object> data);

        /** An ad of the break started showing, with its info. */
        default void onAdStart(Map<String, Object> adInfo) {
        }

        /** An ad of the break closed. */
        default void onAdEnd(Map<String, Object> adInfo) {
        }

        default void onAdError(VmaxError error) {
        }

        default void onAdClick(Map<String, Object> adInfo) {
        }
    }
}
