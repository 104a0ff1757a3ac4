/*
 * Supplies the parts of a push notification to the base builder: a text-only collapsed view, an
 * expanded product display view built from the stored extras, a tap intent from SlicedContent, and
 * no delete intent. The renderer and extras given to the constructor are kept for the expanded
 * view and the tap intent.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import app.ProductDisplayTemplate;

public final class PushTemplateBuilder extends BaseNotificationBuilder {

    private TemplateRenderer renderer;
    
    private Bundle extras;

    public PushTemplateBuilder(TemplateRenderer renderer, Bundle extras) {
        // The base class gets the renderer before the null checks run, because Java requires the
        // super call to come first.
        super(renderer);
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.renderer = renderer;
        this.extras = extras;
    }

    @Override
    protected RemoteViews createContentView(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        return new TextOnlyStyle(context, templateRenderer, 0, 4)
                .getRemoteView();
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        // Uses the extras stored at construction, not a Bundle passed in for each call.
        return new ProductDisplayTemplate(context, templateRenderer, extras).getRemoteView();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Passes n and the given extras along with the stored renderer field, not the renderer
        // parameter used by the view methods.
        return SlicedContent.getPendingIntent(context, n, extras, false, 7, renderer);
    }

    @Override
    protected PendingIntent createDeleteIntent(Context context, Bundle extras, int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return null;
    }
}
