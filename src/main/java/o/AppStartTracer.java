/*
 * Measures how long an app takes from process start to its first resumed activity and reports the
 * result as a trace with create, start and resume subtraces. One shared instance takes activity
 * lifecycle callbacks. Under the instance lock, the first onActivityCreated, onActivityStarted and
 * onActivityResumed each stamp a timer. The first resume also captures the process start time and
 * the session, hands buildAndSendTrace to a one-thread executor and unregisters. A first creation
 * more than one minute after process start, or a disable before any creation, stops the later
 * stamps, and then no trace is sent.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Constants;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppStartTracer implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared by every instance, and each constructor call replaces it; the resume callback submits
     * the logging task to whatever executor it holds at that moment.
     */
    private static ExecutorService executor = null;
    private static volatile AppStartTracer instance = null;
    /**
     * One minute in microseconds, 60,000,000, compared against the time from process start to the
     * first activity creation.
     */
    private static final long SLOW_START_THRESHOLD_MICROS = TimeUnit.MINUTES.toMicros(1);
    private Context appContext;
    private Timer appStartTimer = null;
    /**
     * Once true, every lifecycle callback skips recording; PendingStartRunnable sets it when no
     * activity creation had been stamped by the time it ran.
     */
    private boolean appStartDisabled = false;
    private final PerfTransport listeners;
    /**
     * Each timer is written only on the first matching callback and is never reset, so later
     * activities do not move the measured points.
     */
    private Timer onCreateTimer = null;
    private Timer onResumeTimer = null;
    private Timer onStartTimer = null;
    private PerfSession perfSession;
    private boolean registered = false;
    /**
     * Set when the first creation comes more than a minute after process start; it blocks the
     * start and resume stamps, so no trace is scheduled.
     */
    private boolean slowStart = false;
    private final PerfClock clock;

    /**
     * Static setter that lets the nested runnable write the private flag; it returns the value it
     * stored.
     */
    static boolean setAppStartDisabled(AppStartTracer tracer, boolean z) {
        tracer.appStartDisabled = z;
        return z;
    }

    /**
     * When run, disables tracing for its tracer if no activity creation has been stamped yet, so a
     * later creation is not measured as part of startup.
     */
    public static class PendingStartRunnable implements Runnable {
        private final AppStartTracer label;

        public PendingStartRunnable(AppStartTracer tracer) {
            this.label = tracer;
        }

        @Override
        public void run() {
            if (this.label.onCreateTimer == null) {
                AppStartTracer.setAppStartDisabled(this.label, true);
            }
        }
    }

    AppStartTracer(PerfTransport transport, PerfClock clock, ExecutorService executorService) {
        this.listeners = transport;
        this.clock = clock;
        executor = executorService;
    }

    /**
     * Reads the volatile field once; when it is null, falls back to createInstance with the
     * transport's shared instance and a new clock.
     */
    public static AppStartTracer getInstance() {
        AppStartTracer appStartTracer = instance;
        return appStartTracer != null ? appStartTracer : createInstance(PerfTransport.getInstance(), new PerfClock());
    }

    static AppStartTracer createInstance(PerfTransport transport, PerfClock clock) {
        if (instance == null) {
            synchronized (AppStartTracer.class) {
                // The second check inside the class lock lets only one of two racing callers build
                // a tracer; the volatile field publishes it fully built.
                if (instance == null) {
                    // The executor has no core threads, at most one thread and a queue of one
                    // task, so the logging task runs on a thread that exits after its keep-alive
                    // time idle.
                    instance = new AppStartTracer(transport, clock, new ThreadPoolExecutor(0, 1, 10 + SLOW_START_THRESHOLD_MICROS, TimeUnit.SECONDS, new LinkedBlockingQueue(1)));
                }
            }
        }
        return instance;
    }

    public void register(Context context) {
        synchronized (this) {
            if (this.registered) {
                return;
            }
            // Only an Application context can take lifecycle callbacks; for any other context
            // nothing is registered and registered stays false, so a later call can try again.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof Application) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
                this.registered = true;
                this.appContext = applicationContext;
            }
        }
    }

    public void unregister() {
        synchronized (this) {
            // The guard stops a repeat call, or a call before register, from casting an unset
            // context.
            if (this.registered) {
                ((Application) this.appContext).unregisterActivityLifecycleCallbacks(this);
                this.registered = false;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        synchronized (this) {
            // Only the first creation is stamped, and its distance from process start decides
            // slowStart; for example, a creation 90 s after start gives 90,000,000 > 60,000,000.
            if (!this.appStartDisabled && this.onCreateTimer == null) {
                new WeakReference(activity);
                this.onCreateTimer = this.clock.getTime();
                if (FirebasePerfProvider.getAppStartTime().getDurationMicros(this.onCreateTimer) > SLOW_START_THRESHOLD_MICROS) {
                    this.slowStart = true;
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            if (!this.appStartDisabled && this.onStartTimer == null && !this.slowStart) {
                this.onStartTimer = this.clock.getTime();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (this) {
            // Runs once, because the resume timer set below makes the condition false for every
            // later resume.
            if (!this.appStartDisabled && this.onResumeTimer == null && !this.slowStart) {
                new WeakReference(activity);
                this.onResumeTimer = this.clock.getTime();
                // The process start time is read here and kept, so buildAndSendTrace measures
                // every phase from the same origin.
                this.appStartTimer = FirebasePerfProvider.getAppStartTime();
                this.perfSession = PerfSessionTracker.getInstance().getPerfSession();
                StartupMonitor.onFirstResume();
                this.appStartTimer.getDurationMicros(this.onResumeTimer);
                // Logging moves off the calling thread, and buildAndSendTrace reads the timers and
                // session there without the lock, after they were set.
                executor.execute(() -> AppStartTracer.logAppStart(AppStartTracer.this));
                // Unregistering stops further callbacks now that the first resume has been
                // handled.
                if (this.registered) {
                    unregister();
                }
            }
        }
    }

    /**
     * Builds a root trace from process start to the first resume, plus three back-to-back
     * subtraces: process start to create, create to start and start to resume. Each subtrace
     * starts at the value that the earlier timer's CampaignStorageManager$storage$2() returns. The
     * session is then attached and the trace is logged through the transport.
     */
    private void buildAndSendTrace() {
        TraceRecord.Builder appStartBuilder = TraceRecord.newBuilder()
                .setName(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                .setStartTimeMicros(getAppStartTimer().CampaignStorageManager$storage$2())
                .setDurationMicros(getAppStartTimer().getDurationMicros(this.onResumeTimer));
        // A capacity of three matches the three subtraces added below.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(TraceRecord.newBuilder()
                .setName(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                .setStartTimeMicros(getAppStartTimer().CampaignStorageManager$storage$2())
                .setDurationMicros(getAppStartTimer().getDurationMicros(this.onCreateTimer)).build());
        TraceRecord.Builder onStartBuilder = TraceRecord.newBuilder();
        onStartBuilder.setName(Constants.TraceNames.ON_START_TRACE_NAME.toString()).setStartTimeMicros(this.onCreateTimer.CampaignStorageManager$storage$2()).setDurationMicros(this.onCreateTimer.getDurationMicros(this.onStartTimer));
        arrayList.add(onStartBuilder.build());
        TraceRecord.Builder onResumeBuilder = TraceRecord.newBuilder();
        onResumeBuilder.setName(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString()).setStartTimeMicros(this.onStartTimer.CampaignStorageManager$storage$2()).setDurationMicros(this.onStartTimer.getDurationMicros(this.onResumeTimer));
        arrayList.add(onResumeBuilder.build());
        appStartBuilder.addAllSubtraces(arrayList).addPerfSession(this.perfSession.$values());
        this.listeners.log(appStartBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (this) {
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Null until the first handled resume stores the process start time.
     */
    Timer getAppStartTimer() {
        return this.appStartTimer;
    }

    /**
     * Static entry point that the executor task calls.
     */
    public static void logAppStart(AppStartTracer appStartTracer) {
        appStartTracer.buildAndSendTrace();
    }
}
