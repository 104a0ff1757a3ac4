/*
 * Applies a runtime repro-mode map to the crash settings: the integer under key 6 enables repro
 * steps when above 0 and repro screenshots when above 1, so 1 enables steps only and 2 enables
 * both.
 */
package com.instabug.crash.configurations;

import com.instabug.crash.di.CrashLocator;
import com.instabug.library.visualusersteps.ReproConfigurationsProvider;
import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ReproModesHandler implements ReproRuntimeConfigurationsHandler {

    @Override
    public void handle(Map modesMap) {
        Intrinsics.checkNotNullParameter(modesMap, "modesMap");

        // A missing key leaves the settings untouched, while a non-Integer value under key 6 fails
        // the cast.
        Integer repro = (Integer) modesMap.get(6);
        if (repro != null) {
            ReproConfigurationsProvider crashConfig = CrashLocator.getCrashSettings();
            crashConfig.setReproStepsEnabledSDK(repro > 0);
            crashConfig.setReproScreenShotsEnabledSDK(repro > 1);
        }
    }
}
