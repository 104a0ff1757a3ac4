/*
 * Fills the small content layout by chaining the base view's setters over the renderer's values,
 * then returns its RemoteViews.
 */
package o;

import android.content.Context;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * A push template's collapsed text-only view: header, title and message with their colours.
 */
public class TextOnlyContentView extends TemplateContentView {
    /**
     * Kept here so subclasses reach the renderer through getRenderer.
     */
    private final TemplateRenderer renderer;

    /**
     * The collapsed view uses content_view_small; subclasses pass their own layout.
     */
    public TextOnlyContentView(Context context, TemplateRenderer renderer) {
        this(context, renderer, PushTemplateRes.layout.content_view_small);
    }

    protected TextOnlyContentView(Context context, TemplateRenderer renderer, int layoutId) {
        super(context, layoutId, renderer);
        this.renderer = renderer;
    }

    protected TemplateRenderer getRenderer() {
        return renderer;
    }

    /**
     * Each value goes through the base setters, so an empty one leaves the layout's text or
     * colour, and an unparsable colour is skipped.
     */
    public RemoteViews build() {
        setupBasicViews();
        setTitle(renderer.mapFromOnnxJavaType());
        setMessage(renderer.OnnxJavaType$1());
        setTitleColor(renderer.OnnxMap$OnnxMapValueType());
        setMessageColor(renderer.getFloatValues());
        setBackgroundColor(renderer.MapInfo());
        setSmallIcon();
        return getRemoteView();
    }
}
