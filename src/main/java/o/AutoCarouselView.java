/*
 * Builds the auto-carousel notification layout. The constructor writes the message text from HTML
 * and the flipper's interval, then adds one image child per image URL to the view flipper. Images
 * whose load fails are not added, so the flipper can hold fewer children than the list has
 * entries.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.AbstractList;

public final class AutoCarouselView extends TemplateContentView {
    /**
     * The three steps run after super has inflated R.layout.auto_carousel, because each one writes
     * into getRemoteViews().
     */
    public AutoCarouselView(Context context, TemplateRenderer templateRenderer) {
        super(context, templateRenderer, R.layout.auto_carousel);
        setBigImage(templateRenderer.getLongKeys());
        setFlipInterval(templateRenderer.getName());
        populateViews();
    }

    private final void setBigImage(String str) {
        // Null or empty text leaves the message view untouched. API 24 and later use the flags
        // overload, where 0 selects legacy HTML parsing.
        if (str != null && (str.length() > 0)) {
            if (Build.VERSION.SDK_INT >= 24) {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str, 0));
            } else {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str));
            }
        }
    }

    private final void setFlipInterval(int interval) {
        getRemoteViews().setInt(R.id.view_flipper, "setFlipInterval", interval);
    }

    private final void populateViews() {
        // checkNotNull throws if the image list is null, so a renderer without images fails here
        // instead of showing an empty carousel.
        AbstractCollection list = getImages().getList();
        Intrinsics.checkNotNull(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.image_view);
            int imageId = R.id.fimg;
            AbstractList imageList = getImages().getList();
            Intrinsics.checkNotNull(imageList);
            RemoteViewImages.loadImage(imageId, (String) imageList.get(i), remoteViews, getContext());
            if (!RemoteViewImages.imageLoadFailed()) {
                getRemoteViews().addView(R.id.view_flipper, remoteViews);
            } else {
                ImageStyle.applyDefaults();
            }
        }
    }
}
