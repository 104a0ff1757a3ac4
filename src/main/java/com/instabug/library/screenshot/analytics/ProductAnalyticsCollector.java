/*
 * Wraps another analytics holder and adds counts of features being switched off. On
 * OnConfigurationChanged, handleConfigurations compares four flags with their values at the
 * previous check and bumps a per-error-code counter whenever one turns from true to false. The
 * flags are repro-steps availability, SDK repro steps, SDK screenshots and screenshot
 * availability. getAnalytics takes the wrapped holder's snapshot when repro screenshots are
 * enabled, or an empty one otherwise, then merges these counters in. AnalyticsReset clears the
 * counters and sets every previous flag back to true.
 */
package com.instabug.library.screenshot.analytics;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.eventpublisher.Subscriber;
import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class ProductAnalyticsCollector implements ScreenshotsAnalyticsHolder, Subscriber<AnalyticsEvent> {
    private final ScreenshotsAnalyticsHolder analyticsHolder;
    private final ReproConfigurationsProvider reproConfigurations;
    /**
     * Keyed by error code in first-insertion order; the AtomicInteger values are live counters
     * that getAnalytics shares into each returned analytics object.
     */
    private final Map<String, AtomicInteger> productErrors;
    private boolean previousIsFeatureAvailable;
    private boolean previousReproStepsEnabled;
    private boolean previousReproScreenshotsEnabled;
    private boolean previousReproScreenshotsAvailable;

    public ProductAnalyticsCollector(ScreenshotsAnalyticsHolder analyticsHolder, ReproConfigurationsProvider reproConfigurations) {
        Intrinsics.checkNotNullParameter(analyticsHolder, "analyticsHolder");
        Intrinsics.checkNotNullParameter(reproConfigurations, "reproConfigurations");
        this.analyticsHolder = analyticsHolder;
        this.reproConfigurations = reproConfigurations;
        this.productErrors = new LinkedHashMap();
        // Starting every previous flag at true means a feature that is already off at the first
        // check counts as one disable.
        this.previousReproStepsEnabled = true;
        this.previousReproScreenshotsEnabled = true;
        this.previousReproScreenshotsAvailable = true;
        this.previousIsFeatureAvailable = true;
    }

    /**
     * Counts only a true-to-false change and returns the current flag for the caller to store. For
     * example, before true and now false adds 1 to errorCode; false to false, or false to true,
     * adds nothing.
     */
    private final boolean updateFeatureState(boolean isEnabledNow, boolean isEnabledBefore, String errorCode) {
        if (!isEnabledNow && isEnabledBefore) {
            AtomicInteger featureWasBeenDisabled = this.productErrors.get(errorCode);
            if (featureWasBeenDisabled == null) {
                featureWasBeenDisabled = new AtomicInteger();
                this.productErrors.put(errorCode, featureWasBeenDisabled);
            }
            featureWasBeenDisabled.incrementAndGet();
        }
        return isEnabledNow;
    }

    @Override
    public ScreenshotAnalytics getAnalytics() {
        ScreenshotAnalytics analytics = reproConfigurations.isReproScreenshotsEnabled() ?
                analyticsHolder.getAnalytics()
                :
                new ScreenshotAnalytics(null, null, null, 7, null
                );
        // putAll overwrites same-key captured entries with these counter objects without copying
        // them, so later disables also show up in analytics handed out earlier.
        analytics.adjustErrorCodes(productErrors);
        return analytics;
    }

    public final Map<String, AtomicInteger> getProductErrors() {
        // Returns the live map, not a copy.
        return this.productErrors;
    }

    public static void getProductErrors$annotations() {
    }

    public final void handleConfigurations() {
        previousIsFeatureAvailable = updateFeatureState(
                InstabugCore.isFeatureAvailable("REPRO_STEPS"), previousIsFeatureAvailable, "587"
        );
        previousReproStepsEnabled = updateFeatureState(
                reproConfigurations.isReproStepsEnabledSDK(), previousReproStepsEnabled, adjustReproStepsDisabledSDKErrorCodes(
                        reproConfigurations.getReproProxyAuthId()
                )
        );
        // A screenshot disable is counted only while repro steps are currently enabled, so when
        // both turn off together only the repro-steps code is counted.
        if (previousReproStepsEnabled) {
            updateFeatureState(reproConfigurations.isReproScreenShotsEnabledSDK(), previousReproScreenshotsEnabled,
                    adjustScreenShotDisabledSDKErrorCodes(
                            reproConfigurations.getReproProxyAuthId()
                    )
            );
        }
        // The previous screenshots flag is stored even when the check above was skipped, so
        // screenshots that went off while steps were off are not counted once steps return.
        previousReproScreenshotsEnabled = reproConfigurations.isReproScreenShotsEnabledSDK();
        previousReproScreenshotsAvailable = updateFeatureState(
                reproConfigurations.isReproScreenshotsAvailable(), previousReproScreenshotsAvailable, adjustRSADisabledBEErrorCodes(
                        reproConfigurations.getReproProxyAuthId()
                )
        );
    }

    @Override
    public void onNewEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Separate checks rather than else-if; no event is both types, so at most one branch runs.
        if (event instanceof AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged) {
            handleConfigurations();
        }
        if (event instanceof AnalyticsEvent.AnalyticsReset) {
            this.productErrors.clear();
            this.previousIsFeatureAvailable = true;
            this.previousReproStepsEnabled = true;
            this.previousReproScreenshotsEnabled = true;
            this.previousReproScreenshotsAvailable = true;
        }
    }

    /**
     * An auth id of 1 selects the first code and any other value selects the second; the two
     * methods below follow the same rule.
     */
    private final String adjustRSADisabledBEErrorCodes(int authID) {
        return authID == 1 ? "5851" : "5852";
    }

    private final String adjustReproStepsDisabledSDKErrorCodes(int authID) {
        return authID == 1 ? "5881" : "5882";
    }

    private final String adjustScreenShotDisabledSDKErrorCodes(int authID) {
        return authID == 1 ? "5861" : "5862";
    }
}
