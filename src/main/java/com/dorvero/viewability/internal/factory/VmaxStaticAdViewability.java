/*
 * Measures a display or native ad with OM SDK through three calls made in order. startSession
 * builds and starts a session for the ad's view, recordAdEvent forwards "loaded" and "impression"
 * to it, and endSession finishes it. The session and its events object are shared state: both are
 * set only when startSession succeeds, and both are cleared on failure or on end. Events sent
 * before a successful start or after the end are dropped. Subclasses fix only the creative type.
 */
package com.dorvero.viewability.internal.factory;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.iab.omid.library.vmax.adsession.AdEvents;
import com.iab.omid.library.vmax.adsession.AdSession;
import com.iab.omid.library.vmax.adsession.AdSessionConfiguration;
import com.iab.omid.library.vmax.adsession.AdSessionContext;
import com.iab.omid.library.vmax.adsession.CreativeType;
import com.iab.omid.library.vmax.adsession.ImpressionType;
import com.iab.omid.library.vmax.adsession.Owner;
import com.iab.omid.library.vmax.adsession.VerificationScriptResource;
import com.dorvero.ng.interfaces.viewability.VmaxAdViewability;
import com.dorvero.ng.interfaces.viewability.VmaxViewabilityMeta;
import com.dorvero.ng.utilities.VmaxLogger;
import com.dorvero.viewability.TrackingParamsModel;
import com.dorvero.viewability.VmaxOM;
import com.dorvero.viewability.VmaxVastViewabilityMeta;
import com.dorvero.viewability.model.FriendlyObstructionModel;
import com.dorvero.viewability.util.OMUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * OM SDK session of an ad without media events (display, native): the ad's view, verifications
 * and friendly obstructions come in the same meta a video session reads; a web view is measured
 * as HTML (its page runs the OM script), any other view natively. Its events are "loaded" and
 * "impression".
 */
abstract class VmaxStaticAdViewability implements VmaxAdViewability {
    private final Context context;
    private final CreativeType creativeType;
    private AdSession adSession;
    private AdEvents adEvents;

    VmaxStaticAdViewability(Context context, CreativeType creativeType) {
        this.context = context;
        this.creativeType = creativeType;
    }

    @Override
    public void startSession(VmaxViewabilityMeta data) {
        // Any failed guard, including a call off the main thread or a meta of another type, logs
        // the same line and leaves no session.
        if (!VmaxOM.INSTANCE.isOMSdkActivated() || Looper.myLooper() != Looper.getMainLooper() || !(data instanceof VmaxVastViewabilityMeta)) {
            VmaxLogger.Companion.showDebugLog("OM SDK is not activated");
            return;
        }
        try {
            VmaxVastViewabilityMeta meta = (VmaxVastViewabilityMeta) data;
            AdSessionContext adSessionContext;
            Owner owner;
            if (meta.getPlayerView() instanceof WebView) {
                // A web view's page carries its own OM script, so the meta's verification list is
                // not read here and the script owns impressions.
                adSessionContext = AdSessionContext.createHtmlAdSessionContext(VmaxOM.INSTANCE.getPartner(), (WebView) meta.getPlayerView(), null, "");
                owner = Owner.JAVASCRIPT;
            } else {
                List<VerificationScriptResource> resources = new ArrayList<>();
                // Each verification becomes a script resource. One malformed url throws, and the
                // catch below then leaves no session at all.
                for (TrackingParamsModel params : meta.getTrackingParamsList()) {
                    URL url = new URL(params.getJavaScripResourceUrl());
                    // Non-empty parameters keep the vendor key with them; otherwise only the url
                    // is passed.
                    resources.add(params.getVerificationParams() != null && params.getVerificationParams().length() > 0
                            ? VerificationScriptResource.createVerificationScriptResourceWithParameters(params.getVendorKey(), url, params.getVerificationParams())
                            : VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url));
                }
                adSessionContext = AdSessionContext.createNativeAdSessionContext(VmaxOM.INSTANCE.getPartner(), OMUtil.readOmidJsContent(context), resources, null, "");
                owner = Owner.NATIVE;
            }
            // Impressions count when rendering begins, no side owns media events, and verification
            // scripts are not isolated.
            adSession = AdSession.createAdSession(AdSessionConfiguration.createAdSessionConfiguration(creativeType, ImpressionType.BEGIN_TO_RENDER, owner, Owner.NONE, false), adSessionContext);
            adSession.registerAdView(meta.getPlayerView());
            // Obstructions are optional. Each is registered with the purpose OMUtil.fetchPurpose
            // gives and no detailed reason.
            if (meta.getFriendlyObstructions() != null) {
                for (FriendlyObstructionModel obstruction : meta.getFriendlyObstructions()) {
                    adSession.addFriendlyObstruction(obstruction.getObstructingView(), OMUtil.fetchPurpose(obstruction), null);
                }
            }
            adEvents = AdEvents.createAdEvents(adSession);
            adSession.start();
        } catch (Exception e) {
            // Any error from the OM SDK or from url parsing is logged rather than thrown, and both
            // fields are cleared.
            VmaxLogger.Companion.showErrorLog("Error Message : " + e.getMessage());
            adSession = null;
            adEvents = null;
        }
    }

    @Override
    public void recordAdEvent(String event) {
        // Without a started session the event is dropped silently.
        if (adEvents == null) return;
        try {
            if ("loaded".equals(event)) {
                adEvents.loaded();
            } else if ("impression".equals(event)) {
                adEvents.impressionOccurred();
            } else {
                VmaxLogger.Companion.showDebugLog("No such event available for OM");
            }
        } catch (Exception e) {
            // Errors the OM SDK raises for an event are logged, not passed to the caller.
            VmaxLogger.Companion.showErrorLog("Error Message : " + e.getMessage());
        }
    }

    @Override
    public void endSession() {
        // A second call finds no session and only clears the fields again.
        if (adSession != null) adSession.finish();
        adSession = null;
        adEvents = null;
    }
}
