package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class BaseTemplate extends TemplateContentView {
    /**
     * The layout id is passed through unchanged. Renderer values are applied after setupBasicViews,
     * with the small icon set last.
     */
    public BaseTemplate(Context context, int i, TemplateRenderer templateRenderer) {
        super(context, i, templateRenderer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        setupBasicViews();
        setTitle(templateRenderer.mapFromOnnxJavaType());
        setTitleColor(templateRenderer.OnnxMap$OnnxMapValueType());
        setMessageColor(templateRenderer.MapInfo());
        setBackgroundColor(templateRenderer.getFloatValues());
        setSmallIcon();
    }
}
