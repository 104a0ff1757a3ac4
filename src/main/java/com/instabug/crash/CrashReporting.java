package com.instabug.crash;

import android.content.Context;

import com.instabug.commons.models.Incident;
import com.instabug.commons.models.IncidentMetadata;
import com.instabug.commons.threading.CrashDataParser;
import com.instabug.crash.cache.CrashesCache;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.models.Crash;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.crash.utils.CrashReportingUtility;
import com.instabug.library.Instabug;
import com.instabug.library.model.State;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONObject;

/**
 * Files caught errors as non-fatal crash reports of the running SDK: kept in the crash cache as
 * crashes of the non-fatal type, with the app's user attributes in their state, and sent as the
 * crash part sends its reports. Nothing is kept before the SDK starts, while non-fatal reporting
 * is off, or for a report without a throwable.
 */
public final class CrashReporting {
    private CrashReporting() {
    }

    public static void report(IBGNonFatalException exception) {
        Context context = Instabug.getApplicationContext();
        if (!Instabug.isEnabled() || context == null || exception == null || exception.getThrowable() == null
                || !CrashLocator.getConfigurations().isNonFatalReportingEnabled()) {
            return;
        }
        CrashDataParser parser = new CrashDataParser(exception.getThrowable());
        State state = State.getNonChangingState(context);
        state.setUserAttributes(new JSONObject(exception.getUserAttributes()).toString());
        CrashesCache.insert(new Crash(String.valueOf(TimeUtils.currentTimeMillis()), parser.getCrashDetails().toString(),
                parser.getThreadsDetails().toString(), Incident.Type.NonFatalCrash, state,
                IncidentMetadata.Factory.create()));
        PoolProvider.postIOTask(CrashReportingUtility::syncCrashes);
    }
}
