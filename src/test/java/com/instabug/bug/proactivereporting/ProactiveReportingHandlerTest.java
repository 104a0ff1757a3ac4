/*
 * Feeds frustrating experience events to a ProactiveReportingHandler and checks the external id
 * stored on bug reports in the shared repository. Because the handler's work runs on the IO pool,
 * each event is followed by a wait for that pool to go idle.
 */
package com.instabug.bug.proactivereporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.instabug.AppStart;
import com.instabug.bug.cache.BugReportsRepository;
import com.instabug.bug.di.DependencyContainer;
import com.instabug.bug.model.BugReport;
import com.instabug.library.frustratingexperience.FrustratingExperienceEvent;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's id of a frustrating experience goes on its kept bug report; one for a report not
 * saved yet waits for the report's save, and a sync with no id changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProactiveReportingHandlerTest {
    private final BugReportsRepository repository = DependencyContainer.getBugReportsRepository();

    /**
     * Notes how many IO tasks had completed, sends the event, then polls every 20 ms for up to 2 s
     * until at least one more task has completed and none is running or queued.
     */
    private static void handle(ProactiveReportingHandler handler, FrustratingExperienceEvent event) throws InterruptedException {
        ThreadPoolExecutor io = PoolProvider.getInstance().getIOExecutor();
        long done = io.getCompletedTaskCount();
        handler.onFrustratingExperienceEvent(event);
        for (int i = 0; i < 100 && (io.getCompletedTaskCount() <= done || io.getActiveCount() > 0 || !io.getQueue().isEmpty()); i++) {
            Thread.sleep(20);
        }
    }

    private String externalIdOf(long id) {
        for (BugReport report : repository.getAll()) {
            if (report.getId() == id) {
                return report.getExternalId();
            }
        }
        // An absent report fails the test instead of reading as a null id.
        throw new AssertionError("report " + id + " not kept");
    }

    @Test
    public void aSyncedIdGoesOnItsKeptReportOrWaitsForTheReportsSave() throws Exception {
        AppStart.startInstabugWithFlagsSet();
        ProactiveReportingHandler handler = new ProactiveReportingHandler(DependencyContainer.getProactiveReportingConfigProvider());
        repository.insert(new BugReport(1L, null));

        // A sync with a null id leaves report 1 without one.
        handle(handler, new FrustratingExperienceEvent.Synced(1L, null));
        assertNull(externalIdOf(1L));
        handle(handler, new FrustratingExperienceEvent.Synced(1L, "ext-1"));
        assertEquals("ext-1", externalIdOf(1L));

        // Report 2 is not kept yet, so its id waits; inserting the report does not apply it, but
        // the BugReportSaved event does.
        handle(handler, new FrustratingExperienceEvent.Synced(2L, "ext-2"));
        repository.insert(new BugReport(2L, null));
        assertNull(externalIdOf(2L));
        handle(handler, new FrustratingExperienceEvent.BugReportSaved(2L));
        assertEquals("ext-2", externalIdOf(2L));
    }
}
