/*
 * Ad insertion manager fixed to the pre-roll position; it keeps the context reference it was given
 * and reports "PreRollAdBreakManager" as its name.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.alneren.video.players.alneren.vmax.AdPosition;

import java.lang.ref.WeakReference;

public final class PreRollAdBreakManager extends BaseAdInsertionManager {
  /**
   * A weak reference does not keep the Context alive, so get() on it may return null.
   */
  private final WeakReference<Context> contextRef;

  @Override
  public String getName() {
    return "PreRollAdBreakManager";
  }

  @Override
  public WeakReference<Context> getContextRef() {
    return this.contextRef;
  }

  public PreRollAdBreakManager(WeakReference<Context> context) {
    super(context, AdPosition.PREROLL);
    Intrinsics.checkNotNullParameter(context, "context");
    this.contextRef = context;
  }
}
