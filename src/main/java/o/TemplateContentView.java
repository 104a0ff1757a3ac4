package o;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * A push template's notification view: the RemoteViews of the template's layout, filled from the
 * renderer's values. Empty values leave a view as the layout has it; a colour that doesn't parse
 * is skipped.
 */
public class TemplateContentView {
    private final Context context;
    private final RemoteViews remoteView;
    private final TemplateRenderer renderer;

    public TemplateContentView(Context context, int layoutId, TemplateRenderer renderer) {
        this.context = context;
        this.renderer = renderer;
        this.remoteView = new RemoteViews(context.getPackageName(), layoutId);
    }

    /** The same view with the arguments in the order the carousel passes them. */
    public TemplateContentView(Context context, TemplateRenderer renderer, int layoutId) {
        this(context, layoutId, renderer);
    }

    public Context getContext() {
        return context;
    }

    public RemoteViews getRemoteView() {
        return remoteView;
    }

    /** The same RemoteViews, by the name the carousel calls it. */
    public RemoteViews getRemoteViews() {
        return remoteView;
    }

    /** The template's images come from its renderer (its image list). */
    public TemplateRenderer getImages() {
        return renderer;
    }

    /** The header: the app's name and the time the notification is made. */
    public void setupBasicViews() {
        remoteView.setTextViewText(PushTemplateRes.id.app_name, context.getApplicationInfo().loadLabel(context.getPackageManager()));
        remoteView.setTextViewText(PushTemplateRes.id.timestamp, DateFormat.getTimeFormat(context).format(System.currentTimeMillis()));
    }

    public void setTitle(String title) {
        setHtml(PushTemplateRes.id.title, title);
    }

    public void setMessage(String message) {
        setHtml(PushTemplateRes.id.msg, message);
    }

    public void setTitleColor(String color) {
        setColor(PushTemplateRes.id.title, "setTextColor", color);
    }

    public void setMessageColor(String color) {
        setColor(PushTemplateRes.id.msg, "setTextColor", color);
    }

    public void setBackgroundColor(String color) {
        setColor(PushTemplateRes.id.content_view, "setBackgroundColor", color);
    }

    public void setExpandedBackground(String color) {
        setBackgroundColor(color);
    }

    public void setCollapsedBackground(String color) {
        setBackgroundColor(color);
    }

    public void setSmallIcon() {
        remoteView.setImageViewResource(PushTemplateRes.id.small_icon, renderer.equals());
    }

    /** The large icon from its URL; none, or one that fails to load, hides the view. */
    public void setLargeIcon(String url) {
        if (url != null && url.length() > 0) {
            RemoteViewImages.loadImage(PushTemplateRes.id.large_icon, url, remoteView, context);
            if (!RemoteViewImages.imageLoadFailed()) {
                return;
            }
        }
        remoteView.setViewVisibility(PushTemplateRes.id.large_icon, View.GONE);
    }

    private void setHtml(int viewId, String text) {
        if (text != null && text.length() > 0) {
            remoteView.setTextViewText(viewId, Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(text, 0) : Html.fromHtml(text));
        }
    }

    private void setColor(int viewId, String method, String color) {
        if (color != null && color.length() > 0) {
            try {
                remoteView.setInt(viewId, method, Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                common.ErrorLogger.log("Unparsable push template colour " + color);
            }
        }
    }
}
