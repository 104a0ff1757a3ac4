/*
 * Builds a StatusKeyBase for a context and key with fixed trailing arguments 0 and 4.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class StatusKeyItem extends StatusKeyBase {
  public StatusKeyItem(Context context, String statusKey) {
    super(context, statusKey, 0, 4);
    // These null checks run only after the super call has already received the arguments.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(statusKey, "statusKey");
  }
}
