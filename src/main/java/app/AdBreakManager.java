package app;

import android.content.Context;
import android.widget.FrameLayout;

import com.alneren.video.players.alneren.vmax.AdPosition;
import com.dorvero.ng.core.VmaxAdSpace;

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

    public AdBreakManager(WeakReference<Context> context, AdPosition adPosition, boolean manageLifeCycle) {
        super(context, adPosition, manageLifeCycle);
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
    }
}
