/*
 * Runs one Open Measurement session for a video ad. startSession builds verification script
 * resources from the metadata and creates a native session with the partner from VmaxOM. It then
 * registers the player view and obstructions, starts the session, and sends the loaded, impression
 * and initial player-state events. recordAdEvent maps playback event names onto media events of
 * that stored session. endSession finishes the session and clears it, so events are ignored until
 * the next startSession. The three methods share adSession, videoEvents and durationInMillis.
 */
package com.dorvero.viewability.internal.factory;

import android.content.Context;
import android.os.Looper;

import com.iab.omid.library.vmax.adsession.AdEvents;
import com.iab.omid.library.vmax.adsession.AdSession;
import com.iab.omid.library.vmax.adsession.AdSessionConfiguration;
import com.iab.omid.library.vmax.adsession.AdSessionContext;
import com.iab.omid.library.vmax.adsession.CreativeType;
import com.iab.omid.library.vmax.adsession.ImpressionType;
import com.iab.omid.library.vmax.adsession.Owner;
import com.iab.omid.library.vmax.adsession.VerificationScriptResource;
import com.iab.omid.library.vmax.adsession.media.InteractionType;
import com.iab.omid.library.vmax.adsession.media.MediaEvents;
import com.iab.omid.library.vmax.adsession.media.PlayerState;
import com.iab.omid.library.vmax.adsession.media.Position;
import com.iab.omid.library.vmax.adsession.media.VastProperties;
import com.dorvero.ng.core.VmaxManager;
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

import kotlin.jvm.internal.Intrinsics;

/**
 * OM SDK viewability tracking for video (VAST) ads
 */

public final class VmaxVideoAdViewability implements VmaxAdViewability {

    /**
     * Used to read the OM service script when a session starts.
     */
    private final Context context;
    /**
     * Null before startSession, after endSession, or when setup fails before it is assigned.
     */
    private AdSession adSession;
    /**
     * recordAdEvent checks this with adSession, so both must exist for events to be sent.
     */
    private MediaEvents videoEvents;
    /**
     * Copied from the metadata at start; used for the start event's duration.
     */
    private long durationInMillis;
    private float volumeLevel;

