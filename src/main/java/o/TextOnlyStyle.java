/*
 * Fills a single-line text notification layout from a TemplateRenderer. It follows the big-image
 * setup order but sets the collapsed background and has no HTML message text or big image.
 */
package o;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class TextOnlyStyle extends TemplateContentView {
    public TextOnlyStyle(Context context, TemplateRenderer templateRenderer, int i, int i2) {
        // Bit 4 of i2 chooses content_view_small_single_line_msg over i; for example, i2 = 4
        // ignores i.
        this(context, templateRenderer, (i2 & 4) != 0 ? PushTemplateRes.layout.content_view_small_single_line_msg : i);
    }

    public TextOnlyStyle(Context context, TemplateRenderer templateRenderer, int i) {
        super(context, i, templateRenderer);
        setupBasicViews();
        setTitle(templateRenderer.mapFromOnnxJavaType());
        setMessage(templateRenderer.OnnxJavaType$1());
        setCollapsedBackground(templateRenderer.MapInfo());
        setTitleColor(templateRenderer.OnnxMap$OnnxMapValueType());
        setMessageColor(templateRenderer.getFloatValues());
        setSmallIcon();
        setLargeIcon(templateRenderer.getDoubleValues());
    }
}
