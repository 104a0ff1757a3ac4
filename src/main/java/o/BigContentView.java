package o;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * A push template's expanded view: the collapsed view's content, the message summary in place of
 * the message when there is one, and the big image (hidden when there is none or it fails).
 */
public class BigContentView extends StandardContentView {
    public BigContentView(Context context, TemplateRenderer renderer) {
        super(context, renderer, PushTemplateRes.layout.image_only_big);
    }

    @Override
    public RemoteViews build() {
        super.build();
        setMessage(getRenderer().getLongKeys());
        String image = getRenderer().BuildConfig();
        if (image != null && image.length() > 0) {
            RemoteViewImages.loadImage(PushTemplateRes.id.big_image, image, getRemoteView(), getContext());
            if (!RemoteViewImages.imageLoadFailed()) {
                return getRemoteView();
            }
        }
        getRemoteView().setViewVisibility(PushTemplateRes.id.big_image, View.GONE);
        return getRemoteView();
    }
}
