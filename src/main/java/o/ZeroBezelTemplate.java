/*
 * Builds the zero_bezel push notification layout. After the shared view setup it fills title,
 * message, message text, colors and a big image from the renderer, and sets the small icon last.
 * The message text is rendered as HTML. The big image view is hidden when there is no image string
 * or when loading the image fails.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class ZeroBezelTemplate extends TemplateContentView {
    public ZeroBezelTemplate(Context context, TemplateRenderer templateRenderer) {
        super(context, PushTemplateRes.layout.zero_bezel, templateRenderer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        setupBasicViews();
        setTitle(templateRenderer.mapFromOnnxJavaType());
        setMessage(templateRenderer.OnnxJavaType$1());
        setMessageText(templateRenderer.getLongKeys());
        setTitleColor(templateRenderer.OnnxMap$OnnxMapValueType());
        setMessageColor(templateRenderer.MapInfo());
        setBackgroundColor(templateRenderer.getFloatValues());
        setBigImage(templateRenderer.BuildConfig());
        setSmallIcon();
    }

    private final void setMessageText(String str) {
        // A null or empty string leaves the message view as the earlier setMessage call left it.
        if (str != null && str.length() > 0) {
            // From API 24 the flags overload of Html.fromHtml is used. Flag 0 is the legacy mode,
            // which matches the single-argument call used on older versions.
            if (Build.VERSION.SDK_INT >= 24) {
                getRemoteView().setTextViewText(PushTemplateRes.id.msg, (CharSequence) Html.fromHtml(str, 0));
            } else {
                getRemoteView().setTextViewText(PushTemplateRes.id.msg, (CharSequence) Html.fromHtml(str));
            }
        }
    }

    private final void setBigImage(String str) {
        if (str == null || str.length() <= 0) {
            // 8 is View.GONE, so the missing image takes up no space in the layout.
            getRemoteView().setViewVisibility(PushTemplateRes.id.big_image, 8);
            return;
        }
        RemoteViewImages.loadImage(PushTemplateRes.id.big_image, str, getRemoteView(), getContext());
        // This is checked right after loadImage, so a failed load also collapses the image view.
        if (RemoteViewImages.imageLoadFailed()) {
            getRemoteView().setViewVisibility(PushTemplateRes.id.big_image, 8);
        }
    }
}
