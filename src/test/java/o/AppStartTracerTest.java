/*
 * Checks the app start trace, named "_as", and its three phase subtraces. The first test lets the
 * performance provider register the real tracer and waits for the trace to appear among the shared
 * transport's pending traces. The other tests build their own tracer with a recording transport
 * and a direct executor, so the trace is logged during activity setup. Together they show that
 * only the first resumed activity closes the trace, and that running the pending start check
 * before any activity turns tracing off.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.dream11.dream11.ReactHomeActivity;
import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTracerTest {

    /** Runs each task at once on the calling thread. */
    static final class DirectExecutor extends AbstractExecutorService {
        /**
         * Running each task inline means a trace is logged before setup returns, so these tests
         * need no waiting.
         */
        @Override public void execute(Runnable command) { command.run(); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return new ArrayList<>(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        /**
         * Reports termination at once because nothing is ever queued.
         */
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    }

    /**
     * Keeps logged traces in memory for the assertions instead of sending them; the process state
     * argument is ignored.
     */
    static final class RecordingTransport extends PerfTransport {
        final List<TraceRecord> traces = new ArrayList<>();

        @Override
        public void log(TraceRecord trace, ApplicationProcessState state) {
            traces.add(trace);
        }
    }

    /**
     * Polls the shared transport up to 100 times, 50 ms apart, about five seconds in all, and
     * fails if no "_as" trace has turned up.
     */
    private static TraceRecord appStartTrace() throws InterruptedException {
        // The trace is built on the tracer's executor once the first activity resumes.
        for (int i = 0; i < 100; i++) {
            for (TraceRecord trace : PerfTransport.getInstance().getPendingTraces()) {
                if (trace.getName().equals("_as")) {
                    return trace;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no app start trace");
    }

    @Test
    public void theLauncherResumingSendsOneAppStartTraceWithItsThreePhases() throws Exception {
        // A device creates the manifest's providers before the Application's onCreate; Robolectric
        // creates one on first use, so the host does it here. The performance provider registers
        // the app start tracer.
        Robolectric.setupContentProvider(FirebasePerfProvider.class, "com.app.dream11Pro.firebaseperfprovider");
        // setup takes the activity through create, start and resume, and that first resume is what
        // ends the app start trace.
        Robolectric.buildActivity(ReactHomeActivity.class).setup();

        TraceRecord trace = appStartTrace();
        List<String> names = new ArrayList<>();
        for (TraceRecord phase : trace.getSubtraces()) {
            names.add(phase.getName());
        }
        // The subtrace order is fixed, so the first entry is the phase whose duration the last
        // assertion compares.
        assertEquals(Arrays.asList("_astui", "_astfd", "_asti"), names);
        // The trace carries the current perf session's values, compared in order.
        assertEquals(Arrays.asList(PerfSessionTracker.getInstance().getPerfSession().$values()),
                trace.getPerfSessions());
        // The first phase starts when the whole trace does, as the next test checks, so it cannot
        // outlast the trace.
        assertTrue(trace.getDurationMicros() >= trace.getSubtraces().get(0).getDurationMicros());
    }

    @Test
    public void theFirstActivityClosesTheTraceAndLaterOnesChangeNothing() {
        RecordingTransport transport = new RecordingTransport();
        // This tracer is built directly, not through the provider, so its traces go only to the
        // recording transport.
        AppStartTracer tracer = new AppStartTracer(transport, new PerfClock(), new DirectExecutor());
        tracer.register(RuntimeEnvironment.getApplication());

        Robolectric.buildActivity(Activity.class).setup();
        // A second activity resumes after the trace is closed; the count of one below shows it
        // adds nothing.
        Robolectric.buildActivity(Activity.class).setup();

        assertEquals(1, transport.traces.size());
        TraceRecord trace = transport.traces.get(0);
        List<TraceRecord> phases = trace.getSubtraces();
        // The onCreate phase runs from process start, as the whole trace does.
        assertEquals(3, phases.size());
        // If the trace starts at process start time T, phase 0 also starts at T; the start times
        // of the other two phases are not checked.
        assertEquals(trace.getStartTimeMicros(), phases.get(0).getStartTimeMicros());
    }

    @Test
    public void noActivityBeforeThePendingStartCheckDisablesTracing() {
        RecordingTransport transport = new RecordingTransport();
        AppStartTracer tracer = new AppStartTracer(transport, new PerfClock(), new DirectExecutor());
        tracer.register(RuntimeEnvironment.getApplication());

        // Running the pending start check while no activity has appeared turns tracing off, so the
        // activity set up next records nothing.
        new AppStartTracer.PendingStartRunnable(tracer).run();
        Robolectric.buildActivity(Activity.class).setup();

        assertTrue(transport.traces.isEmpty());
    }
}
