/*
 * Prepares an incoming messaging intent and routes it either to direct service dispatch or to
 * IntentProcessors. Any base64 raw-data extra is first turned into bytes. On Android O or later
 * with target SDK 26 or higher, an intent without the foreground-receiver flag goes straight to
 * dispatch. Every other intent is processed first, and a 402 result on O or later then falls back
 * to dispatch. Dispatch goes through one static WithinAppServiceConnection, created lazily under a
 * lock from the first caller's context and action.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import com.google.firebase.messaging.WithinAppServiceConnection;

public class MessagingIntentHandler {

  private final Context        context;
  private final Executor       executor;
  private static final Object  lock = new Object();

  private static WithinAppServiceConnection dispatcher;

  public MessagingIntentHandler(Context context) {
    this.context = context;
    // This executor runs each task inline on the calling thread, so processing and its
    // continuation happen before handle returns its task.
    this.executor = Runnable::run;
  }

  public Task<Integer> handleIntent(Intent intent) {
    String data = intent.getStringExtra("gcm.rawData64");

    if (data != null) {
      // Flag 0 is Base64.DEFAULT. The decoded bytes go under "rawData", and the string extra is
      // removed so later handlers see only the bytes.
      intent.putExtra("rawData", Base64.decode(data, 0));
      intent.removeExtra("gcm.rawData64");
    }

    return handle(context, intent);
  }

  public Task<Integer> handle(Context context, Intent intent) {
    boolean deliverOnMainThread = PlatformVersion.isAtLeastO()
        && context.getApplicationInfo().targetSdkVersion >= 26;
    boolean isNotForeground = (intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) == 0;

    // Both conditions must hold: an older platform, a lower target SDK, or a foreground-flagged
    // intent all take the processing path instead.
    if (deliverOnMainThread && isNotForeground) {
      return dispatchLegacy(context, intent);
    }

    return Tasks.call(executor, () -> processIntent(context, intent))
        .continueWithTask(executor, task -> retryOn402(context, intent, task));
  }

  static Integer processIntent(Context context, Intent intent) throws Exception {
    return IntentProcessors.getInstance().processIntent(context, intent);
  }

  // A 402 result on Android O and later falls back to the direct dispatch path
  static Task retryOn402(Context context, Intent intent, Task task) throws Exception {
    if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()) == 402) {
      return dispatchLegacy(context, intent)
          .continueWith(Runnable::run, new UnusedAppRestrictionsBackportCallback());
    }
    return task;
  }

  static Integer fallbackResult() throws Exception {
    return 403;
  }

  private static Task<Integer> dispatchLegacy(Context context, Intent intent) {
    Log.isLoggable("FirebaseMessaging", Log.DEBUG);

    if (IntentProcessors.getInstance().isForegroundAllowed(context)) {
      WakefulStarter.startWakefulService(context,
              getDispatcher(context, "com.google.firebase.MESSAGING_EVENT"), intent);
    } else {
      getDispatcher(context, "com.google.firebase.MESSAGING_EVENT").sendIntent(intent);
    }

    // The result is -1 as soon as the intent is handed to the service, without waiting for the
    // service to handle it.
    return Tasks.forResult(-1);
  }

  private static WithinAppServiceConnection getDispatcher(Context context, String action) {
    synchronized (lock) {
      // The first caller's context and action fix the connection for the rest of the process;
      // later calls reuse it whatever they pass.
      if (dispatcher == null) {
        dispatcher = new WithinAppServiceConnection(context, action);
      }
      return dispatcher;
    }
  }
}
