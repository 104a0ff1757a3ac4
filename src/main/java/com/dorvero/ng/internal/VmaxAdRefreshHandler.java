package com.dorvero.ng.internal;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxRefreshableAd;
import com.dorvero.ng.request.VmaxRequest;
import com.dorvero.ng.utilities.VmaxLogger;

/*
 * This class will handle refresh of an ad space.
 * The refresh interval is at least 30 seconds; smaller values are raised to 30.
 * When the timer finishes, a new ad request is made if the current ad allows it.
*/
public final class VmaxAdRefreshHandler {

    /**
     * Seconds; the constructor raises any value below 30 to 30, so for example 10 becomes 30 and
     * 45 stays 45.
     */
    private int refreshInterval;
    private final VmaxAdSpace adSpace;

    //Refresh related variables
    private VmaxCountdownTimerHandler countdownTimer;
    /**
     * Seconds left in the current cycle, saved on stop or pause and handed back to the timer on
     * resume; start begins a full cycle.
     */
    private Integer timeLeft;

    public VmaxAdRefreshHandler(int refreshInterval, VmaxAdSpace adSpace) {

        if(null==adSpace)
            throw new NullPointerException("Ad space cannot be null");

        this.refreshInterval = refreshInterval;
        this.adSpace = adSpace;

        //Set refresh related items
        timeLeft = 0;

        // refresh interval < 30 sec is not supported
        if (refreshInterval < 30) {
            refreshInterval = 30;
        }

        this.refreshInterval = refreshInterval;
        timeLeft = refreshInterval;
        countdownTimer = new VmaxCountdownTimerHandler(timeLeft);

        // On expiry, a new request goes out only when the current ad is a VmaxRefreshableAd that
        // allows it; no ad, or a non-refreshable one, ends refresh without any callback.
        countdownTimer.setCountdownTimerListener(new VmaxAdRefreshHandler.IRefreshTimerListener() {
            @Override
            public void onTimerFinish() {
                VmaxAd vmaxAd = VmaxAdRefreshHandler.this.adSpace.getVmaxAd();

                if(null==vmaxAd)
                    return;

                if(!(vmaxAd instanceof VmaxRefreshableAd)){
                    return;
                }

                VmaxRefreshableAd refreshableAd = (VmaxRefreshableAd) vmaxAd;

                if (refreshableAd.shouldProcessRequest() == true) {
                    makeAdRequest();
                }
                else{
                    VmaxLogger.Companion.showDebugLog("Not allowed to refresh. Starting another refresh cycle");

                    // Reporting a load failure with null arguments is how a refused refresh leads
                    // into the next cycle.
                    VmaxAdSpace space = VmaxAdRefreshHandler.this.adSpace;
                    if(null!=space)
                        space.onLoadFailure(null, null);
                }
            }
        });

    }


    //Abstraction to start and stop countdown timer related functions
    private void startCountdownTimer() {
        // The saved seconds become the timer's interval, so a resume counts from the value
        // captured at the last stop or pause.
        countdownTimer.setRemainingTime(timeLeft);
        countdownTimer.start();
    }

    private void stopCountdownTimer() {
        // Read before stopping so the timer's latest computed remaining time is what gets kept.
        timeLeft = countdownTimer.getRemainingTime();
        VmaxLogger.Companion.showDebugLog("Remaining time : "+timeLeft);
        countdownTimer.stop();
    }

    //Request related methods
    private void makeAdRequest() {
        // Builds a request holding only this ad space and hands it to the shared manager.
        VmaxAdSpace vmaxAdSpace = adSpace;
        if(null!=vmaxAdSpace) {
            VmaxRequest vmaxRequest = VmaxManager.Companion.getInstance().createAdspotRequestBuilder()
                    .addAdSpace(vmaxAdSpace)
                    .build();
            VmaxManager.Companion.getInstance().process(vmaxRequest);
        }
    }

    //Pause and resume keep the remaining time of the current cycle
    public final void pauseAdRefreshTimer(){
        VmaxLogger.Companion.showDebugLog("Ad refresh paused");
        stopCountdownTimer();
    }

    public final void resumeAdRefreshTimer(){
        VmaxLogger.Companion.showDebugLog("Ad refresh resumed");
        startCountdownTimer();
    }

    //Ad refresh related functions
    public final void startAdRefreshTimer(){
        VmaxLogger.Companion.showDebugLog("Ad refresh started");
        timeLeft = refreshInterval;
        startCountdownTimer();
    }

    public final void stopAdRefreshTimer(){
        VmaxLogger.Companion.showDebugLog("Ad refresh stopped");
        stopCountdownTimer();
    }

    //Interface to listen timer events
    public interface IRefreshTimerListener {
        void onTimerFinish();
    }

}
