package com.instabug.bug.network.sync;

import com.instabug.bug.cache.BugReportsRepository;
import com.instabug.bug.di.DependencyContainer;
import com.instabug.bug.model.BugReport;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONException;

import java.util.concurrent.Future;

/**
 * Sends the kept bug reports, oldest first, one at a time on the bug reports' queue, to the
 * SDK's base address under the app token; a report the server took is no longer kept, and the
 * first one it didn't take ends the run (the rest wait for the next start).
 */
public final class ReportSyncScheduler {
    static final String BUGS_ENDPOINT = "/bugs";
    private static final ReportSyncScheduler INSTANCE = new ReportSyncScheduler();
    private final NetworkManager network = new NetworkManager();

    private ReportSyncScheduler() {
    }

    public static ReportSyncScheduler getInstance() {
        return INSTANCE;
    }

    public Future<?> start() {
        return PoolProvider.getNetworkingSingleThreadExecutorService("bug-reports").submit(this::syncReports);
    }

    private void syncReports() {
        BugReportsRepository repository = DependencyContainer.getBugReportsRepository();
        for (BugReport report : repository.getAll()) {
            if (!send(report)) {
                return;
            }
            repository.delete(report.getId());
        }
    }

    private boolean send(BugReport report) {
        String token = SettingsManager.getInstance().getAppToken();
        if (token == null) {
            return false;
        }
        Request request;
        try {
            request = new Request.Builder()
                    .endpoint(BUGS_ENDPOINT)
                    .method(Request.POST)
                    .tokenProvider(() -> token)
                    .setRequestBodyJsonObject(report.toJson())
                    .build();
        } catch (JSONException e) {
            return false;
        }
        boolean[] sent = {false};
        network.doRequestOnSameThread(1, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                sent[0] = true;
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e("IBG-BR", "Couldn't send bug report " + report.getId(), error);
            }
        });
        return sent[0];
    }
}
