package o;

import android.content.Context;

/**
 * Deprecated. Receives an Android context together with the callback data.
 */
@Deprecated
public interface ArchTaskExecutorCallback {
  void apply(Context context, CallbackData data);
}
