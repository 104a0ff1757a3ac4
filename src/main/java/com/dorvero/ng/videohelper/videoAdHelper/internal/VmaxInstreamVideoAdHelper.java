/*
 * Implements VmaxAdHelper for instream video. prepare parses VAST markup, and when parsing
 * completes it picks a controller: the pod controller for more than one ad, the single-ad
 * controller otherwise. It then passes the stored listener, companion listener, cache mode and
 * media timeout to that controller and prepares it with the same parser. Those setters must
 * therefore be called before parsing completes, while video ad settings are applied only at show
 * time. Every other call is forwarded to the controller once it exists.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvero.ng.enums.CacheMode;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxAdHelper;
import com.dorvero.ng.interfaces.VmaxAdHelperListener;
import com.dorvero.ng.model.VmaxAdInfo;
import com.dorvero.ng.utilities.VmaxLogger;
import com.dorvero.ng.vasthelper.VmaxVastParserController;
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener;
import com.dorvero.ng.vasthelper.model.VastAdMeta;
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener;
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxInstreamAdPodController;
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxSingleInstreamAdController;
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxVideoAdController;

import java.util.List;

public final class VmaxInstreamVideoAdHelper implements VmaxAdHelper {
    /**
     * FULL_CACHING is the default cache mode used when setCacheMode is never called.
     */
    private CacheMode cacheMode = CacheMode.FULL_CACHING;
    private VmaxCompanionReceivedListener companionReceivedListener;
    private Context context;
    private Integer mediaLoadTimeout;
    private VmaxVideoAdController videoAdController;
    private VmaxVideoAdSettings videoAdSettings;
    private VmaxAdHelperListener vmaxAdHelperListener;
    private VmaxVastParserController vmaxVastParserController;

    /**
     * This has no null check, so it is only valid after a parse has completed and created a
     * controller.
     */
    public final void cacheMediaIfNotCached() {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        vmaxVideoAdController.cacheMediaIfNotCached();
    }

    @Override
    public void close() {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        if (vmaxVideoAdController != null) {
            vmaxVideoAdController.close();
        }
    }

    @Override
    public ViewGroup getAdAssetView() {
        // This helper gives callers no asset view; the controller renders into the container given
        // to show.
        return null;
    }

    @Override
    public void handleAdClick() {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        if (vmaxVideoAdController != null) {
            vmaxVideoAdController.handleAdClick();
        }
    }

    @Override
    public void onOrientationChanged(VmaxAd.RequestedOrientation requestedOrientation) {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        if (vmaxVideoAdController != null) {
            vmaxVideoAdController.onOrientationChanged(requestedOrientation);
        }
    }

    @Override
    public void pause() {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        if (vmaxVideoAdController != null) {
            vmaxVideoAdController.onPause();
        }
    }

    @Override
    public VmaxAdInfo populateAdditionalMeta(VmaxAdInfo vmaxAdInfo) {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        return vmaxVideoAdController.populateAdditionalMeta(vmaxAdInfo);
    }

    @Override
    public void prepare(Context context2, String vastMarkup) {
        context = context2;
        vmaxVastParserController = new VmaxVastParserController();
        VmaxLogger.Companion.showDebugLog("VmaxInstreamVideoAdHelper :: prepare()");
        VmaxVastParserController vmaxVastParserController2 = vmaxVastParserController;
        vmaxVastParserController2.setIVmaxAdParserListener(new IVmaxVastHelperListener() {

            @Override
            public void onComplete() {
                VmaxLogger.Companion.showDebugLog("VmaxInstreamVideoAdHelper onParseComplete() ");
                VmaxVastParserController parserController = VmaxInstreamVideoAdHelper.this.vmaxVastParserController;
                List<VastAdMeta> adModelList = parserController.getAdModelList();
                if (adModelList != null) {
                    // The choice depends only on the list size: 3 ads give the pod controller,
                    // while 1 ad or an empty list gives the single controller. A null list leaves
                    // videoAdController as it was before.
                    VmaxInstreamVideoAdHelper.this.videoAdController = adModelList.size() > 1 ? new VmaxInstreamAdPodController() : new VmaxSingleInstreamAdController();
                }
                VmaxVideoAdController controller = VmaxInstreamVideoAdHelper.this.videoAdController;
                controller.setVmaxAdAssetListener(VmaxInstreamVideoAdHelper.this.vmaxAdHelperListener);
                VmaxVideoAdController controller2 = VmaxInstreamVideoAdHelper.this.videoAdController;
                controller2.setCompanionReceivedListener(VmaxInstreamVideoAdHelper.this.companionReceivedListener);
                VmaxVideoAdController controller3 = VmaxInstreamVideoAdHelper.this.videoAdController;
                controller3.setCacheMode(VmaxInstreamVideoAdHelper.this.cacheMode);
                VmaxVideoAdController controller4 = VmaxInstreamVideoAdHelper.this.videoAdController;
                controller4.setMediaLoadTimeout(VmaxInstreamVideoAdHelper.this.mediaLoadTimeout);
                VmaxVideoAdController controller5 = VmaxInstreamVideoAdHelper.this.videoAdController;
                // The same parser is passed on, so the controller uses the ads that were already
                // parsed instead of parsing again. The context is the one given to this prepare
                // call.
                controller5.prepare(context2, VmaxInstreamVideoAdHelper.this.vmaxVastParserController, vastMarkup);
            }

            @Override
            public void onFailure(VmaxError vmaxError) {
                VmaxLogger.Companion companion = VmaxLogger.Companion;
                // When the error is null, the log shows the text "null", and a null error is still
                // passed to the listener.
                companion.showDebugLog("Video parsing failed : " + (vmaxError != null ? vmaxError.getErrorDescription() : null));
                VmaxAdHelperListener listener = VmaxInstreamVideoAdHelper.this.vmaxAdHelperListener;
                if (listener != null) {
                    listener.onPrepareFailed(vmaxError);
                }
            }
        });
        VmaxVastParserController vmaxVastParserController3 = vmaxVastParserController;
        vmaxVastParserController3.parseXML(vastMarkup);
    }

    @Override
    public void resume() {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        if (vmaxVideoAdController != null) {
            vmaxVideoAdController.onResume();
        }
    }

    /**
     * The value is read only when parsing completes, so a change made after that does not reach an
     * existing controller.
     */
    public final void setCacheMode(CacheMode cacheMode2) {
        cacheMode = cacheMode2;
    }

    public final void setCompanionReceivedListener(VmaxCompanionReceivedListener vmaxCompanionReceivedListener) {
        companionReceivedListener = vmaxCompanionReceivedListener;
    }

    public final void setMediaLoadTimeout(Integer num) {
        mediaLoadTimeout = num;
    }

    public final void setVideoAdSettings(VmaxVideoAdSettings vmaxVideoAdSettings) {
        videoAdSettings = vmaxVideoAdSettings;
    }

    @Override
    public void setVmaxAdAssetListener(VmaxAdHelperListener vmaxAdHelperListener) {
        this.vmaxAdHelperListener = vmaxAdHelperListener;
    }

    @Override
    public void show(ViewGroup viewGroup, int i) {
        VmaxVideoAdController vmaxVideoAdController = videoAdController;
        if (vmaxVideoAdController != null) {
            vmaxVideoAdController.setVideoAdSettings(videoAdSettings);
            VmaxVideoAdController vmaxVideoAdController2 = videoAdController;
            vmaxVideoAdController2.show(viewGroup, i);
        }
    }
}
