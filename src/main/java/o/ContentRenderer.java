/*
 * Builds notification parts from a push-template renderer. The content view is chosen by the
 * renderer's type, and the big content view always comes from BigContentView. The tap intent is
 * built from the stored renderer, and no delete intent is supplied. The renderer given to the
 * constructor is kept for the content intent, while the view methods use the renderer passed as
 * their argument.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class ContentRenderer extends BaseNotificationBuilder {
    private TemplateRenderer templateRenderer;

    public ContentRenderer(TemplateRenderer templateRenderer) {
        super(templateRenderer);
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        this.templateRenderer = templateRenderer;
    }

    @Override
    protected RemoteViews createContentView(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        Object type = templateRenderer.getType();
        // Only the exact type "text_only" selects the text-only layout; a null or any other type
        // falls back to the standard layout.
        boolean isTextOnly = type != null && Intrinsics.areEqual(type, (Object) "text_only");
        return isTextOnly ? new TextOnlyContentView(context, templateRenderer).build() : new StandardContentView(context, templateRenderer).build();
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        return new BigContentView(context, templateRenderer).build();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        // The stored renderer is used because this override receives none; the request code i is
        // passed through unchanged.
        return SlicedContent.getPendingIntent(context, i, bundle, true, 29, this.templateRenderer);
    }

    @Override
    protected PendingIntent createDeleteIntent(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        return null;
    }
}
