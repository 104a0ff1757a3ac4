/*
 * Wraps another screenshot captor and forwards manual capture requests to it only when the
 * configuration enables the feature and the cool-down throttle reports that its period has passed.
 * Otherwise it writes a debug log explaining why nothing was captured.
 */
package com.instabug.library.visualusersteps.manual;

import com.instabug.library.util.CoolDownThrottle;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.visualusersteps.ScreenshotCaptor;
import com.instabug.library.visualusersteps.manual.configuration.ManualScreenshotConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class ManualScreenshotCaptor implements ScreenshotCaptor {

    /**
     * Receives the forwarded duplicateCurrentParent calls; this class adds no capture logic of its
     * own.
     */
    private final ScreenshotCaptor captor;
    private final ManualScreenshotConfiguration configuration;
    private final CoolDownThrottle throttle;

    public ManualScreenshotCaptor(
            ScreenshotCaptor originalCaptor,
            ManualScreenshotConfiguration configuration,
            CoolDownThrottle throttle
    ) {

        Intrinsics.checkNotNullParameter(originalCaptor, "originalCaptor");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(throttle, "throttle");

        this.captor = originalCaptor;
        this.configuration = configuration;
        this.throttle = throttle;
    }

    private void log(final String message) {
        InstabugSDKLogger.d("IBG-Core", message);
    }

    @Override
    public void duplicateCurrentParent() {
        ScreenshotCaptor captor1 = this.captor;
        // Enablement is checked first, so the throttle is consulted only when the feature is on.
        if (!this.configuration.isEnabled()) {
            captor1 = null;
        }

        if (captor1 != null) {
            final CoolDownThrottle coolDownThrottle = this.throttle;
            // A false result from validateCoolDownPeriodHasPassed drops the request rather than
            // queuing it, and the wrapped captor is not called.
            final CoolDownThrottle throttleKt =
                    coolDownThrottle.validateCoolDownPeriodHasPassed() ? coolDownThrottle : null;

            if (throttleKt != null) {
                captor1.duplicateCurrentParent();
            }
            else {
                this.log("Manual Screenshot wasn't captured as the API can’t be called multiple times within 1 sec interval.");
            }
        } else {
            this.log("Manual Screenshot wasn't captured as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
        }
    }

}