    public VmaxVideoAdViewability(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void startSession(VmaxViewabilityMeta data) {
        // A session opens only when the SDK is active, the call is on the main thread and metadata
        // is present; otherwise nothing is created and later events are ignored.
        if (!VmaxOM.INSTANCE.isOMSdkActivated() || !Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) || data == null) {
            VmaxLogger.Companion.showDebugLog("OM SDK is not activated");
            return;
        }
        VmaxLogger.Companion.showDebugLog("Vmax_OM Initializing OM Vast Ad Session");
        try {
            // Any other metadata type throws ClassCastException here, which the outer catch turns
            // into no session.
            VmaxVastViewabilityMeta vastAdData = (VmaxVastViewabilityMeta) data;
            durationInMillis = vastAdData.getDuration();
            List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();
            for (TrackingParamsModel trackingParamsModel : vastAdData.getTrackingParamsList()) {
                VmaxLogger.Companion.showDebugLog("resourceUrl : " + trackingParamsModel.getJavaScripResourceUrl());
                VmaxLogger.Companion.showDebugLog("vendorKey : " + trackingParamsModel.getVendorKey());
                VmaxLogger.Companion.showDebugLog("verification_parameters : " + trackingParamsModel.getVerificationParams());
                VerificationScriptResource verificationResource;
                // With non-empty parameters the entry carries vendor key and parameters; otherwise
                // only the script URL is passed and the vendor key is not used.
                if (trackingParamsModel.getVerificationParams() != null && trackingParamsModel.getVerificationParams().length() > 0) {
                    // A malformed URL throws here and aborts the whole session, not just this
                    // entry.
                    verificationResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(trackingParamsModel.getVendorKey(), new URL(trackingParamsModel.getJavaScripResourceUrl()), trackingParamsModel.getVerificationParams());
                } else {
                    verificationResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(trackingParamsModel.getJavaScripResourceUrl()));
                }
                verificationScriptResources.add(verificationResource);
            }

            String openMeasurementServiceScript = OMUtil.readOmidJsContent(context);
            // No content URL and empty custom reference data are supplied.
            AdSessionContext adSessionContext = AdSessionContext.createNativeAdSessionContext(VmaxOM.INSTANCE.getPartner(), openMeasurementServiceScript, verificationScriptResources, null, "");
            // Video creative, impression counted when rendering begins, and both impression and
            // media events owned by the native layer. The last argument keeps verification scripts
            // unisolated.
            AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false);
            adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
            if (adSession != null) {
                // The player view must be registered before start() so the SDK measures that view.
                adSession.registerAdView(vastAdData.getPlayerView());
            }
            VmaxLogger.Companion.showDebugLog("OM AdView Registered");
            if (vastAdData.getFriendlyObstructions() != null && !vastAdData.getFriendlyObstructions().isEmpty()) {
                VmaxLogger.Companion.showDebugLog("OM Vast ads friendly obstruction registered : " + vastAdData.getFriendlyObstructions().size());
                for (FriendlyObstructionModel friendlyObstructionModel : vastAdData.getFriendlyObstructions()) {
                    // Each obstruction has its own try, so one failure neither stops the rest nor
                    // aborts the session.
                    try {
                        if (adSession != null) {
                            adSession.addFriendlyObstruction(friendlyObstructionModel.getObstructingView(), OMUtil.fetchPurpose(friendlyObstructionModel), null);
                        }
                    } catch (Exception e) {
                        // an obstruction that cannot be added is skipped
                    }
                }
            }
            // Both event objects are created before start(), as the OM SDK requires.
            AdEvents adEvents = AdEvents.createAdEvents(adSession);
            videoEvents = MediaEvents.createMediaEvents(adSession);
            VmaxLogger.Companion.showDebugLog("Vmax_OM  Starting vast session");
            if (adSession != null) {
                adSession.start();
            }
            VmaxLogger.Companion.showDebugLog("Vmax_OM Vast Ad Session Started");
            VastProperties vastProperties;
            // A positive delay makes the ad skippable at that offset; 0 or a negative value makes
            // it non-skippable. Both variants autoplay at a standalone position.
            if (vastAdData.getDelay() > 0) {
                vastProperties = VastProperties.createVastPropertiesForSkippableMedia(vastAdData.getDelay(), true, Position.STANDALONE);
            } else {
                vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
            }
            // Loaded is sent before the impression.
            adEvents.loaded(vastProperties);
            VmaxLogger.Companion.showDebugLog("Vmax_OM Vast loaded event");
            VmaxLogger.Companion.showDebugLog("Vmax_OM Vast Ad Impression registered");
            adEvents.impressionOccurred();
            // The initial player state follows the impression so measurement knows the player size
            // mode.
            if (vastAdData.isFullscreenAd()) {
                if (videoEvents != null) {
                    videoEvents.playerStateChange(PlayerState.FULLSCREEN);
                }
            } else {
                if (videoEvents != null) {
                    videoEvents.playerStateChange(PlayerState.NORMAL);
                }
            }
        } catch (Exception e) {
            // On failure, adSession may already be assigned but not started, and events still go
            // to it.
            e.printStackTrace();
            VmaxLogger.Companion.showErrorLog("Error Message : " + e.getMessage());
        }
    }

    @Override
    public void recordAdEvent(String event) {
        try {
            // Events before a successful start or after endSession are dropped silently.
            if (adSession == null || videoEvents == null) return;
            VmaxLogger.Companion.showDebugLog("Vmax_OM Registering OM Vast event= " + event);
            if (event != null) {
                switch (event) {
                    case "start":
                        // The ad players are muted when the SDK-wide mute flag is set and at full
                        // volume when it is clear; the toggle on the ad keeps the flag current.
                        volumeLevel = Boolean.TRUE.equals(VmaxManager.getInstance().isAppMuted()) ? 0f : 1f;
                        // Duration goes out in seconds, e.g. 30000 ms becomes 30.0f, with 0 for
                        // muted and 1 otherwise, including when the flag is null.
                        videoEvents.start(durationInMillis / 1000f, volumeLevel);
                        break;
                    case "firstQuartile":
                        videoEvents.firstQuartile();
                        break;
                    case "midpoint":
                        videoEvents.midpoint();
                        break;
                    case "thirdQuartile":
                        videoEvents.thirdQuartile();
                        break;
                    case "complete":
                        videoEvents.complete();
                        break;
                    case "click":
                        videoEvents.adUserInteraction(InteractionType.CLICK);
                        break;
                    case "skipped":
                        videoEvents.skipped();
                        break;
                    case "expand":
                        videoEvents.playerStateChange(PlayerState.EXPANDED);
                        break;
                    case "collapse":
                        videoEvents.playerStateChange(PlayerState.COLLAPSED);
                        break;
                    // These report full or zero volume but leave volumeLevel unchanged.
                    case "unmute":
                        videoEvents.volumeChange(1.0f);
                        break;
                    case "mute":
                        videoEvents.volumeChange(0.0f);
                        break;
                    case "pause":
                        videoEvents.pause();
                        break;
                    case "resume":
                        videoEvents.resume();
                        break;
                    // Names are matched case-sensitively; unknown ones are only logged.
                    default:
                        VmaxLogger.Companion.showDebugLog("No such event available for OM");
                        break;
                }
            } else {
                VmaxLogger.Companion.showDebugLog("No such event available for OM");
            }
        } catch (Exception e) {
            // Errors the SDK raises, such as events out of order, are swallowed so playback code
            // is not interrupted.
            e.printStackTrace();
        }
    }

    @Override
    public void endSession() {
        // Finishes only an existing session. Clearing both fields afterwards makes later events
        // no-ops and lets startSession begin a fresh session.
        if (adSession != null) {
            VmaxLogger.Companion.showDebugLog("Vmax_OM Terminating OM VAST Ad session");
            adSession.finish();
        }
        videoEvents = null;
        adSession = null;
    }
}
