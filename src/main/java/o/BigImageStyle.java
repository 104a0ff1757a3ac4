/*
 * Fills a big-image notification layout from a TemplateRenderer. The constructor sets up the basic
 * views first, then applies the title, message, background, colours, HTML message text, small
 * icon, big image and large icon in that order.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class BigImageStyle extends TemplateContentView {
    public BigImageStyle(Context context, TemplateRenderer templateRenderer, int i, int i2) {
        // Bit 4 of i2 chooses the layout: i2 = 4 gives image_only_big whatever i is, and i2 = 0
        // keeps i.
        this(context, templateRenderer, (i2 & 4) != 0 ? PushTemplateRes.layout.image_only_big : i);
    }

    public BigImageStyle(Context context, TemplateRenderer templateRenderer, int i) {
        super(context, i, templateRenderer);
        setupBasicViews();
        setTitle(templateRenderer.mapFromOnnxJavaType());
        setMessage(templateRenderer.OnnxJavaType$1());
        setExpandedBackground(templateRenderer.MapInfo());
        setTitleColor(templateRenderer.OnnxMap$OnnxMapValueType());
        setMessageColor(templateRenderer.getFloatValues());
        setMessageText(templateRenderer.getLongKeys());
        setSmallIcon();
        setBigImage(templateRenderer.BuildConfig());
        setLargeIcon(templateRenderer.getDoubleValues());
    }

    private final void setMessageText(String str) {
        // Null or empty text leaves the msg view untouched, so the plain message applied by
        // setMessage stays.
        if (str != null) {
            if (!(str.length() > 0)) {
                return;
            }
            // API 24 and later use the fromHtml overload that takes flags; 0 is its legacy mode,
            // which matches the older one-argument call.
            if (Build.VERSION.SDK_INT >= 24) {
                getRemoteView().setTextViewText(PushTemplateRes.id.msg, Html.fromHtml(str, 0));
            } else {
                getRemoteView().setTextViewText(PushTemplateRes.id.msg, Html.fromHtml(str));
            }
        }
    }

    private final void setBigImage(String str) {
        // The big image view is set to 8 (View.GONE) when the URL is null or empty or the load
        // fails, so no blank frame is shown.
        if (str != null) {
            if (!(str.length() > 0)) {
                getRemoteView().setViewVisibility(PushTemplateRes.id.big_image, 8);
                return;
            }
            RemoteViewImages.loadImage(PushTemplateRes.id.big_image, str, getRemoteView(), getContext());
            if (RemoteViewImages.imageLoadFailed()) {
                getRemoteView().setViewVisibility(PushTemplateRes.id.big_image, 8);
                return;
            }
            return;
        }
        getRemoteView().setViewVisibility(PushTemplateRes.id.big_image, 8);
    }
}
