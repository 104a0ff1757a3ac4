/*
 * Builds a remote notification view from the product_display_template layout. After the superclass
 * receives the layout, the header and body are filled in, and the message and title text colours
 * are applied from the renderer's values.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class ProductDisplayTemplate extends RemoteContentView {

  public ProductDisplayTemplate(
      Context context, TemplateRenderer templateRenderer, Bundle bundle) {
    super(context, templateRenderer, bundle, R.layout.product_display_template);
    Intrinsics.checkNotNull(context, "context");
    Intrinsics.checkNotNull(templateRenderer, "renderer");
    Intrinsics.checkNotNull(bundle, "extras");
    setHeader(getHeader());
    setBody(getBody());
    applyTextColor(R.id.msg, templateRenderer.getFloatValues());
    applyTextColor(R.id.title, templateRenderer.OnnxMap$OnnxMapValueType());
  }

  private final void applyTextColor(int viewId, String color) {
    // A null or empty colour string leaves the view's text colour as it is; otherwise "#000000" is
    // passed to ColorParser.parse as the fallback.
    if (color != null && color.length() > 0) {
      getRemoteViews().setTextColor(viewId, ColorParser.parse(color, "#000000"));
    }
  }
}
