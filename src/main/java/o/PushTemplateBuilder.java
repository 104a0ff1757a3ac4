package o;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * Builds the notification views and tap intent for this template from the renderer and the push
 * extras.
 */
public final class PushTemplateBuilder extends TemplateStyle {

    private TemplateRenderer renderer;
    
    private Bundle extras;

    public PushTemplateBuilder(TemplateRenderer renderer, Bundle extras) {
        super(renderer);
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.renderer = renderer;
        this.extras = extras;
    }

    @Override
    protected RemoteViews makeSmallContentView(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        // Small view uses the fixed arguments 0 and 4.
        return new SmallContentView(context, templateRenderer, 0, 4)
                .getRemoteView();
    }

    @Override
    protected RemoteViews makeBigContentView(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        // The big view reads the extras stored at construction, not a bundle passed per call.
        return new ViewStyle(context, templateRenderer, extras).getRemoteView();
    }

    @Override
    protected PendingIntent makePendingIntent(Context context, Bundle extras, int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // The tap intent uses the constructor's renderer rather than a renderer passed per call,
        // with the fixed arguments false and 7.
        return PendingIntentFactory.getPendingIntent(context, n, extras, false, 7, renderer);
    }

    @Override
    protected PendingIntent makeDismissIntent(Context context, Bundle extras, int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return null;
    }
}
