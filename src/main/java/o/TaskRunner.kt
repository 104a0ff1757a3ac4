package o

import io.reactivex.Observable
import retrofit2.Call

/** Runs the app's REST calls as streams. */
object TaskRunner {
    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    /** Runs the SDK's task on its background thread, one after another. */
    @JvmStatic
    fun run(task: Runnable) {
        executor.execute(task)
    }

    /**
     * Runs an SDK or media task (an AsyncTask taking no parameters) on the same background thread,
     * after the tasks before it; its result still reaches the task's main-thread callback.
     */
    @JvmStatic
    fun execute(task: android.os.AsyncTask<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        (task as android.os.AsyncTask<Void?, *, *>).executeOnExecutor(executor)
    }

    /** The call, made when subscribed, as one item (its body) or the call's failure. */
    @JvmStatic
    fun <T : Any> from(call: Call<T>): Observable<T> = call.toAsync().toObservable()
}
