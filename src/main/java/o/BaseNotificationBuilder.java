/*
 * Builds a custom-layout notification: build asks the subclass for a collapsed view, an expanded
 * view, a tap intent and a dismiss intent, and takes the title text from the renderer.
 * buildNotification then writes all of them onto the caller's NotificationCompat.Builder, along
 * with fixed settings drawn from the renderer. The renderer is set at construction and is the
 * state shared by both steps and by the subclass hooks.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public abstract class BaseNotificationBuilder {
    private TemplateRenderer renderer;

    protected abstract PendingIntent createContentIntent(Context context, Bundle bundle, int i);

    protected abstract RemoteViews createBigContentView(Context context, TemplateRenderer renderer);

    protected abstract RemoteViews createContentView(Context context, TemplateRenderer renderer);

    protected abstract PendingIntent createDeleteIntent(Context context, Bundle bundle, int i);

    public BaseNotificationBuilder(TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.renderer = renderer;
    }

    protected NotificationCompat.Builder buildNotification(NotificationCompat.Builder builder, RemoteViews contentView, RemoteViews bigContentView, String text, PendingIntent contentIntent, PendingIntent deleteIntent) {
        NotificationCompat.Builder vibrate;
        Intrinsics.checkNotNullParameter(builder, "notificationBuilder");
        // Null views and a null delete intent are skipped, so the builder keeps whatever it
        // already held for those slots.
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }
        if (contentView != null) {
            builder.setCustomContentView(contentView);
        }
        if (bigContentView != null) {
            builder.setCustomBigContentView(bigContentView);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setSubText((CharSequence) this.renderer.size());
        }
        // The title is parsed as HTML so its markup renders, and the vibration pattern is a single
        // zero.
        builder = builder.setSmallIcon(this.renderer.equals()).setContentTitle((CharSequence) Html.fromHtml(text)).setContentIntent(contentIntent).setVibrate(new long[]{0});
        builder = builder.setWhen(System.currentTimeMillis());
        // The text parameter is reused for the color string; null falls back to white, and a
        // string Color.parseColor cannot read throws IllegalArgumentException.
        text = this.renderer.OnnxMap$1();
        if (text == null) {
            text = "#FFFFFF";
        }
        vibrate = builder.setColor(Color.parseColor(text)).setAutoCancel(true).setOnlyAlertOnce(true);
        Intrinsics.checkNotNullExpressionValue(vibrate, "notificationBuilder.setS…  .setOnlyAlertOnce(true)");
        return vibrate;
    }

    public NotificationCompat.Builder build(Context context, Bundle bundle, int i, NotificationCompat.Builder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        Intrinsics.checkNotNullParameter(builder, "nb");
        // Java evaluates arguments left to right, so the hooks run in this order: content view,
        // big content view, content intent, delete intent.
        return buildNotification(builder, createContentView(context, this.renderer), createBigContentView(context, this.renderer), this.renderer.mapFromOnnxJavaType(), createContentIntent(context, bundle, i), createDeleteIntent(context, bundle, i));
    }
}
