/*
 * Prepares and shows an end card from ad markup, using a display ad helper, and closes it
 * automatically after a delay. prepareEndCard starts the helper with this object as its listener.
 * When the helper reports onPrepared, a show that was asked for earlier is replayed; otherwise the
 * listener's onReady is called. Showing renders into the container, reports onRender, starts the
 * close timer and fires the creative-view URLs. A timed close reports onComplete then onClose,
 * while a close from the helper reports onSkip then onClose.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdHelper;
import com.dorvero.ng.interfaces.VmaxAdHelperListener;
import com.dorvero.ng.internal.VmaxAdHelperFactory;
import com.dorvero.ng.network.VmaxHttpClientController;
import com.dorvero.ng.network.VmaxHttpClientModel;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.ArrayList;
import java.util.Iterator;

public final class VmaxEndCardRenderer implements VmaxAdHelperListener {
    private final String adMarkup;
    private ArrayList<String> creativeViewUrls;
    private final Context context;
    /**
     * Measured in seconds and 5 by default. The timer multiplies it by 1000.
     */
    private int closeDelay;
    private ViewGroup endcardContainer;
    private VmaxEndcardListener endcardListener;
    private CountDownTimer mVideoFetchTimer;
    private VmaxAdHelper vmaxDisplayAdHelper;
    /**
     * Set when showEndCard is called before the helper is ready, so that onPrepared can replay the
     * show with the stored container.
     */
    private boolean shouldShowEndcard;
    private boolean isEndCardReady;

    public interface VmaxEndcardListener {
        public void onClose();

        public void onClick();

        public void onError();

        public void onReady();

        public void onRender();

        public void onSkip();

        public void onComplete();
    }

    public VmaxEndCardRenderer(Context context, String adMarkup) {
        this.context = context;
        this.adMarkup = adMarkup;
        this.closeDelay = 5;
    }


    public final void setCloseDelay(int i) {
        this.closeDelay = i;
    }

    /**
     * The listener is set before prepare, so every prepare callback comes back to this object.
     * This must run before showEndCard can ever render anything.
     */
    public final void prepareEndCard() {
        this.vmaxDisplayAdHelper = VmaxAdHelperFactory.INSTANCE.getAdHelper(VmaxAdHelper.VmaxAdHelperType.DISPLAY);
        VmaxAdHelper vmaxAdHelper = this.vmaxDisplayAdHelper;
        vmaxAdHelper.setVmaxAdAssetListener(this);
        VmaxAdHelper vmaxAdHelper2 = this.vmaxDisplayAdHelper;
        vmaxAdHelper2.prepare(this.context, adMarkup);
    }

    public final void setEndCardCreativeViewUrls(ArrayList<String> arrayList) {
        this.creativeViewUrls = arrayList;
    }

    public final void setEndCardListener(VmaxEndcardListener vmaxEndcardListener) {
        this.endcardListener = vmaxEndcardListener;
    }

    /**
     * Requires setEndCardListener and setEndCardCreativeViewUrls to have been called first, since
     * both values are used here without a null check. If the card is ready but the container is
     * null, nothing happens, yet the stored container is replaced by null.
     */
    public final void showEndCard(ViewGroup viewGroup) {
        this.endcardContainer = viewGroup;
        if (this.isEndCardReady) {
            if (viewGroup != null) {
                VmaxAdHelper vmaxAdHelper = this.vmaxDisplayAdHelper;
                if (vmaxAdHelper != null) {
                    vmaxAdHelper.show(viewGroup, -1);
                }
                VmaxEndcardListener vmaxEndcardListener = this.endcardListener;
                vmaxEndcardListener.onRender();
                startEndCardCloseTimer();
                fireCreativeViewUrl();
            }
        } else {
            // If the card is not ready, the container is remembered and the show waits. When that
            // container is null, the replay in onPrepared does nothing.
            this.shouldShowEndcard = true;
        }
    }

    private final void fireCreativeViewUrl() {
        ArrayList<String> arrayList = this.creativeViewUrls;
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            String str = it.next();
            VmaxLogger.Companion.showDebugLog("Endcard creativeView Url :: " + str);
            // Each URL gets its own GET request, so a URL listed twice is requested twice. Each
            // request passes a timeout value of 10 and has a fresh callback.
            new VmaxHttpClientController(new VmaxHttpClientModel(str, null, VmaxHttpMethod.GET, 10L, null, 0), new VmaxEndCardCreativeViewCallback()).request();
        }
    }

    private final void startEndCardCloseTimer() {
        // With the default delay of 5, the timer runs for 5000 ms with 1000 ms ticks. The ticks
        // are ignored, and only onFinish acts.
        this.mVideoFetchTimer = new CountDownTimer(((long) (this.closeDelay * 1000)), 1000L) {

            @Override // android.os.CountDownTimer
            public void onTick(long j) {
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                // Any exception while clearing the container or calling the listener is swallowed,
                // so a failure at the end of the timer cannot escape the callback.
                try {
                    VmaxLogger.Companion.showDebugLog("Closing End Card");
                    if (VmaxEndCardRenderer.this.endcardContainer != null) {
                        ViewGroup viewGroup = VmaxEndCardRenderer.this.endcardContainer;
                        viewGroup.removeAllViews();
                        if (VmaxEndCardRenderer.this.endcardListener != null) {
                            VmaxEndcardListener vmaxEndcardListener = VmaxEndCardRenderer.this.endcardListener;
                            vmaxEndcardListener.onComplete();
                            VmaxEndcardListener vmaxEndcardListener2 = VmaxEndCardRenderer.this.endcardListener;
                            vmaxEndcardListener2.onClose();
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }.start();
    }

    /**
     * The ready flag is set before the replay, so the showEndCard call below takes the render
     * branch and does not defer again.
     */
    public void onPrepared() {
        this.isEndCardReady = true;
        if (this.shouldShowEndcard) {
            showEndCard(this.endcardContainer);
            return;
        }
        VmaxEndcardListener vmaxEndcardListener = this.endcardListener;
        if (vmaxEndcardListener != null) {
            vmaxEndcardListener.onReady();
        }
    }

    public void onPrepareFailed(VmaxError vmaxError) {
        VmaxEndcardListener vmaxEndcardListener = this.endcardListener;
        if (vmaxEndcardListener != null) {
            vmaxEndcardListener.onError();
        }
    }

    @Override
    public void onRendered() {

    }

    public void onRenderFailed(VmaxError vmaxError) {
    }

    /**
     * This is the close path that does not come from the timer. Cancelling the timer keeps a later
     * onFinish from clearing the container again or reporting onComplete and a second onClose.
     */
    public void onClosed() {
        CountDownTimer countDownTimer = this.mVideoFetchTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ViewGroup viewGroup = this.endcardContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        VmaxEndcardListener vmaxEndcardListener = this.endcardListener;
        if (vmaxEndcardListener != null) {
            vmaxEndcardListener.onSkip();
            VmaxEndcardListener vmaxEndcardListener2 = this.endcardListener;
            vmaxEndcardListener2.onClose();
        }
    }

    public void onClicked() {
        VmaxEndcardListener vmaxEndcardListener = this.endcardListener;
        if (vmaxEndcardListener != null) {
            vmaxEndcardListener.onClick();
        }
    }
}
