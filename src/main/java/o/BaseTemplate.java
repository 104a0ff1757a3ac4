package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class BaseTemplate extends ImageViewStyle {
    /**
     * The layout id is passed through unchanged. Renderer values are applied after setBasicKeys,
     * with the small icon set last.
     */
    public BaseTemplate(Context context, int i, TemplateRenderer templateRenderer) {
        super(context, i, templateRenderer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        setBasicKeys();
        setTitle(templateRenderer.mapFromOnnxJavaType());
        setTitleColor(templateRenderer.OnnxMap$OnnxMapValueType());
        setMessageColor(templateRenderer.MapInfo());
        setBackgroundColor(templateRenderer.getFloatValues());
        setSmallIcon();
    }
}
