/*
 * Text-only small notification that sets msg to 8 (View.GONE), leaving the layout's other views
 * and the large icon from the renderer.
 */
package o;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class ViewOnlyStyle extends TemplateContentView {
    public ViewOnlyStyle(Context context, TemplateRenderer templateRenderer) {
        super(context, PushTemplateRes.layout.cv_small_text_only, templateRenderer);
        getRemoteView().setViewVisibility(PushTemplateRes.id.msg, 8);
        setLargeIcon(templateRenderer.getDoubleValues());
    }
}
