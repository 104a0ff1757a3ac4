package shared;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

/**
 * Runs app work off the start-up path: runAsync on a background thread, runDeferred on the main
 * thread once the current message is handled. Failures are logged, not thrown.
 */
public final class TaskRunner {
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private TaskRunner() {
  }

  public static void runAsync(Function0<?> task) {
    Completable.fromAction(task::invoke)
        .subscribeOn(Schedulers.io())
        .subscribe(() -> { }, error -> Log.e("TaskRunner", "async task failed", error));
  }

  public static void runDeferred(Function0<?> task) {
    mainHandler.post(() -> {
      try {
        task.invoke();
      } catch (Exception e) {
        Log.e("TaskRunner", "deferred task failed", e);
      }
    });
  }
}
