/*
 * Starts an AsyncTask on the shared AsyncTask.THREAD_POOL_EXECUTOR, so tasks can run in parallel.
 * Failures to start are logged, not thrown.
 */
package o;

import android.os.AsyncTask;

public class TaskExecutor {
    public static <Result> void executeTask(AsyncTask<Void, Void, Result> task) {
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Exception e) {
            DebugLog.log();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
