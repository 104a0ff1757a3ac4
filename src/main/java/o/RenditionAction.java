package o;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.drawables.GifStepAction;

/**
 * TuplesKt a rendition type with the GifStepAction to use if that rendition is loaded. Neither value
 * may be null.
 */
public final class RenditionAction {
  private final RenditionType type;
  private final GifStepAction actionIfLoaded;

  public final RenditionType getType() {
    return this.type;
  }

  public final GifStepAction getActionIfLoaded() {
    return this.actionIfLoaded;
  }

  public RenditionAction(RenditionType type, GifStepAction actionIfLoaded) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(actionIfLoaded, "actionIfLoaded");
    this.type = type;
    this.actionIfLoaded = actionIfLoaded;
  }
}
