/*
 * Turns Vmax SDK ad events for one ad slot into calls on a Callback, passing maps that merge the
 * subclass's getEventData() with the ad's VmaxAdInfo. createAdSpace builds a space that reports to
 * this handler. onAdRender makes that space the current one, and closeCurrentAd or
 * setCurrentSpace(null) drops it again, running the SDK teardown only when manageLifeCycle is set.
 * clear() sets the cleared flag, so a render that arrives afterwards is closed at once instead of
 * being reported. Views added through addObstructionView are held weakly and handed to the ad as
 * friendly obstructions once it is ready.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.alneren.video.players.alneren.vmax.AdPosition;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxAdEventListener;
import com.dorvero.ng.model.VmaxAdInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class BaseAdEventHandler implements VmaxAdEventListener {
    /**
     * The context is held only weakly, so every use below checks get() for null; manageLifeCycle
     * decides whether closeCurrentAd pauses, closes and destroys the SDK space or only forgets it.
     */
    public BaseAdEventHandler(WeakReference<Context> context, AdPosition adPosition, boolean manageLifeCycle) {
        this.contextWeakReference = context;
        this.manageLifeCycle = manageLifeCycle;
        obstructionViews = new ArrayList<>();
    }

    public WeakReference<Context> getContext() {
        return contextWeakReference;
    }

    public void setContainer(WeakReference<FrameLayout> containerWeakReference) {
        this.containerWeakReference = containerWeakReference;
    }

    public WeakReference<FrameLayout> getContainer() {
        return containerWeakReference;
    }

    public boolean isCloseRequested() {
        return closeRequested;
    }

    public void setCloseRequested(boolean requested) {
        closeRequested = requested;
    }

    public final Callback getCallback() {
        return callback;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void setGravityState(Gravity d) {
        gravityState = d;
    }

    public final Gravity getGravityState() {
        return gravityState;
    }

    public final boolean isPending() {
        return pending;
    }

    public final void setPending(boolean isPending) {
        pending = isPending;
    }

    protected final VmaxAdSpace getCurrentSpace() {
        return currentSpace;
    }

    public abstract Map<String, Object> getEventData();

    /**
     * Null references are ignored, and entries whose view is later collected stay in the list;
     * addFriendlyObstructions skips those.
     */
    public final void addObstructionView(WeakReference<View> obstructionView) {
        if (obstructionView != null) {
            obstructionViews.add(obstructionView);
        }
    }

    /**
     * Returns null when the context has been collected or the manager gives no space. Otherwise
     * the space is marked secure, its interstitial experience is turned off and this handler is
     * registered as its listener. The space is not stored here; it becomes current only when
     * onAdRender fires.
     */
    protected final VmaxAdSpace createAdSpace(String tagId) {
        printLogs(2, "createVmaxAdSpace " + tagId, "");
        Context context = getContext().get();
        VmaxAdSpace adSpace = null;
        if (context != null) {
            adSpace = VmaxManager.Companion.getInstance().createVmaxAdSpace(tagId, context);
        }
        if (adSpace != null) {
            adSpace.setSecure(true);
            adSpace.setInterstitialExperience(false);
            adSpace.addAdEventListener(this);
        }
        return adSpace;
    }

    /**
     * True while a caller-set request is pending or while a rendered space has not yet been
     * closed.
     */
    public final boolean isActive() {
        return pending || currentSpace != null;
    }

    @Override
    public void onAdRender(VmaxAdSpace adSpace) {
        printLogs(4, "onAdRender", adSpace != null ? adSpace.toString() : null);
        // The space is stored before the cleared check so that closeCurrentAd tears down this very
        // space.
        setCurrentSpace(adSpace);
        // After clear() a late render is never reported: the ad is closed and the callback is not
        // called.
        if (cleared) {
            closeCurrentAd();
            return;
        }
        Map<String, Object> baseData = getEventData();
        // Runs after setCurrentSpace because updateOrientation reads currentSpace.
        updateOrientation();
        if (callback != null) {
            VmaxAdInfo vmaxAdInfo = null;
            if (adSpace != null) {
                VmaxAd vmaxAd = adSpace.getVmaxAd();
                if (vmaxAd != null) {
                    vmaxAdInfo = vmaxAd.getVmaxAdInfo();
                }
            }
            callback.onRender(AdInfoMapper.merge(baseData, vmaxAdInfo));
        }
    }

    /**
     * Sends the device's current orientation to the current ad; orientations other than landscape
     * and portrait send nothing, and nothing is sent when the context is gone or no space is
     * current.
     */
    private void updateOrientation() {
        if (getContext().get() != null) {
            Context context = getContext().get();
            int orientation = context.getResources().getConfiguration().orientation;
            VmaxAdSpace space = currentSpace;
            if (space != null) {
                switch (orientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        if (space != null) {
                            VmaxAd ad = space.getVmaxAd();
                            if (ad != null) ad.onOrientationChanged(VmaxAd.RequestedOrientation.LANDSCAPE);
                        }
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        if (space != null) {
                            VmaxAd ad = space.getVmaxAd();
                            if (ad != null) ad.onOrientationChanged(VmaxAd.RequestedOrientation.PORTRAIT);
                        }
                        break;
                }
            }
        }
    }

    public final void handleClick() {
        VmaxAdSpace space = currentSpace;
        if (space != null) {
            VmaxAd ad = space.getVmaxAd();
            if (ad != null)
                ad.handleAdClick();
        }
    }

    @Override
    public void onAdReady(VmaxAdSpace adSpace) {
        // Only obstruction views that are still alive at this moment are passed on; views added
        // later are not sent for this ad.
        addFriendlyObstructions(adSpace);
        VmaxAdInfo vmaxAdInfo = null;
        if (adSpace != null) {
            VmaxAd vmaxAd = adSpace.getVmaxAd();
            if (vmaxAd != null) {
                vmaxAdInfo = vmaxAd.getVmaxAdInfo();
            }
        }
        // The ad info, which is null when the space or ad is missing, is passed to
        // AdInfoMapper.store.
        AdInfoMapper.store(vmaxAdInfo);
        printLogs(4, "onAdReady", String.valueOf(adSpace));
    }

    @Override
    public void onAdRefresh(VmaxAdSpace adSpace) {
        printLogs(4, "onAdRefresh", String.valueOf(adSpace));
    }

    @Override
    public void onAdError(VmaxAdSpace adSpace, VmaxError error) {
        // Only codes accepted by isRetryableError reach the callback, as onError followed by
        // onClose, and they also set closeRequested; every other error is only logged.
        if (isRetryableError(error != null ? error.getErrorCode() : null)) {
            if (callback != null) {
                callback.onError(error);
            }
            setCloseRequested(true);
            notifyClose(adSpace);
        }
        printLogs(4, "onAdError", " errorCode " + (error != null ? error.getErrorCode() : null) + " errorTitle " + (error != null ? error.getErrorTitle() : null) + " errorDescription " + (error != null ? error.getErrorDescription() : null));
    }

    @Override
    public void onAdClose(VmaxAdSpace adSpace) {
        printLogs(4, "onAdClose", "");
        // Spaces are matched by tag id, and two null ids count as equal, so with no current space
        // a close for a space without a tag id calls setCurrentSpace(null), which does no harm.
        boolean isCurrent = Objects.equals(adSpace != null ? adSpace.getTagId() : null, currentSpace != null ? currentSpace.getTagId() : null);
        if (isCurrent) {
            setCurrentSpace(null);
        }
        // onClose is sent even when the closed space was not the current one.
        notifyClose(adSpace);
    }

    @Override
    public void onAdClick(VmaxAdSpace adSpace) {
        if (callback != null) {
            Map<String, Object> eventData = getEventData();
            VmaxAdInfo vmaxAdInfo = null;
            if (adSpace != null) {
                VmaxAd vmaxAd = adSpace.getVmaxAd();
                if (vmaxAd != null) {
                    vmaxAdInfo = vmaxAd.getVmaxAdInfo();
                }
            }
            callback.onClick(AdInfoMapper.merge(eventData, vmaxAdInfo));
        }
    }

    /**
     * adSpace is not used here: the callback always receives a new empty map.
     */
    public void notifyClose(VmaxAdSpace adSpace) {
        if (callback != null) {
            callback.onClose(new HashMap<>());
        }
    }

    /**
     * cleared is set before closing so that a render arriving later is closed in onAdRender;
     * nothing in this class resets it. Clearing callback afterwards means no later event reaches a
     * callback.
     */
    public void clear() {
        printLogs(4, "base clear ", isActive() + "");
        cleared = true;
        closeCurrentAd();
        callback = null;
        gravityState = null;
        setCloseRequested(false);
    }

    /**
     * The listener is removed before pause, close and destroy. When manageLifeCycle is false, the
     * SDK space is not touched and only the reference is dropped.
     */
    public void closeCurrentAd() {
        printLogs(4, "closeCurrentAd ", currentSpace != null ? currentSpace.toString() : null);
        if (manageLifeCycle) {
            if (currentSpace != null) {
                currentSpace.removeAdEventListener(this);
            }
            if (currentSpace != null) {
                currentSpace.pauseAd();
            }
            if (currentSpace != null) {
                currentSpace.closeAd();
            }
            if (currentSpace != null) {
                currentSpace.onDestroy();
            }
        }
        currentSpace = null;
    }

    /**
     * Runs only when the space has an ad; each call builds a fresh list of the views that are
     * still alive.
     */
    private void addFriendlyObstructions(VmaxAdSpace adSpace) {
        if ((adSpace != null ? adSpace.getVmaxAd() : null) != null) {
            ArrayList<View> obstructions = new ArrayList<>();
            int size = obstructionViews.size();
            for (int index = 0; index < size; index++) {
                WeakReference<View> entry = obstructionViews.get(index);
                if (entry.get() != null) {
                    View obstructionView = entry.get();
                    obstructions.add(obstructionView);
                }
            }
            VmaxAd ad = adSpace.getVmaxAd();
            ad.addFriendlyObstructions(obstructions);
        }
    }

    /**
     * Logs under getTag(), so a subclass that overrides getTag changes the tag on every line
     * logged here.
     */
    public final void printLogs(int level, String methodName, String callerMethodInfo) {
        app.Logger.logger.log(level, getTag(), methodName + ' ' + callerMethodInfo);
    }

    public String getTag() {
        return "BaseAdEventHandler";
    }

    /**
     * Passing null first tears down the previous space through closeCurrentAd; a non-null space
     * replaces the reference without closing the previous one.
     */
    public final void setCurrentSpace(VmaxAdSpace space) {
        printLogs(4, "setCurrentPlayingVMaxAdSpace ", space != null ? space.toString() : null);
        if (space == null) {
            closeCurrentAd();
        }
        currentSpace = space;
    }

    /**
     * This class calls onRender, onClick, onClose and onError; onImpression and onEvent are not
     * invoked here.
     */
    public interface Callback {
        void onRender(Map<String, Object> map);

        void onImpression(Map<String, Object> map);

        void onClick(Map<String, Object> map);

        void onClose(Map<String, Object> map);

        void onError(VmaxError adError);

        void onEvent(String eventName, Map<String, Object> data);
    }

    private WeakReference<FrameLayout> containerWeakReference;
    private final WeakReference<Context> contextWeakReference;
    /**
     * Only stored and read through the accessors; clear() resets it to null.
     */
    private Gravity gravityState;
    private Callback callback;
    private VmaxAdSpace currentSpace;
    private ArrayList<WeakReference<View>> obstructionViews;
    private final boolean manageLifeCycle;
    /**
     * Set when an error code from the list arrives, and reset by clear().
     */
    private boolean closeRequested;
    /**
     * Set by callers; while true, isActive reports true even with no current space.
     */
    private boolean pending;
    /**
     * Once true, every later onAdRender closes the ad instead of reporting it.
     */
    private boolean cleared;

    // Error codes that report the error to the callback and close the ad
    private static boolean isRetryableError(Integer errorCode) {
        // An error without a code is treated as not listed, so it is only logged.
        if (errorCode == null) {
            return false;
        }
        switch (errorCode) {
            case 5001:
            case 5002:
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
                return true;
            default:
                return false;
        }
    }

}
